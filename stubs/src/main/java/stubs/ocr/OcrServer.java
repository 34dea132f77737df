// Stand-in for the remote OCR service that ScanImageService uploads handwritten images to:
// a JDK-only HTTP server on 127.0.0.1 (ephemeral port) answering POST {base}scan with the scan
// response's JSON (result, value, subScans[data, generatedText, subScanId]), recognising the
// uploaded "srcImg" part with tesseract (the request ScanImageService builds).
// Started in-process by the tests: OcrServer.start(), then getBaseUrl().
package stubs.ocr;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class OcrServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final String language;

    private OcrServer(String language) throws IOException {
        this.language = language;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "ocr-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server recognising English text. */
    public static OcrServer start() throws IOException {
        return start("eng");
    }

    /** Starts a server recognising with the given tesseract language code. */
    public static OcrServer start(String tesseractLanguage) throws IOException {
        System.setProperty("java.awt.headless", "true");
        return new OcrServer(tesseractLanguage);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit client takes, ending with "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!"POST".equals(ex.getRequestMethod()) || !path.endsWith("/scan")) {
                send(ex, 404, "{\"error\":\"not found\"}");
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, byte[]> parts = Multipart.parse(type, body);
            byte[] image = parts.get("srcImg");
            if (image == null || image.length == 0) {
                send(ex, 400, "{\"error\":\"missing srcImg\"}");
                return;
            }
            Tesseract.Page page;
            try {
                page = Tesseract.recognize(image, language);
            } catch (IOException e) {
                send(ex, 500, "{\"error\":" + json(String.valueOf(e.getMessage())) + "}");
                return;
            }
            send(ex, 200, toJson(page, image));
        } finally {
            ex.close();
        }
    }

    private static String toJson(Tesseract.Page page, byte[] image) {
        List<Tesseract.Line> lines = page.lines();
        BufferedImage source = null;
        try {
            source = ImageIO.read(new ByteArrayInputStream(image));
        } catch (IOException ignored) {
            // line images stay empty when the upload cannot be decoded here
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{\"result\":").append(lines.isEmpty() ? 0 : 1)
                .append(",\"value\":").append(json(page.text()))
                .append(",\"subScans\":[");
        for (int i = 0; i < lines.size(); i++) {
            Tesseract.Line line = lines.get(i);
            if (i > 0) sb.append(',');
            sb.append("{\"data\":").append(json(lineImage(source, line.box)))
                    .append(",\"generatedText\":").append(json(line.text()))
                    .append(",\"subScanId\":").append(json(String.valueOf(i)))
                    .append('}');
        }
        return sb.append("]}").toString();
    }

    private static String lineImage(BufferedImage source, Tesseract.Box box) {
        if (source == null || box == null) return "";
        int l = Math.max(0, box.left), t = Math.max(0, box.top);
        int r = Math.min(source.getWidth(), box.right), b = Math.min(source.getHeight(), box.bottom);
        if (r <= l || b <= t) return "";
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(source.getSubimage(l, t, r - l, b - t), "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            return "";
        }
    }

    static String json(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c)); else sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** multipart/form-data: part name to its body bytes. */
    static final class Multipart {
        private static final java.util.regex.Pattern PART_NAME =
                java.util.regex.Pattern.compile("[;:]\\s*name=\"([^\"]*)\"");

        static Map<String, byte[]> parse(String contentType, byte[] body) {
            Map<String, byte[]> parts = new HashMap<>();
            if (contentType == null) return parts;
            String boundary = null;
            for (String p : contentType.split(";")) {
                p = p.trim();
                if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
            if (boundary == null) return parts;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                int next = indexOf(body, delim, headerEnd + 4);
                if (next < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                String name = null;
                for (String h : headers.split("\r\n")) {
                    if (!h.toLowerCase().startsWith("content-disposition:")) continue;
                    java.util.regex.Matcher m = PART_NAME.matcher(h);
                    if (m.find()) name = m.group(1);
                }
                int end = next - 2; // CRLF before the next delimiter
                if (name != null && end >= headerEnd + 4) {
                    byte[] data = new byte[end - (headerEnd + 4)];
                    System.arraycopy(body, headerEnd + 4, data, 0, data.length);
                    parts.put(name, data);
                }
                pos = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
