// Stand-in for the PDF viewer's OnErrorListener (android-pdf-viewer is Android-native): called when load failed.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
