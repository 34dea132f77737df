// Stand-in for ML Kit's InputImage (com.google.mlkit is not served): holds the encoded image
// bytes read from a file or content Uri, which the text-recognition stand-in hands to tesseract.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class InputImage {
    private final byte[] encoded;

    private InputImage(byte[] encoded) {
        this.encoded = encoded;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException(uri.toString());
        try (InputStream is = in) {
            return new InputImage(is.readAllBytes());
        }
    }

    /** The image file's bytes (PNG, JPEG, ...). */
    public byte[] getEncodedBytes() {
        return encoded;
    }
}
