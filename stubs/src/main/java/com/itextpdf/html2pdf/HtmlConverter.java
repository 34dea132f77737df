// Stand-in for iText's html2pdf HtmlConverter (com.itextpdf is AGPL, not used): turns the HTML
// (or plain text) into paragraphs and lays them out as PDF text with the served pdfbox, A4 with
// 36pt margins, 12pt DejaVu Sans (Helvetica when that font is missing), wrapping at the margin.
package com.itextpdf.html2pdf;

import com.itextpdf.kernel.pdf.PdfWriter;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public final class HtmlConverter {
    private static final float MARGIN = 36f;
    private static final float FONT_SIZE = 12f;
    private static final float LEADING = FONT_SIZE * 1.2f;
    private static final String[] FONT_FILES = {
            "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf",
            "/usr/share/fonts/truetype/liberation/LiberationSans-Regular.ttf",
    };
    private static final Pattern TAG = Pattern.compile("<(?:[a-zA-Z][a-zA-Z0-9]*|/[a-zA-Z][a-zA-Z0-9]*|!)[^>]*>");
    private static final Pattern BLOCK = Pattern.compile(
            "(?i)<(?:br|/?(?:p|div|h[1-6]|li|ul|ol|tr|table|blockquote|pre|section|article|header|footer))\\b[^>]*>");
    private static final Pattern ENTITY = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");

    private HtmlConverter() {
    }

    /**
     * The properties are ignored and only text reaches the page: styles, images, links and table
     * layout are dropped, unlike iText, which lays out the HTML with its CSS.
     */
    public static void convertToPdf(String html, PdfWriter pdfWriter, ConverterProperties properties) throws IOException {
        List<String> paragraphs = toParagraphs(html == null ? "" : html);
        try (PDDocument document = new PDDocument()) {
            PDFont font = loadFont(document);
            new Layout(document, font).write(paragraphs);
            document.save(pdfWriter.getFile());
        }
    }

    /** Lines of text: HTML block elements and <br> break lines; plain text keeps its line breaks. */
    static List<String> toParagraphs(String input) {
        String text = input.replace("\r\n", "\n").replace('\r', '\n');
        // Input without a tag stays plain text, keeping its line breaks and any entity references
        // as written, whereas iText parses every input as HTML, collapsing those breaks and
        // decoding the entities.
        if (TAG.matcher(text).find()) {
            text = text.replaceAll("(?is)<(script|style|head|title)\\b.*?</\\1\\s*>", "")
                    .replaceAll("(?s)<!--.*?-->", "")
                    .replaceAll("\\s+", " ");
            text = BLOCK.matcher(text).replaceAll("\n");
            text = TAG.matcher(text).replaceAll("");
            text = decodeEntities(text);
        }
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\n", -1)) lines.add(line.replace('\u00a0', ' ').replace("\t", "    ").stripTrailing());
        while (!lines.isEmpty() && lines.get(0).trim().isEmpty()) lines.remove(0);
        while (!lines.isEmpty() && lines.get(lines.size() - 1).trim().isEmpty()) lines.remove(lines.size() - 1);
        return lines;
    }

    static String decodeEntities(String text) {
        Matcher m = ENTITY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String e = m.group(1);
            String r;
            if (e.startsWith("#x") || e.startsWith("#X")) r = new String(Character.toChars(Integer.parseInt(e.substring(2), 16)));
            else if (e.startsWith("#")) r = new String(Character.toChars(Integer.parseInt(e.substring(1))));
            else {
                switch (e) {
                    case "amp": r = "&"; break;
                    case "lt": r = "<"; break;
                    case "gt": r = ">"; break;
                    case "quot": r = "\""; break;
                    case "apos": r = "'"; break;
                    case "nbsp": r = "\u00a0"; break;
                    // Named entities other than these six are left as written in this stub, while
                    // iText's HTML parser decodes the full HTML set, such as &eacute;.
                    default: r = m.group(0);
                }
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static PDFont loadFont(PDDocument document) throws IOException {
        for (String path : FONT_FILES) {
            File f = new File(path);
            if (f.isFile()) return PDType0Font.load(document, f);
        }
        return new PDType1Font(Standard14Fonts.FontName.HELVETICA);
    }

    private static final class Layout {
        private final PDDocument document;
        private final PDFont font;
        private final float width = PDRectangle.A4.getWidth() - 2 * MARGIN;
        private PDPageContentStream content;
        private float y;

        Layout(PDDocument document, PDFont font) {
            this.document = document;
            this.font = font;
        }

        void write(List<String> paragraphs) throws IOException {
            newPage();
            for (String paragraph : paragraphs) {
                for (String line : wrap(printable(paragraph))) {
                    if (y - LEADING < MARGIN) newPage();
                    y -= LEADING;
                    if (!line.isEmpty()) {
                        content.beginText();
                        content.setFont(font, FONT_SIZE);
                        content.newLineAtOffset(MARGIN, y);
                        content.showText(line);
                        content.endText();
                    }
                }
            }
            content.close();
        }

        private void newPage() throws IOException {
            if (content != null) content.close();
            PDPage page = new PDPage(PDRectangle.A4);
            document.addPage(page);
            content = new PDPageContentStream(document, page);
            y = PDRectangle.A4.getHeight() - MARGIN;
        }

        /** Characters the font cannot show become '?'. */
        private String printable(String s) {
            StringBuilder sb = new StringBuilder();
            s.codePoints().forEach(cp -> {
                String ch = new String(Character.toChars(cp));
                try {
                    font.encode(ch);
                    sb.append(ch);
                } catch (IOException | IllegalArgumentException e) {
                    sb.append('?');
                }
            });
            return sb.toString();
        }

        private float widthOf(String s) throws IOException {
            return font.getStringWidth(s) / 1000f * FONT_SIZE;
        }

        /** Word wrap at the margin; a word wider than the line is broken between characters. */
        private List<String> wrap(String paragraph) throws IOException {
            List<String> out = new ArrayList<>();
            if (paragraph.isEmpty()) {
                out.add("");
                return out;
            }
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split("(?<= )")) {
                if (widthOf(line + word.stripTrailing()) <= width) {
                    line.append(word);
                    continue;
                }
                if (line.length() > 0) {
                    out.add(line.toString().stripTrailing());
                    line.setLength(0);
                }
                while (widthOf(word.stripTrailing()) > width) {
                    int n = 1;
                    while (n < word.length() && widthOf(word.substring(0, n + 1)) <= width) n++;
                    out.add(word.substring(0, n));
                    word = word.substring(n);
                }
                line.append(word);
            }
            if (line.length() > 0 || out.isEmpty()) out.add(line.toString().stripTrailing());
            return out;
        }
    }
}
