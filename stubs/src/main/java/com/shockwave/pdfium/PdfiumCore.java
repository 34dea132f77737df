// Stand-in for pdfium's PdfiumCore (Android-native pdfium loads no document on the JVM): opens a
// PDF from a file descriptor and renders its pages into Bitmaps with the same pdfbox page renderer
// the PDFView stand-in uses.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import stubs.pdf.PdfPageRenderer;

public class PdfiumCore {
    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        // read through the descriptor without closing it: the caller owns it
        byte[] data = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
        return new PdfDocument(PdfPageRenderer.open(data, null));
    }

    public int getPageCount(PdfDocument doc) {
        return doc.renderer.getPageCount();
    }

    /** Pages need no opening here; answers the page index. */
    public long openPage(PdfDocument doc, int pageIndex) {
        if (pageIndex < 0 || pageIndex >= doc.renderer.getPageCount()) throw new IndexOutOfBoundsException("page " + pageIndex);
        return pageIndex;
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return Math.round(doc.renderer.getPageSize(index)[0]);
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return Math.round(doc.renderer.getPageSize(index)[1]);
    }

    /** Draws the page scaled to drawSizeX x drawSizeY at (startX, startY) into the bitmap. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        try {
            doc.renderer.renderInto(bitmap, pageIndex, startX, startY, drawSizeX, drawSizeY);
        } catch (IOException e) {
            throw new IllegalStateException("page " + pageIndex + " could not be rendered", e);
        }
    }

    public void closeDocument(PdfDocument doc) {
        doc.renderer.close();
    }
}
