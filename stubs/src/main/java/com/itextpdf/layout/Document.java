// Stand-in for iText's layout Document (com.itextpdf is AGPL, not used): lays images out top to
// bottom inside 36pt margins with pdfbox, starting a new page when the next one does not fit; an
// auto-scaled image larger than the page's area is scaled down to it, any other overflows the page.
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.properties.HorizontalAlignment;
import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

public class Document implements Closeable {
    private static final float MARGIN = 36f;
    private final PdfDocument pdfDocument;
    private PDPage page;
    private float cursorY;
    private boolean pageEmpty;

    public Document(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    public Document add(Image image) {
        try {
            PDImageXObject xObject = PDImageXObject.createFromFileByContent(
                    image.getImageData().getFile(), pdfDocument.getPdDocument());
            float areaWidth = pdfDocument.getDefaultPageSize().getWidth() - 2 * MARGIN;
            float areaHeight = pdfDocument.getDefaultPageSize().getHeight() - 2 * MARGIN;
            float w = image.getImageData().getWidth();
            float h = image.getImageData().getHeight();
            float scale = image.isAutoScale() ? Math.min(1f, Math.min(areaWidth / w, areaHeight / h)) : 1f;
            w *= scale;
            h *= scale;
            if (page == null || (!pageEmpty && cursorY - h < MARGIN)) newPage();
            float x = MARGIN;
            if (image.getHorizontalAlignment() == HorizontalAlignment.CENTER) x += (areaWidth - w) / 2;
            cursorY -= h;
            try (PDPageContentStream content = new PDPageContentStream(pdfDocument.getPdDocument(), page,
                    PDPageContentStream.AppendMode.APPEND, true)) {
                content.drawImage(xObject, x, cursorY, w, h);
            }
            pageEmpty = false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    private void newPage() {
        page = pdfDocument.addNewPage();
        cursorY = page.getMediaBox().getHeight() - MARGIN;
        pageEmpty = true;
    }

    @Override
    public void close() {
        pdfDocument.close();
    }
}
