// Stand-in for the PDF viewer's LinkTapEvent (android-pdf-viewer is Android-native): the link
// annotation under a tap, read with pdfbox.
package com.github.barteksc.pdfviewer.model;

public class LinkTapEvent {
    private final float originalX;
    private final float originalY;
    private final Link link;

    public LinkTapEvent(float originalX, float originalY, Link link) {
        this.originalX = originalX;
        this.originalY = originalY;
        this.link = link;
    }

    public float getOriginalX() {
        return originalX;
    }

    public float getOriginalY() {
        return originalY;
    }

    public Link getLink() {
        return link;
    }

    /** A link: a web address, or a page of the document (from 0). */
    public static class Link {
        private final String uri;
        private final Integer destPageIdx;

        public Link(String uri, Integer destPageIdx) {
            this.uri = uri;
            this.destPageIdx = destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }
    }
}
