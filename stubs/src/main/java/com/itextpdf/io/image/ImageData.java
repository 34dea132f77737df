// Stand-in for iText's ImageData (com.itextpdf is AGPL, not used): an image file and its size in
// pixels, read with javax.imageio.
package com.itextpdf.io.image;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ImageData {
    private final File file;
    private final int width;
    private final int height;

    /**
     * Only the first image's size is read, through whichever javax.imageio reader claims the file,
     * unlike iText, which parses formats such as JBIG2 itself.
     */
    ImageData(File file) throws IOException {
        this.file = file;
        try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
            Iterator<ImageReader> readers = in == null ? null : ImageIO.getImageReaders(in);
            if (readers == null || !readers.hasNext()) throw new IOException("Unsupported image: " + file);
            ImageReader reader = readers.next();
            try {
                reader.setInput(in);
                width = reader.getWidth(0);
                height = reader.getHeight(0);
            } finally {
                reader.dispose();
            }
        }
    }

    public File getFile() {
        return file;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
