// Stand-in for pdfium's PdfPasswordException (Android-native pdfium loads no document on the
// JVM): a PDF that needs a password, or got a wrong one.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
