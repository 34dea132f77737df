// Stand-in for iText's ImageDataFactory (com.itextpdf is AGPL, not used).
package com.itextpdf.io.image;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class ImageDataFactory {
    private ImageDataFactory() {
    }

    public static ImageData create(String filename) {
        try {
            return new ImageData(new File(filename));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
