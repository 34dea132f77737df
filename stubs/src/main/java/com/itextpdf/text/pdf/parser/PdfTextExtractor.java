// Stand-in for iText's PdfTextExtractor (com.itextpdf is AGPL, not used): a page's text through
// pdfbox's PDFTextStripper.
package com.itextpdf.text.pdf.parser;

import com.itextpdf.text.pdf.PdfReader;
import java.io.IOException;
import org.apache.pdfbox.text.PDFTextStripper;

public final class PdfTextExtractor {
    private PdfTextExtractor() {
    }

    /** The text of the page, numbered from 1. */
    public static String getTextFromPage(PdfReader reader, int pageNumber) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setStartPage(pageNumber);
        stripper.setEndPage(pageNumber);
        return stripper.getText(reader.getPdDocument());
    }
}
