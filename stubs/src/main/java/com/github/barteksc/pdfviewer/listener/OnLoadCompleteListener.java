// Stand-in for the PDF viewer's OnLoadCompleteListener (android-pdf-viewer is Android-native): called when the document loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
