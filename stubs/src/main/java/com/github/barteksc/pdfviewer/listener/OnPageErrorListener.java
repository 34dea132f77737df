// Stand-in for the PDF viewer's OnPageErrorListener (android-pdf-viewer is Android-native): called when a page failed to render.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
