// Stand-in for iText's PdfDocument (com.itextpdf is AGPL, not used): a pdfbox PDDocument with a
// default page size, saved to the writer's file on close.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.PageSize;
import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PdfDocument implements Closeable {
    private final PdfWriter writer;
    private final PDDocument document = new PDDocument();
    private PageSize defaultPageSize = PageSize.A4;
    private boolean closed;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    public PageSize getDefaultPageSize() {
        return defaultPageSize;
    }

    public void setDefaultPageSize(PageSize pageSize) {
        defaultPageSize = pageSize;
    }

    /** The pdfbox document being written. */
    public PDDocument getPdDocument() {
        return document;
    }

    /** Appends a page of the default size. */
    public PDPage addNewPage() {
        PDPage page = new PDPage(new PDRectangle(defaultPageSize.getWidth(), defaultPageSize.getHeight()));
        document.addPage(page);
        return page;
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        try {
            // An empty document gets one blank page here and is saved, where iText fails on
            // closing a document with no pages.
            if (document.getNumberOfPages() == 0) addNewPage();
            document.save(writer.getFile());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            try {
                document.close();
            } catch (IOException ignored) {
                // already saved or failed above
            }
        }
    }
}
