// Stand-in for iText's HorizontalAlignment (com.itextpdf is AGPL, not used).
package com.itextpdf.layout.properties;

public enum HorizontalAlignment {
    /**
     * Only CENTER here; iText also has LEFT and RIGHT.
     */
    CENTER
}
