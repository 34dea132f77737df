// Stand-in for the PDF viewer's OnPageChangeListener (android-pdf-viewer is Android-native): called when the shown page changed.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
