// Stand-in for android-pdf-viewer's PDFView (its pdfium core is Android-native and loads no
// document on the JVM): a View that opens the PDF with the served pdfbox on a worker thread and
// shows one page at a time, fitted to the view. Fling to turn pages, double tap to zoom (up to
// maxZoom), drag to pan a zoomed page, tap a link to hand it to the link handler.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import stubs.pdf.PdfPageRenderer;

public class PDFView extends View {
    private static final String TAG = "PDFView";
    private static final float MID_ZOOM = 1.75f;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ThreadPoolExecutor worker;
    private final GestureDetector gestures;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private Configurator config;
    private int generation;
    private PdfPageRenderer renderer;
    private int pageCount;
    private int currentPage;
    private Bitmap pageBitmap;
    private float maxZoom = 3f;
    private float zoom = 1f;
    private float panX, panY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        worker = new ThreadPoolExecutor(1, 1, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, "pdfview-worker");
            t.setDaemon(true);
            return t;
        });
        worker.allowCoreThreadTimeOut(true);
        // Only a GestureDetector is wired up, so a pinch does not zoom in this stub, unlike
        // android-pdf-viewer, where pinching scales the pages.
        gestures = new GestureDetector(context, new Gestures());
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /** Shows the page (from 0); out-of-range pages are clamped. */
    public void jumpTo(int page) {
        if (renderer == null || pageCount == 0) return;
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        zoom = 1f;
        panX = panY = 0;
        render();
        if (config.onPageChange != null) config.onPageChange.onPageChanged(currentPage, pageCount);
    }

    /** Closes the document. */
    public void recycle() {
        generation++;
        PdfPageRenderer old = renderer;
        renderer = null;
        pageCount = 0;
        pageBitmap = null;
        if (old != null) worker.execute(old::close);
        invalidate();
    }

    private void load(Configurator c) {
        recycle();
        config = c;
        int gen = generation;
        worker.execute(() -> {
            try {
                PdfPageRenderer r = PdfPageRenderer.open(c.file, c.password);
                int count = r.getPageCount();
                main.post(() -> {
                    if (gen != generation) {
                        worker.execute(r::close);
                        return;
                    }
                    renderer = r;
                    pageCount = count;
                    if (c.onLoad != null) c.onLoad.loadComplete(count);
                    jumpTo(c.defaultPage);
                });
            } catch (Throwable t) {
                main.post(() -> {
                    if (gen != generation) return;
                    if (c.onError != null) c.onError.onError(t);
                    else Log.e(TAG, "load pdf error", t);
                });
            }
        });
    }

    private void render() {
        PdfPageRenderer r = renderer;
        int w = getWidth(), h = getHeight();
        if (r == null || w <= 0 || h <= 0) return;
        int gen = generation, page = currentPage;
        worker.execute(() -> {
            try {
                Bitmap bitmap = r.renderPage(page, w, h);
                main.post(() -> {
                    if (gen != generation || page != currentPage) return;
                    pageBitmap = bitmap;
                    invalidate();
                });
            } catch (Throwable t) {
                main.post(() -> {
                    if (gen != generation) return;
                    if (config.onPageError != null) config.onPageError.onPageError(page, t);
                    else Log.e(TAG, "render page error", t);
                });
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        render();
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /** Where the page bitmap is drawn, in view pixels. */
    private RectF pageRect() {
        Bitmap b = pageBitmap;
        if (b == null) return null;
        float fit = Math.min(getWidth() / (float) b.getWidth(), getHeight() / (float) b.getHeight()) * zoom;
        float w = b.getWidth() * fit, h = b.getHeight() * fit;
        float left = (getWidth() - w) / 2 + panX, top = (getHeight() - h) / 2 + panY;
        return new RectF(left, top, left + w, top + h);
    }

    private void clampPan() {
        Bitmap b = pageBitmap;
        if (b == null) return;
        float fit = Math.min(getWidth() / (float) b.getWidth(), getHeight() / (float) b.getHeight()) * zoom;
        float maxX = Math.max(0, (b.getWidth() * fit - getWidth()) / 2);
        float maxY = Math.max(0, (b.getHeight() * fit - getHeight()) / 2);
        panX = Math.max(-maxX, Math.min(maxX, panX));
        panY = Math.max(-maxY, Math.min(maxY, panY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = pageRect();
        if (rect != null) canvas.drawBitmap(pageBitmap, null, rect, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** The link under the view point, read from the page's link annotations. */
    private LinkTapEvent.Link linkAt(float x, float y) {
        RectF rect = pageRect();
        PdfPageRenderer r = renderer;
        if (rect == null || r == null || !rect.contains(x, y)) return null;
        synchronized (r) {
            try {
                PDPage page = r.getDocument().getPage(currentPage);
                PDRectangle crop = page.getCropBox();
                float px = crop.getLowerLeftX() + (x - rect.left) / rect.width() * crop.getWidth();
                float py = crop.getUpperRightY() - (y - rect.top) / rect.height() * crop.getHeight();
                for (PDAnnotation annotation : page.getAnnotations()) {
                    if (!(annotation instanceof PDAnnotationLink) || !annotation.getRectangle().contains(px, py)) continue;
                    PDAnnotationLink link = (PDAnnotationLink) annotation;
                    PDAction action = link.getAction();
                    if (action instanceof PDActionURI) return new LinkTapEvent.Link(((PDActionURI) action).getURI(), null);
                    PDDestination dest = action instanceof PDActionGoTo ? ((PDActionGoTo) action).getDestination() : link.getDestination();
                    if (dest instanceof PDNamedDestination) {
                        dest = r.getDocument().getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) dest);
                    }
                    if (dest instanceof PDPageDestination) {
                        int index = ((PDPageDestination) dest).retrievePageNumber();
                        if (index >= 0) return new LinkTapEvent.Link(null, index);
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "link lookup error", e);
            }
        }
        return null;
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
            if (zoom <= 1f) return false;
            panX -= dx;
            panY -= dy;
            clampPan();
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
            if (zoom > 1f || pageCount == 0) return false;
            float v = Math.abs(vy) >= Math.abs(vx) ? vy : vx;
            // A fling moves exactly one page here, whereas the library's PDFView scrolls its strip
            // of pages with the fling's momentum unless page fling is turned on.
            jumpTo(v < 0 ? currentPage + 1 : currentPage - 1);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (config == null || !config.doubletap || pageBitmap == null) return false;
            float next = zoom < MID_ZOOM && MID_ZOOM < maxZoom ? MID_ZOOM : zoom < maxZoom ? maxZoom : 1f;
            RectF before = pageRect();
            // keep the tapped point of the page under the finger
            float fx = (e.getX() - before.left) / before.width(), fy = (e.getY() - before.top) / before.height();
            zoom = next;
            panX = panY = 0;
            RectF centered = pageRect();
            panX = e.getX() - (centered.left + fx * centered.width());
            panY = e.getY() - (centered.top + fy * centered.height());
            clampPan();
            invalidate();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (config == null || config.linkHandler == null) return false;
            LinkTapEvent.Link link = linkAt(e.getX(), e.getY());
            if (link == null) return false;
            config.linkHandler.handleLinkEvent(new LinkTapEvent(link));
            return true;
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private String password;
        private OnErrorListener onError;
        private OnPageErrorListener onPageError;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private LinkHandler linkHandler;
        private boolean doubletap = true;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageError = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator linkHandler(LinkHandler handler) {
            linkHandler = handler;
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            doubletap = enable;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
