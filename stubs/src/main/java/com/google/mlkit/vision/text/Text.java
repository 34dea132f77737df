// Stand-in for ML Kit's Text result (com.google.mlkit is not served): the text and its blocks'
// text, built from tesseract's output.
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import stubs.ocr.Tesseract;

public class Text {
    private final String text;
    private final List<TextBlock> textBlocks = new ArrayList<>();

    Text(Tesseract.Page page) {
        text = page.text();
        for (Tesseract.Block b : page.blocks) textBlocks.add(new TextBlock(b));
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return Collections.unmodifiableList(textBlocks);
    }

    /**
     * Holds only text, while ML Kit's blocks also give lines and bounds.
     */
    public static class TextBlock {
        private final String text;

        TextBlock(Tesseract.Block block) {
            text = block.text();
        }

        public String getText() {
            return text;
        }
    }
}
