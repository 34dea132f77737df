// Stand-in for iText's PdfWriter (com.itextpdf is AGPL, not used): names the file a PDF written
// with the served pdfbox goes to.
package com.itextpdf.kernel.pdf;

import java.io.File;

public class PdfWriter {
    private final File file;

    public PdfWriter(String filename) {
        this(new File(filename));
    }

    public PdfWriter(File file) {
        // Unlike iText, this opens no file; the PDF is only written on close.
        this.file = file;
    }

    /** The destination file. */
    public File getFile() {
        return file;
    }
}
