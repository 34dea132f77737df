// Stand-in for the PDF viewer's LinkHandler (android-pdf-viewer is Android-native): called when a
// link on the page is tapped.
package com.github.barteksc.pdfviewer.link;

import com.github.barteksc.pdfviewer.model.LinkTapEvent;

public interface LinkHandler {
    void handleLinkEvent(LinkTapEvent event);
}
