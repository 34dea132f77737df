// Stand-in support: renders PDF pages with the served pdfbox (PDFRenderer, java.awt headless) into
// android Bitmaps. The one page renderer of the app: the PDFView stand-in and the PdfiumCore
// stand-in (thumbnails, PDF-to-image) both draw with it.
package stubs.pdf;

import android.graphics.Bitmap;
import com.shockwave.pdfium.PdfPasswordException;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;

public final class PdfPageRenderer implements Closeable {
    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    private final PDDocument document;
    private final PDFRenderer renderer;

    private PdfPageRenderer(PDDocument document) {
        this.document = document;
        this.renderer = new PDFRenderer(document);
    }

    /** Opens the PDF file; a missing or wrong password fails with PdfPasswordException. */
    public static PdfPageRenderer open(File file, String password) throws IOException {
        try {
            return new PdfPageRenderer(Loader.loadPDF(file, password == null ? "" : password));
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    /** Opens the PDF from its bytes; a missing or wrong password fails with PdfPasswordException. */
    public static PdfPageRenderer open(byte[] data, String password) throws IOException {
        try {
            return new PdfPageRenderer(Loader.loadPDF(data, password == null ? "" : password));
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    public synchronized int getPageCount() {
        return document.getNumberOfPages();
    }

    /** The page's shown size in points (width, height), rotation applied. */
    public synchronized float[] getPageSize(int index) {
        PDPage page = document.getPage(index);
        PDRectangle box = page.getCropBox();
        boolean turned = page.getRotation() % 180 != 0;
        return new float[]{turned ? box.getHeight() : box.getWidth(), turned ? box.getWidth() : box.getHeight()};
    }

    /** The pdfbox document, for reading page annotations; use it under this renderer's lock. */
    public PDDocument getDocument() {
        return document;
    }

    /** Renders the page (from 0) to fit inside maxWidth x maxHeight pixels (maxHeight <= 0: width only), aspect kept. */
    public synchronized Bitmap renderPage(int index, int maxWidth, int maxHeight) throws IOException {
        float[] size = getPageSize(index);
        float scale = maxWidth / size[0];
        if (maxHeight > 0) scale = Math.min(scale, maxHeight / size[1]);
        int w = Math.max(1, Math.round(size[0] * scale)), h = Math.max(1, Math.round(size[1] * scale));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(renderPixels(index, w, h), 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Renders the page stretched to width x height, drawn into the bitmap at (x, y), clipped to it. */
    public synchronized void renderInto(Bitmap target, int index, int x, int y, int width, int height) throws IOException {
        if (width <= 0 || height <= 0) return;
        int[] pixels = renderPixels(index, width, height);
        int left = Math.max(0, x), top = Math.max(0, y);
        int right = Math.min(target.getWidth(), x + width), bottom = Math.min(target.getHeight(), y + height);
        if (right <= left || bottom <= top) return;
        target.setPixels(pixels, (top - y) * width + (left - x), width, left, top, right - left, bottom - top);
    }

    /** ARGB pixels of the page on white, scaled to width x height. */
    private int[] renderPixels(int index, int width, int height) throws IOException {
        float[] size = getPageSize(index);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setBackground(Color.WHITE); // the renderer clears the page with it
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, width, height);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            renderer.renderPageToGraphics(index, g, width / size[0], height / size[1]);
        } finally {
            g.dispose();
        }
        return image.getRGB(0, 0, width, height, null, 0, width);
    }

    @Override
    public synchronized void close() {
        try {
            document.close();
        } catch (IOException ignored) {
            // nothing left to release
        }
    }
}
