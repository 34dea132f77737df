// Stand-in for the PDF viewer's LinkTapEvent (android-pdf-viewer is Android-native): the link
// annotation under a tap, read with pdfbox.
package com.github.barteksc.pdfviewer.model;

/**
 * Unlike the library's event, this carries no tap coordinates.
 */
public class LinkTapEvent {
    private final Link link;

    public LinkTapEvent(Link link) {
        this.link = link;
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
