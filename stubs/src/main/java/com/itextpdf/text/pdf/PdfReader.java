// Stand-in for iText's PdfReader (com.itextpdf is AGPL, not used): opens the PDF with the served
// pdfbox, with the given password.
package com.itextpdf.text.pdf;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfReader implements Closeable {
    private final PDDocument document;

    public PdfReader(String filename, byte[] ownerPassword) throws IOException {
        String password = ownerPassword == null ? "" : new String(ownerPassword, StandardCharsets.UTF_8);
        document = Loader.loadPDF(new File(filename), password);
    }

    public int getNumberOfPages() {
        return document.getNumberOfPages();
    }

    /** The pdfbox document read. */
    public PDDocument getPdDocument() {
        return document;
    }

    @Override
    public void close() {
        try {
            document.close();
        } catch (IOException ignored) {
            // nothing left to release
        }
    }
}
