// Stand-in for ML Kit's Text result (com.google.mlkit is not served): the text, blocks, lines
// and elements (words) with bounding boxes, built from tesseract's output.
package com.google.mlkit.vision.text;

import android.graphics.Rect;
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

    static Rect rect(Tesseract.Box box) {
        return box == null ? null : new Rect(box.left, box.top, box.right, box.bottom);
    }

    public static class TextBlock {
        private final String text;
        private final Rect boundingBox;
        private final List<Line> lines = new ArrayList<>();

        TextBlock(Tesseract.Block block) {
            text = block.text();
            boundingBox = rect(block.box);
            for (Tesseract.Line l : block.lines) lines.add(new Line(l));
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        public List<Line> getLines() {
            return Collections.unmodifiableList(lines);
        }
    }

    public static class Line {
        private final String text;
        private final Rect boundingBox;
        private final List<Element> elements = new ArrayList<>();

        Line(Tesseract.Line line) {
            text = line.text();
            boundingBox = rect(line.box);
            for (Tesseract.Word w : line.words) elements.add(new Element(w));
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        public List<Element> getElements() {
            return Collections.unmodifiableList(elements);
        }
    }

    public static class Element {
        private final String text;
        private final Rect boundingBox;

        Element(Tesseract.Word word) {
            text = word.text;
            boundingBox = rect(word.box);
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }
}
