// Stand-in for pdfium's PdfDocument handle (Android-native pdfium loads no document on the JVM):
// a document opened by the PdfiumCore stand-in.
package com.shockwave.pdfium;

import stubs.pdf.PdfPageRenderer;

public class PdfDocument {
    final PdfPageRenderer renderer;

    PdfDocument(PdfPageRenderer renderer) {
        this.renderer = renderer;
    }
}
