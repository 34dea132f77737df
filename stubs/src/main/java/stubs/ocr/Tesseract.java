// Stand-in support: text recognition by Debian's tesseract CLI (tesseract-ocr), shared by the ML Kit
// text-recognition stand-in and the replacement OCR server. Parses tesseract's TSV output into
// blocks, lines and words, with each line's bounding box.
package stubs.ocr;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import stubs.Cli;

public final class Tesseract {
    private static final String EXE = "tesseract";
    private static volatile Set<String> installed;

    private Tesseract() {
    }

    /** A box in image pixels: left, top, right, bottom. */
    public static final class Box {
        public final int left, top, right, bottom;

        Box(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        Box union(Box o) {
            return o == null ? this : new Box(Math.min(left, o.left), Math.min(top, o.top),
                    Math.max(right, o.right), Math.max(bottom, o.bottom));
        }
    }

    public static final class Word {
        public final String text;
        public final Box box;

        Word(String text, Box box) {
            this.text = text;
            this.box = box;
        }
    }

    public static final class Line {
        public final List<Word> words = new ArrayList<>();
        public Box box;

        public String text() {
            StringBuilder sb = new StringBuilder();
            for (Word w : words) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(w.text);
            }
            return sb.toString();
        }
    }

    public static final class Block {
        public final List<Line> lines = new ArrayList<>();

        public String text() {
            StringBuilder sb = new StringBuilder();
            for (Line l : lines) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(l.text());
            }
            return sb.toString();
        }
    }

    public static final class Page {
        public final List<Block> blocks = new ArrayList<>();

        public String text() {
            StringBuilder sb = new StringBuilder();
            for (Block b : blocks) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(b.text());
            }
            return sb.toString();
        }

        public List<Line> lines() {
            List<Line> all = new ArrayList<>();
            for (Block b : blocks) all.addAll(b.lines);
            return all;
        }
    }

    /** The tesseract language data installed on this machine ("eng", "osd", ...). */
    public static Set<String> installedLanguages() throws IOException {
        Set<String> langs = installed;
        if (langs == null) {
            String out = new String(Cli.run(Arrays.asList(EXE, "--list-langs"), null, null, 60),
                    StandardCharsets.UTF_8);
            langs = new TreeSet<>();
            for (String line : out.split("\n")) {
                String l = line.trim();
                if (!l.isEmpty() && !l.startsWith("List of")) langs.add(l);
            }
            installed = Collections.unmodifiableSet(langs);
        }
        return langs;
    }

    /** Recognises the encoded image (PNG, JPEG, ...) with the given tesseract language code. */
    public static Page recognize(byte[] image, String language) throws IOException {
        if (!installedLanguages().contains(language)) {
            throw new IOException("Text recognition model '" + language + "' is not installed");
        }
        Map<String, String> env = Collections.singletonMap("OMP_THREAD_LIMIT", "1");
        String tsv = new String(Cli.run(Arrays.asList(EXE, "stdin", "stdout", "-l", language, "tsv"),
                image, env, 300), StandardCharsets.UTF_8);
        return parseTsv(tsv);
    }

    /** level page block par line word left top width height conf text */
    static Page parseTsv(String tsv) {
        Map<Integer, Block> blocks = new LinkedHashMap<>();
        Map<String, Line> lines = new LinkedHashMap<>();
        Map<Line, Integer> lineBlock = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] c = row.split("\t", -1);
            if (c.length < 12 || !c[0].matches("\\d+")) continue;
            int level = Integer.parseInt(c[0]);
            int blockNum = Integer.parseInt(c[2]);
            String lineKey = c[2] + "/" + c[3] + "/" + c[4];
            int left = Integer.parseInt(c[6]), top = Integer.parseInt(c[7]);
            Box box = new Box(left, top, left + Integer.parseInt(c[8]), top + Integer.parseInt(c[9]));
            if (level == 4) {
                Line line = lines.computeIfAbsent(lineKey, k -> new Line());
                line.box = box;
                lineBlock.put(line, blockNum);
            } else if (level == 5) {
                String text = c[11].trim();
                if (text.isEmpty()) continue;
                Line line = lines.computeIfAbsent(lineKey, k -> new Line());
                lineBlock.putIfAbsent(line, blockNum);
                line.words.add(new Word(text, box));
            }
        }
        for (Map.Entry<Line, Integer> e : lineBlock.entrySet()) {
            Line line = e.getKey();
            if (line.words.isEmpty()) continue;
            Block block = blocks.computeIfAbsent(e.getValue(), k -> new Block());
            block.lines.add(line);
        }
        Page page = new Page();
        for (Block b : blocks.values()) {
            if (b.lines.isEmpty()) continue;
            for (Line l : b.lines) {
                if (l.box == null) for (Word w : l.words) l.box = w.box.union(l.box);
            }
            page.blocks.add(b);
        }
        return page;
    }
}
