/*
 * Resource build for Maven + Debian aapt 1 (no Gradle/AGP). JDK 17 only; run as
 *   java buildtools/ResBuild.java --aars target/aars.txt --res src/main/res --manifest src/main/AndroidManifest.xml
 *     --extra-res stubs/res=com.bytedance --committed-r src/main/java/.../R.java [--committed-r ...]
 *     --framework /usr/share/android-framework-res/framework-res.apk --out target/res-build --gen target/generated-sources/r
 * 1. unpacks each AAR's res/, R.txt and package, and fixes library res for aapt 1 and the API-29 framework;
 * 2. pins every resource named by the committed R classes to its committed id (public.xml in a generated res dir),
 *    with attr and the committed type 0x01 swapped for aapt 1 ("First type is not attr!");
 * 3. runs aapt package, then swaps the two type ids back in resources.arsc, every binary XML and R.txt;
 * 4. writes one R class per library package (and per --extra-res package) from aapt's R.txt;
 * 5. checks that every pinned committed id names the same resource in the final table.
 * Work is skipped when the inputs hash stored in the out dir is unchanged.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class ResBuild {
    static final String VERSION = "ResBuild 1";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final int MAX_API = 29;

    // ---- arguments
    static Path aarList, appRes, manifest, fwApk, out, gen;
    static String aapt = "aapt";
    static final Map<Path, String> extraRes = new LinkedHashMap<>();
    static final List<Path> committedR = new ArrayList<>();

    // ---- state
    static Map<String, Map<String, Integer>> fw;        // framework public resources: type -> name -> id
    static final Map<String, String> macros = new HashMap<>();
    static int swapA = 1, swapB = 1;                    // type ids exchanged around aapt (committed attr type id <-> 1)

    record Lib(String file, String pkg, Path dir, Path res, Path rtxt) {}

    public static void main(String[] args) throws Exception {
        for (int i = 0; i < args.length; i++) {
            String k = args[i], v = i + 1 < args.length ? args[++i] : die("missing value for " + k);
            switch (k) {
                case "--aars" -> aarList = Path.of(v);
                case "--res" -> appRes = Path.of(v);
                case "--manifest" -> manifest = Path.of(v);
                case "--extra-res" -> { int e = v.lastIndexOf('='); extraRes.put(Path.of(v.substring(0, e)), v.substring(e + 1)); }
                case "--committed-r" -> committedR.add(Path.of(v));
                case "--framework" -> fwApk = Path.of(v);
                case "--out" -> out = Path.of(v);
                case "--gen" -> gen = Path.of(v);
                case "--aapt" -> aapt = v;
                default -> die("unknown option " + k);
            }
        }
        if (aarList == null || appRes == null || manifest == null || fwApk == null || out == null || gen == null)
            die("usage: --aars FILE --res DIR --manifest FILE [--extra-res DIR=PKG]... [--committed-r R.java]... "
                    + "--framework framework-res.apk --out DIR --gen DIR [--aapt aapt]");
        List<Path> aars = readAarList();
        Files.createDirectories(out.resolve("assets")); // the app has no assets; Robolectric wants the folder
        String hash = inputsHash(args, aars);
        Path hashFile = out.resolve("inputs.sha256");
        if (Files.exists(hashFile) && Files.readString(hashFile).equals(hash) && Files.exists(out.resolve("resources.ap_"))
                && Files.exists(gen)) {
            System.out.println("[ResBuild] resources up to date (" + out.resolve("resources.ap_") + ")");
            return;
        }
        Files.deleteIfExists(hashFile);
        deleteTree(out.resolve("work"));
        deleteTree(gen);
        Files.createDirectories(gen);
        long t0 = System.currentTimeMillis();

        fw = readFramework();
        // 1. unpack and patch libraries
        List<Lib> libs = new ArrayList<>();
        for (Path aar : aars) libs.add(unpack(aar, out.resolve("work/libs/" + String.format("%02d-", libs.size())
                + aar.getFileName().toString().replaceAll("\\.aar$", ""))));
        for (Lib l : libs) if (l.res != null) collectMacros(l.res);
        for (Lib l : libs) if (l.res != null) patchRes(l.res);
        List<String> bad = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>(List.of(appRes));
        for (Lib l : libs) if (l.res != null) resDirs.add(l.res);
        resDirs.addAll(extraRes.keySet());
        for (Path r : resDirs) checkFramework(r, bad);
        if (!bad.isEmpty()) die("framework names unknown to API " + MAX_API + " remain:\n  " + String.join("\n  ", bad));

        // 2. pins
        Map<String, Map<String, Integer>> committed = readCommitted();
        int attrT = typeOf(committed, "attr");
        if (attrT > 0 && attrT != 1) { swapA = 1; swapB = attrT; }
        Map<String, Set<String>> defined = new TreeMap<>();     // type -> real names, all res dirs
        Set<String> allIds = new TreeSet<>();
        for (Path r : resDirs) scanRes(r, defined, allIds);
        defined.computeIfAbsent("id", k -> new TreeSet<>()).addAll(allIds);
        Map<String, String> pinned = new TreeMap<>();           // "type/name" -> hex id (committed, unswapped)
        List<String> missing = new ArrayList<>();
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Set<Integer> pinnedTypes = new TreeSet<>();
        for (var te : committed.entrySet()) {
            Map<String, String> byJava = new HashMap<>();
            for (String n : defined.getOrDefault(te.getKey(), Set.of())) byJava.put(javaName(n), n);
            for (var ne : te.getValue().entrySet()) {
                String real = byJava.get(ne.getKey());
                if (real == null) { missing.add(te.getKey() + "/" + ne.getKey()); continue; }
                int id = ne.getValue();
                pinned.put(te.getKey() + "/" + real, String.format("0x%08x", id));
                pinnedTypes.add((id >> 16) & 0xff);
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", te.getKey(), real, swap(id)));
                if (te.getKey().equals("id")) allIds.add(real);
            }
        }
        // every committed type keeps its id even when no pinned name of it exists; library-only types go after
        int nextT = committed.values().stream().flatMap(m -> m.values().stream()).mapToInt(v -> (v >> 16) & 0xff).max().orElse(0) + 1;
        for (var de : defined.entrySet()) {
            String type = de.getKey();
            if (type.equals("styleable") || de.getValue().isEmpty()) continue;
            int t = typeOf(committed, type);
            if (t > 0 && pinnedTypes.contains(t)) continue;
            int entry = 0;
            if (t > 0) { Set<Integer> used = committed.get(type).values().stream().map(v -> v & 0xffff).collect(Collectors.toSet());
                while (used.contains(entry)) entry++; }
            else t = nextT++;
            String name = de.getValue().iterator().next();
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, swap(0x7f000000 | t << 16 | entry)));
            if (type.equals("id")) allIds.add(name);
        }
        pub.append("</resources>\n");
        Path genRes = out.resolve("work/pins/res");
        Files.createDirectories(genRes.resolve("values"));
        Files.writeString(genRes.resolve("values/public.xml"), pub);
        Files.writeString(genRes.resolve("values/ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                + allIds.stream().map(n -> "  <item type=\"id\" name=\"" + n + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");

        // 3. aapt
        Path apk = out.resolve("resources.ap_"), javaOut = out.resolve("work/aapt-java");
        Files.createDirectories(javaOut);
        Files.deleteIfExists(apk);
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "-M", manifest.toString(), "-I", fwApk.toString(),
                "-S", genRes.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("--auto-add-overlay", "-F", apk.toString(), "-J", javaOut.toString(), "--output-text-symbols", out.toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes());
        Files.writeString(out.resolve("aapt.log"), String.join(" ", cmd) + "\n" + log);
        if (p.waitFor() != 0) die("aapt failed (" + out.resolve("aapt.log") + "):\n" + log);
        if (swapA != swapB) swapApk(apk);
        Path rtxt = out.resolve("R.txt");
        Matcher hm = Pattern.compile("0x([0-9a-fA-F]{8})").matcher(Files.readString(rtxt));
        Files.writeString(rtxt, hm.replaceAll(mr -> String.format("0x%08x", swap(Integer.parseUnsignedInt(mr.group(1), 16)))));

        // 5. verify against the final table
        Map<Integer, String> table = readTable(zipEntry(apk, "resources.arsc"));
        List<String> wrong = new ArrayList<>();
        for (var e : pinned.entrySet()) {
            String got = table.get(Integer.parseUnsignedInt(e.getValue().substring(2), 16));
            if (!e.getKey().equals(got)) wrong.add(e.getValue() + " should be " + e.getKey() + " but is " + got);
        }
        if (!wrong.isEmpty()) die("committed ids do not match the table:\n  " + String.join("\n  ", wrong));

        // 4. R classes for libraries and extra res packages
        RTxt aaptR = RTxt.read(rtxt);
        Map<String, RTxt> byPkg = new TreeMap<>();
        for (Lib l : libs) if (l.rtxt != null) byPkg.computeIfAbsent(l.pkg, k -> new RTxt()).addAll(RTxt.read(l.rtxt));
        for (var e : extraRes.entrySet()) {
            Map<String, Set<String>> d = new TreeMap<>();
            Set<String> ids = new TreeSet<>();
            scanRes(e.getKey(), d, ids);
            RTxt own = byPkg.computeIfAbsent(e.getValue(), k -> new RTxt());
            d.computeIfAbsent("id", k -> new TreeSet<>()).addAll(ids);
            d.forEach((type, names) -> names.forEach(n -> own.addFromAapt(aaptR, type, javaName(n))));
        }
        int zero = 0;
        byPkg.values().removeIf(r -> r.ints.isEmpty() && r.arrays.isEmpty());                // no resources: no R
        for (var e : byPkg.entrySet()) zero += writeR(e.getKey(), e.getValue(), aaptR);

        Files.writeString(out.resolve("missing-committed.txt"), String.join("\n", missing) + "\n");
        Files.writeString(hashFile, hash);
        System.out.printf("[ResBuild] %d AARs, %d res dirs, %d committed ids pinned and verified, %d committed names not in res "
                        + "(%s), %d R classes in %s (%d fields of resources missing from the table set to 0), %.1f s%n",
                aars.size(), resDirs.size(), pinned.size(), missing.size(), out.resolve("missing-committed.txt"), byPkg.size(), gen,
                zero, (System.currentTimeMillis() - t0) / 1000.0);
    }

    static <T> T die(String msg) { System.err.println("[ResBuild] ERROR: " + msg); System.exit(1); return null; }

    static int swap(int v) {
        if ((v >>> 24) != 0x7f || swapA == swapB) return v;
        int t = (v >> 16) & 0xff;
        return t == swapA ? (v & 0xff00ffff) | swapB << 16 : t == swapB ? (v & 0xff00ffff) | swapA << 16 : v;
    }

    static String javaName(String n) { return n.replaceAll("[.:\\-]", "_"); }

    static int typeOf(Map<String, Map<String, Integer>> c, String type) {
        Map<String, Integer> m = c.get(type);
        return m == null || m.isEmpty() ? 0 : (m.values().iterator().next() >> 16) & 0xff;
    }

    // ---------------------------------------------------------------- inputs
    static List<Path> readAarList() throws IOException {
        List<Path> r = new ArrayList<>();
        for (String s : Files.readString(aarList).split("[:\\n\\r" + File.pathSeparator + "]+"))
            if (!s.isBlank() && s.trim().endsWith(".aar")) r.add(Path.of(s.trim()));
        return r;
    }

    static String inputsHash(String[] args, List<Path> aars) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update((VERSION + String.join("\u0000", args)).getBytes(StandardCharsets.UTF_8));
        for (Path a : aars) md.update((a + ":" + Files.size(a) + ":" + Files.getLastModifiedTime(a)).getBytes(StandardCharsets.UTF_8));
        md.update((fwApk + ":" + Files.size(fwApk)).getBytes(StandardCharsets.UTF_8));
        for (String self : System.getProperty("sun.java.command", "").split(" "))           // this source file, when run as one
            if (self.endsWith("ResBuild.java") && Files.exists(Path.of(self))) { md.update(Files.readAllBytes(Path.of(self))); break; }
        List<Path> trees = new ArrayList<>(List.of(appRes, manifest));
        trees.addAll(extraRes.keySet());
        trees.addAll(committedR);
        for (Path t : trees) {
            if (!Files.exists(t)) continue;
            try (Stream<Path> s = Files.walk(t)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().toList()) {
                    md.update(f.toString().getBytes(StandardCharsets.UTF_8));
                    md.update(Files.readAllBytes(f));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static Map<String, Map<String, Integer>> readFramework() throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", fwApk.toString()).redirectErrorStream(true).start();
        Map<String, Map<String, Integer>> r = new HashMap<>();
        Pattern sp = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:([\\w-]+)/(\\S+): flags=0x([0-9a-f]{8})");
        try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = br.readLine()) != null; ) {
                Matcher m = sp.matcher(line);
                if (m.find() && (Long.parseLong(m.group(4), 16) & 0x40000000L) != 0)
                    r.computeIfAbsent(m.group(2), k -> new HashMap<>()).put(m.group(3), Integer.parseUnsignedInt(m.group(1), 16));
            }
        }
        if (p.waitFor() != 0 || !r.containsKey("attr")) die("cannot read framework resources of " + fwApk);
        return r;
    }

    static boolean fwHas(String type, String name) { return fw.getOrDefault(type, Map.of()).containsKey(name); }

    /** Committed R classes: type -> java name -> id; styleable attrs are added as attrs. */
    static Map<String, Map<String, Integer>> readCommitted() throws IOException {
        Map<String, Map<String, Integer>> r = new TreeMap<>();
        Map<Integer, String> byId = new HashMap<>();
        Pattern tok = Pattern.compile("class\\s+(\\w+)|int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;|int\\s*\\[\\]\\s*(\\w+)\\s*=\\s*\\{([^}]*)\\}");
        for (Path f : committedR) {
            String cls = null;
            Map<String, int[]> arrays = new HashMap<>();
            Map<String, Integer> indexes = new HashMap<>();
            Matcher m = tok.matcher(Files.readString(f).replaceAll("(?s)/\\*.*?\\*/|//[^\\n]*", ""));
            while (m.find()) {
                if (m.group(1) != null) { cls = m.group(1); continue; }
                if (m.group(4) != null) {
                    arrays.put(m.group(4), Arrays.stream(m.group(5).split(",")).map(String::trim).filter(s -> !s.isEmpty())
                            .mapToInt(s -> Long.decode(s).intValue()).toArray());
                } else if ("styleable".equals(cls)) indexes.put(m.group(2), Long.decode(m.group(3)).intValue());
                else addCommitted(r, byId, f, cls, m.group(2), Long.decode(m.group(3)).intValue());
            }
            for (var ie : indexes.entrySet()) {
                String arr = arrays.keySet().stream().filter(a -> ie.getKey().startsWith(a + "_"))
                        .max(Comparator.comparingInt(String::length)).orElse(null);
                if (arr == null || ie.getValue() >= arrays.get(arr).length) continue;
                int id = arrays.get(arr)[ie.getValue()];
                if ((id >>> 24) == 0x7f) addCommitted(r, byId, f, "attr", ie.getKey().substring(arr.length() + 1), id);
            }
        }
        return r;
    }

    static void addCommitted(Map<String, Map<String, Integer>> r, Map<Integer, String> byId, Path f, String type, String name, int id) {
        Integer old = r.computeIfAbsent(type, k -> new TreeMap<>()).putIfAbsent(name, id);
        String prev = byId.putIfAbsent(id, type + "/" + name);
        if ((old != null && old != id) || (prev != null && !prev.equals(type + "/" + name)))
            die(f + ": committed " + type + "/" + name + "=0x" + Integer.toHexString(id) + " conflicts with "
                    + (old != null && old != id ? "0x" + Integer.toHexString(old) : prev));
    }

    // ---------------------------------------------------------------- libraries
    static Lib unpack(Path aar, Path dir) throws IOException {
        Path res = null, rtxt = null;
        String pkg = null;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory() || !(n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) continue;
                Path to = dir.resolve(n).normalize();
                if (!to.startsWith(dir)) continue;
                Matcher v = Pattern.compile("^res/[^/]+-v(\\d+)/").matcher(n);
                if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) continue;     // post-29 folders go
                Files.createDirectories(to.getParent());
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING); }
                if (n.startsWith("res/")) res = dir.resolve("res");
                if (n.equals("R.txt")) rtxt = to;
                if (n.equals("AndroidManifest.xml")) {
                    Matcher pm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(to));
                    if (pm.find()) pkg = pm.group(1);
                }
            }
        }
        if (pkg == null) die(aar + ": no package in AndroidManifest.xml");
        return new Lib(aar.getFileName().toString(), pkg, dir, res, rtxt);
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(f -> Files.isRegularFile(f) && f.toString().endsWith(".xml")).sorted().toList();
        }
    }

    static boolean isValues(Path f) { return f.getParent().getFileName().toString().matches("values(-.*)?"); }

    static void collectMacros(Path res) throws Exception {
        for (Path f : xmlFiles(res)) {
            if (!isValues(f) || !Files.readString(f).contains("<macro")) continue;
            for (Element e : children(parse(f).getDocumentElement())) if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
        }
    }

    static final Pattern FW_REF = Pattern.compile("[@?]\\*?android:(?:([\\w-]+)/)?([\\w.]+)");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");

    /** True if the text points at an @android:/?android: name the framework lacks. */
    static boolean badRef(String s) {
        Matcher m = FW_REF.matcher(s);
        while (m.find()) {
            String type = m.group(1) == null ? "attr" : m.group(1);
            if (!fwHas(type, m.group(2))) return true;
        }
        return false;
    }

    static String expandMacros(String s) {
        for (int guard = 0; s.contains("@macro/") && guard < 10; guard++) {
            s = MACRO_REF.matcher(s).replaceAll(mr -> Matcher.quoteReplacement(
                    Objects.requireNonNullElseGet(macros.get(mr.group(1)), () -> die("undefined macro " + mr.group(1)))));
        }
        return s;
    }

    static void patchRes(Path res) throws Exception {
        for (Path f : xmlFiles(res)) {
            String text = Files.readString(f);
            if (!text.contains("android:") && !text.contains("<macro") && !text.contains("@macro/") && !text.contains("<id ")
                    && !text.contains("%</dimen>")) continue;
            Document d = parse(f);
            boolean changed = isValues(f) ? patchValues(d.getDocumentElement()) : patchXml(d.getDocumentElement());
            if (changed) write(d, f);
        }
    }

    static boolean patchValues(Element root) {
        boolean ch = false;
        for (Element e : children(root)) {
            String tag = e.getTagName(), name = e.getAttribute("name");
            if (tag.equals("macro")) { root.removeChild(e); ch = true; continue; }
            if (tag.equals("id")) { e = rename(e, "item"); e.setAttribute("type", "id"); ch = true; }
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                e = rename(e, "item"); e.setAttribute("type", "dimen"); e.setAttribute("format", "fraction"); ch = true;
            }
            if (name.startsWith("android:") && tag.equals("attr")) {            // top-level android attr: never define
                root.removeChild(e); ch = true; continue;
            }
            for (Element c : children(e)) {
                String cn = c.getAttribute("name");
                if (cn.startsWith("android:") && (c.getTagName().equals("attr") || c.getTagName().equals("item"))) {
                    if (!fwHas("attr", cn.substring(8))) { e.removeChild(c); ch = true; continue; }
                    if (c.getTagName().equals("attr") && c.hasAttribute("format")) { c.removeAttribute("format"); ch = true; }
                }
                ch |= expandText(c);
                if (badRef(c.getTextContent())) { e.removeChild(c); ch = true; }
            }
            ch |= expandText(e);
            if (children(e).isEmpty() && badRef(e.getTextContent())) { root.removeChild(e); ch = true; continue; }
            if (e.hasAttribute("parent")) {
                String par = expandMacros(e.getAttribute("parent"));
                if (!par.equals(e.getAttribute("parent"))) { e.setAttribute("parent", par); ch = true; }
                if (badRef(par)) die("style " + name + " has a parent unknown to the framework: " + par);
            }
        }
        return ch;
    }

    static boolean expandText(Element e) {
        boolean ch = false;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().contains("@macro/")) { n.setNodeValue(expandMacros(n.getNodeValue())); ch = true; }
        return ch;
    }

    static boolean patchXml(Element e) {
        boolean ch = false;
        NamedNodeMap as = e.getAttributes();
        for (int i = as.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) as.item(i);
            String v = a.getValue();
            if (v.contains("@macro/")) { a.setValue(v = expandMacros(v)); ch = true; }
            if ((ANDROID_NS.equals(a.getNamespaceURI()) && !fwHas("attr", a.getLocalName())) || badRef(v)) {
                e.removeAttributeNode(a); ch = true;
            }
        }
        for (Element c : children(e)) {
            if (c.getLocalName() != null && c.getLocalName().equals("attr") && c.getAttribute("name").startsWith("android:")
                    && !fwHas("attr", c.getAttribute("name").substring(8))) { e.removeChild(c); ch = true; continue; }   // aapt:attr
            ch |= patchXml(c);
        }
        return ch;
    }

    /** Lists every framework name in a res tree that API 29 lacks. */
    static void checkFramework(Path res, List<String> bad) throws IOException {
        if (!Files.isDirectory(res)) { bad.add(res + ": no such directory"); return; }
        Pattern attr = Pattern.compile("\\sandroid:(\\w+)\\s*=|name\\s*=\\s*\"android:(\\w+)\"");
        for (Path f : xmlFiles(res)) {
            if (f.getParent().getFileName().toString().startsWith("raw")) continue;
            String s = Files.readString(f).replaceAll("(?s)<!--.*?-->", "");
            Set<String> names = new TreeSet<>();
            Matcher m = FW_REF.matcher(s);
            while (m.find()) if (badRef(m.group())) names.add(m.group());
            m = attr.matcher(s);
            while (m.find()) { String n = m.group(1) != null ? m.group(1) : m.group(2); if (!fwHas("attr", n)) names.add("android:" + n); }
            m = MACRO_REF.matcher(s);
            while (m.find()) names.add(m.group());
            if (!names.isEmpty()) bad.add(f + ": " + names);
        }
    }

    // ---------------------------------------------------------------- res scanning
    static final Pattern PLUS_ID = Pattern.compile("@\\+id/([\\w.]+)");

    /** Adds every resource a res dir defines (type -> real names) and every @+id it declares. */
    static void scanRes(Path res, Map<String, Set<String>> defined, Set<String> ids) throws Exception {
        if (!Files.isDirectory(res)) return;
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path dir : dirs) {
                if (!Files.isDirectory(dir)) continue;
                String type = dir.getFileName().toString().split("-")[0];
                try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
                    for (Path f : files) {
                        String fn = f.getFileName().toString();
                        if (fn.startsWith(".")) continue;
                        if (!type.equals("values")) {
                            add(defined, type, fn.replaceAll("(\\.9)?\\.[^.]*$", ""));
                            if (fn.endsWith(".xml") && !type.equals("raw")) {
                                Matcher m = PLUS_ID.matcher(Files.readString(f));
                                while (m.find()) ids.add(m.group(1));
                            }
                            continue;
                        }
                        if (!fn.endsWith(".xml")) continue;
                        for (Element e : children(parse(f).getDocumentElement())) {
                            String tag = e.getTagName(), name = e.getAttribute("name");
                            String t = switch (tag) {
                                case "item" -> e.getAttribute("type");
                                case "string-array", "integer-array", "array" -> "array";
                                case "declare-styleable" -> "styleable";
                                case "eat-comment", "skip", "public", "java-symbol", "add-resource", "macro" -> "";
                                default -> tag;
                            };
                            if (!t.isEmpty() && !name.isEmpty() && !name.startsWith("android:")) add(defined, t, name);
                            if (t.equals("styleable")) for (Element c : children(e)) {
                                String cn = c.getAttribute("name");
                                if (!cn.startsWith("android:") && (c.hasAttribute("format") || !children(c).isEmpty())) add(defined, "attr", cn);
                            }
                        }
                    }
                }
            }
        }
    }

    static void add(Map<String, Set<String>> m, String type, String name) { m.computeIfAbsent(type, k -> new TreeSet<>()).add(name); }

    // ---------------------------------------------------------------- DOM helpers
    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        try { return dbf.newDocumentBuilder().parse(f.toFile()); }
        catch (Exception e) { return die(f + ": " + e.getMessage()); }
    }

    static void write(Document d, Path f) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(d), new StreamResult(f.toFile()));
    }

    static List<Element> children(Element e) {
        List<Element> r = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) r.add(c);
        return r;
    }

    static Element rename(Element e, String tag) { return (Element) e.getOwnerDocument().renameNode(e, e.getNamespaceURI(), tag); }

    // ---------------------------------------------------------------- binary swap (.ap_)
    static byte[] zipEntry(Path zip, String name) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) { return z.getInputStream(z.getEntry(name)).readAllBytes(); }
    }

    static void swapApk(Path apk) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile z = new ZipFile(apk.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(z.entries())) {
                byte[] b = z.getInputStream(e).readAllBytes();
                if (e.getName().equals("resources.arsc")) b = swapArsc(b);
                else if (b.length > 8 && b[0] == 3 && b[1] == 0 && b[2] == 8 && b[3] == 0) swapXml(b);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32(); crc.update(b);
                    n.setSize(b.length); n.setCompressedSize(b.length); n.setCrc(crc.getValue());
                }
                zo.putNextEntry(n); zo.write(b); zo.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static ByteBuffer le(byte[] b) { return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN); }

    static void swapAt(ByteBuffer bb, int pos) { bb.putInt(pos, swap(bb.getInt(pos))); }

    static boolean isRef(int dataType) { return dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8; }

    static void swapValue(ByteBuffer bb, int v) { if (isRef(bb.get(v + 3) & 0xff)) swapAt(bb, v + 4); }   // Res_value at v

    static void swapXml(byte[] b) {
        ByteBuffer bb = le(b);
        for (int p = bb.getShort(2) & 0xffff; p < b.length; p += bb.getInt(p + 4)) {
            int type = bb.getShort(p) & 0xffff, hs = bb.getShort(p + 2) & 0xffff, size = bb.getInt(p + 4);
            if (type == 0x0180) for (int q = p + hs; q < p + size; q += 4) swapAt(bb, q);
            else if (type == 0x0102) {
                int ext = p + hs, start = bb.getShort(ext + 8) & 0xffff, asz = bb.getShort(ext + 10) & 0xffff, n = bb.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < n; i++) swapValue(bb, ext + start + i * asz + 12);
            } else if (type == 0x0104) swapValue(bb, p + hs + 4);
        }
    }

    static byte[] swapArsc(byte[] b) {
        ByteBuffer bb = le(b);
        for (int p = bb.getShort(2) & 0xffff; p < b.length; p += bb.getInt(p + 4)) {
            if ((bb.getShort(p) & 0xffff) != 0x0200 || bb.getInt(p + 8) != 0x7f) continue;
            int hs = bb.getShort(p + 2) & 0xffff, size = bb.getInt(p + 4);
            int ts = p + bb.getInt(p + 268), offs = ts + (bb.getShort(ts + 2) & 0xffff);   // type string pool: swap the two names
            int o1 = bb.getInt(offs + 4 * (swapA - 1)), o2 = bb.getInt(offs + 4 * (swapB - 1));
            bb.putInt(offs + 4 * (swapA - 1), o2); bb.putInt(offs + 4 * (swapB - 1), o1);
            List<int[]> chunks = new ArrayList<>();                                           // {typeId, start, size}
            int first = -1;
            for (int q = p + hs; q < p + size; q += bb.getInt(q + 4)) {
                int type = bb.getShort(q) & 0xffff, csz = bb.getInt(q + 4);
                if (type != 0x0201 && type != 0x0202) { if (first >= 0) die("unexpected chunk 0x" + Integer.toHexString(type) + " in resources.arsc"); continue; }
                if (first < 0) first = q;
                int id = bb.get(q + 8) & 0xff, nid = id == swapA ? swapB : id == swapB ? swapA : id;
                bb.put(q + 8, (byte) nid);
                chunks.add(new int[]{nid, q, csz});
                if (type == 0x0201) swapEntries(bb, q);
            }
            if (first < 0) continue;
            chunks.sort(Comparator.comparingInt(c -> c[0]));                                  // stable: spec before its types
            byte[] body = new byte[p + size - first];
            int w = 0;
            for (int[] c : chunks) { System.arraycopy(b, c[1], body, w, c[2]); w += c[2]; }
            System.arraycopy(body, 0, b, first, body.length);
        }
        return b;
    }

    static void swapEntries(ByteBuffer bb, int q) {
        int hs = bb.getShort(q + 2) & 0xffff, n = bb.getInt(q + 12), start = q + bb.getInt(q + 16);
        if ((bb.get(q + 9) & 1) != 0) die("sparse type chunk in resources.arsc");
        for (int i = 0; i < n; i++) {
            int off = bb.getInt(q + hs + 4 * i);
            if (off == -1) continue;
            int e = start + off, esz = bb.getShort(e) & 0xffff, flags = bb.getShort(e + 2) & 0xffff;
            if ((flags & 1) == 0) { swapValue(bb, e + esz); continue; }
            swapAt(bb, e + 8);                                                                  // bag parent
            int cnt = bb.getInt(e + 12);
            for (int k = 0, m = e + esz; k < cnt; k++, m += 12) { swapAt(bb, m); swapValue(bb, m + 4); }
        }
    }

    // ---------------------------------------------------------------- reading the final table
    static List<String> strings(ByteBuffer bb, int sp) {
        int n = bb.getInt(sp + 8), flags = bb.getInt(sp + 16), strStart = sp + bb.getInt(sp + 20), offs = sp + (bb.getShort(sp + 2) & 0xffff);
        boolean utf8 = (flags & 0x100) != 0;
        List<String> r = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            int s = strStart + bb.getInt(offs + 4 * i);
            if (utf8) {
                s += (bb.get(s) & 0x80) != 0 ? 2 : 1;                                           // char count
                int len = bb.get(s) & 0xff;
                if ((len & 0x80) != 0) { len = (len & 0x7f) << 8 | bb.get(s + 1) & 0xff; s += 2; } else s++;
                r.add(new String(bb.array(), s, len, StandardCharsets.UTF_8));
            } else {
                int len = bb.getShort(s) & 0xffff;
                if ((len & 0x8000) != 0) { len = (len & 0x7fff) << 16 | bb.getShort(s + 2) & 0xffff; s += 4; } else s += 2;
                r.add(new String(bb.array(), s, len * 2, StandardCharsets.UTF_16LE));
            }
        }
        return r;
    }

    /** id -> "type/name" for package 0x7f. */
    static Map<Integer, String> readTable(byte[] b) {
        ByteBuffer bb = le(b);
        Map<Integer, String> r = new HashMap<>();
        for (int p = bb.getShort(2) & 0xffff; p < b.length; p += bb.getInt(p + 4)) {
            if ((bb.getShort(p) & 0xffff) != 0x0200 || bb.getInt(p + 8) != 0x7f) continue;
            List<String> types = strings(bb, p + bb.getInt(p + 268)), keys = strings(bb, p + bb.getInt(p + 276));
            int size = bb.getInt(p + 4);
            for (int q = p + (bb.getShort(p + 2) & 0xffff); q < p + size; q += bb.getInt(q + 4)) {
                if ((bb.getShort(q) & 0xffff) != 0x0201) continue;
                int id = bb.get(q + 8) & 0xff, hs = bb.getShort(q + 2) & 0xffff, n = bb.getInt(q + 12), start = q + bb.getInt(q + 16);
                for (int i = 0; i < n; i++) {
                    int off = bb.getInt(q + hs + 4 * i);
                    if (off != -1) r.put(0x7f000000 | id << 16 | i, types.get(id - 1) + "/" + keys.get(bb.getInt(start + off + 4)));
                }
            }
        }
        return r;
    }

    // ---------------------------------------------------------------- R classes
    /** An R.txt: type -> name -> value (int) and styleable arrays. */
    static class RTxt {
        final Map<String, Map<String, Integer>> ints = new TreeMap<>();
        final Map<String, int[]> arrays = new TreeMap<>();

        static RTxt read(Path f) throws IOException {
            RTxt r = new RTxt();
            for (String line : Files.readAllLines(f)) {
                String[] w = line.trim().split("\\s+", 4);
                if (w.length < 4) continue;
                if (w[0].equals("int[]")) r.arrays.put(w[2], Arrays.stream(w[3].replaceAll("[{}\\s]", "").split(","))
                        .filter(s -> !s.isEmpty()).mapToInt(s -> Long.decode(s).intValue()).toArray());
                else r.ints.computeIfAbsent(w[1], k -> new TreeMap<>()).put(w[2], Long.decode(w[3]).intValue());
            }
            return r;
        }

        void addAll(RTxt o) {
            o.ints.forEach((t, m) -> ints.computeIfAbsent(t, k -> new TreeMap<>()).putAll(m));
            arrays.putAll(o.arrays);
        }

        /** Takes a name (and, for a styleable, its index fields) straight from aapt's R.txt. */
        void addFromAapt(RTxt a, String type, String name) {
            if (type.equals("styleable")) {
                if (!a.arrays.containsKey(name)) return;
                arrays.put(name, a.arrays.get(name));
                a.ints.getOrDefault("styleable", Map.of()).forEach((n, v) -> { if (a.styleableOf(n) != null && a.styleableOf(n).equals(name)) add("styleable", n, v); });
            } else if (a.ints.getOrDefault(type, Map.of()).containsKey(name)) add(type, name, a.ints.get(type).get(name));
        }

        void add(String type, String name, int v) { ints.computeIfAbsent(type, k -> new TreeMap<>()).put(name, v); }

        String styleableOf(String field) {
            String best = null;
            for (int i = field.indexOf('_'); i > 0; i = field.indexOf('_', i + 1))
                if (arrays.containsKey(field.substring(0, i))) best = field.substring(0, i);
            return best;
        }
    }

    /** Writes one R class; returns the number of fields whose resource is not in the table (value 0). */
    static int writeR(String pkg, RTxt own, RTxt a) throws IOException {
        int zero = 0;
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (var te : own.ints.entrySet()) {
            if (te.getKey().equals("styleable")) continue;
            StringBuilder sb = classes.computeIfAbsent(te.getKey(), k -> new StringBuilder());
            Map<String, Integer> vals = a.ints.getOrDefault(te.getKey(), Map.of());
            for (String n : te.getValue().keySet()) {
                Integer v = vals.get(n);
                if (v == null) zero++;
                sb.append(String.format("        public static final int %s = 0x%08x;%n", n, v == null ? 0 : v));
            }
        }
        Map<String, List<String>> fields = new TreeMap<>();
        for (String f : own.ints.getOrDefault("styleable", Map.of()).keySet()) {
            String s = own.styleableOf(f);
            if (s == null) die(pkg + ": styleable field " + f + " has no array");
            fields.computeIfAbsent(s, k -> new ArrayList<>()).add(f);
        }
        StringBuilder st = new StringBuilder();
        Map<String, Integer> aIdx = a.ints.getOrDefault("styleable", Map.of());
        for (var se : own.arrays.entrySet()) {
            String s = se.getKey();
            int[] aArr = a.arrays.getOrDefault(s, new int[0]);
            Map<String, Integer> idOf = new LinkedHashMap<>();
            TreeSet<Integer> ids = new TreeSet<>(Integer::compareUnsigned);
            for (int id : aArr) ids.add(id);
            for (String f : fields.getOrDefault(s, List.of())) {
                Integer ai = aIdx.get(f);
                int li = own.ints.get("styleable").get(f), id;
                if (ai != null && s.equals(a.styleableOf(f))) id = aArr[ai];
                else if (li < se.getValue().length && (se.getValue()[li] >>> 24) == 0x01) { id = se.getValue()[li]; ids.add(id); }
                else { zero++; continue; }
                idOf.put(f, id);
            }
            List<Integer> sorted = new ArrayList<>(ids);
            st.append("        public static final int[] ").append(s).append(" = {")
                    .append(sorted.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "))).append("};\n");
            for (String f : fields.getOrDefault(s, List.of())) {
                Integer id = idOf.get(f);
                st.append(String.format("        public static final int %s = %d;%n", f, id == null ? -1 : sorted.indexOf(id)));
            }
        }
        if (st.length() > 0) classes.put("styleable", st);
        StringBuilder src = new StringBuilder("/* Generated by buildtools/ResBuild.java from aapt's R.txt. Do not edit. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        classes.forEach((t, body) -> src.append("\n    public static final class ").append(t).append(" {\n        private ").append(t)
                .append("() {}\n").append(body).append("    }\n"));
        src.append("}\n");
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src);
        return zero;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
