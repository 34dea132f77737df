// Stand-in for iText's html2pdf ConverterProperties (com.itextpdf is AGPL, not used): the
// conversion takes no options here.
package com.itextpdf.html2pdf;

public class ConverterProperties {
}
