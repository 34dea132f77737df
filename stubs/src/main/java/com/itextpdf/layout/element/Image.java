// Stand-in for iText's layout Image (com.itextpdf is AGPL, not used): an image to place on the
// page at its pixel size in points, left-aligned unless centred, scaled down to the page's area
// when auto-scaled.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.layout.properties.HorizontalAlignment;

public class Image {
    private final ImageData data;
    private HorizontalAlignment horizontalAlignment;
    private boolean autoScale;

    public Image(ImageData data) {
        this.data = data;
    }

    public ImageData getImageData() {
        return data;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    /**
     * Returns nothing here, where iText returns the element for chaining.
     */
    public void setHorizontalAlignment(HorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public boolean isAutoScale() {
        return autoScale;
    }

    public Image setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
        return this;
    }
}
