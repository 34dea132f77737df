import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step: flattens the classes of each AAR (classes.jar and libs/*.jar) into a class folder,
 * since Maven cannot put an .aar on a classpath. Arguments come in pairs: a file listing AAR paths
 * (as written by dependency:build-classpath) and the folder to unpack them into. A pair's AARs that
 * an earlier pair already listed are skipped, so test-scope AARs land only in the test folder.
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Set<String> done = new HashSet<>();
        // Arguments are read in pairs, so an odd trailing argument is ignored.
        for (int i = 0; i + 1 < args.length; i += 2) {
            Path out = Paths.get(args[i + 1]);
            List<String> aars = new ArrayList<>();
            // Entries may be separated by ':' or newlines. The trim drops the file's trailing
            // newline, so the last path still ends in ".aar".
            for (String p : Files.readString(Paths.get(args[i])).trim().split("[:\n]")) {
                // done.add is false for a path seen earlier in this pair or in any earlier pair,
                // so each AAR is unpacked only once.
                if (p.endsWith(".aar") && done.add(p)) aars.add(p);
            }
            Path stamp = out.resolve(".aars-unpacked");
            String key = String.join("\n", aars);
            // An unchanged AAR list means the folder is already current. done still holds the
            // list, so later pairs skip these AARs all the same.
            if (Files.exists(stamp) && Files.readString(stamp).equals(key)) continue;
            for (String aar : aars) unpackAar(Paths.get(aar), out);
            // With no AARs nothing above creates the folder, and the stamp cannot be written
            // without it.
            Files.createDirectories(out);
            // The stamp is written last, so an interrupted run unpacks the pair again next time.
            Files.writeString(stamp, key);
            System.out.println("Unpacked " + aars.size() + " AARs into " + out);
        }
    }

    static void unpackAar(Path aar, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        unpackJar(jar, out);
                    }
                }
            }
        }
    }

    static void unpackJar(ZipInputStream jar, Path out) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Every jar writes into one shared folder. Only Kotlin module metadata and service
            // registrations are kept from META-INF, and module-info.class is dropped.
            boolean keep = !e.isDirectory() && !n.equals("module-info.class")
                    && (!n.startsWith("META-INF/") || n.endsWith(".kotlin_module") || n.startsWith("META-INF/services/"));
            if (!keep) continue;
            Path target = out.resolve(n).normalize();
            // A name such as "../x" resolves outside out; such entries are skipped.
            if (!target.startsWith(out.normalize())) continue;
            Files.createDirectories(target.getParent());
            // A file from a later jar overwrites one of the same name from an earlier jar.
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
