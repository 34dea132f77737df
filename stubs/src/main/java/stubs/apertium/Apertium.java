// Stand-in support: machine translation by Debian's apertium CLI, used by the ML Kit translate
// stand-ins. ML Kit's two-letter codes map to apertium's three-letter ones through java.util.Locale;
// only the pairs installed on this machine (apertium -l) translate.
package stubs.apertium;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import stubs.Cli;

public final class Apertium {
    private static final String EXE = "apertium";
    private static volatile Set<String> pairs;

    private Apertium() {
    }

    /** Installed translation modes "src-tgt" with three-letter codes ("eng-spa"). */
    public static Set<String> installedPairs() {
        Set<String> p = pairs;
        if (p == null) {
            p = new LinkedHashSet<>();
            try {
                String out = new String(Cli.run(Arrays.asList(EXE, "-l"), null, null, 60), StandardCharsets.UTF_8);
                for (String line : out.split("\n")) {
                    String mode = line.trim();
                    if (mode.matches("[a-z]{2,3}-[a-z]{2,3}")) p.add(mode);
                }
            } catch (IOException e) {
                // no apertium: no pair translates
            }
            pairs = p = Collections.unmodifiableSet(p);
        }
        return p;
    }

    /** Two-letter codes of every language on either side of an installed pair. */
    public static Set<String> languages() {
        Set<String> langs = new TreeSet<>();
        for (String pair : installedPairs()) {
            for (String code : pair.split("-")) {
                String two = toTwoLetter(code);
                if (two != null) langs.add(two);
            }
        }
        return langs;
    }

    /** The apertium mode for the two ML Kit codes, or null when it is not installed. */
    public static String mode(String source, String target) {
        String mode = toThreeLetter(source) + "-" + toThreeLetter(target);
        return installedPairs().contains(mode) ? mode : null;
    }

    public static String translate(String mode, String text) throws IOException {
        byte[] out = Cli.run(Arrays.asList(EXE, "-u", mode), text.getBytes(StandardCharsets.UTF_8), null, 300);
        String result = new String(out, StandardCharsets.UTF_8);
        if (!text.endsWith("\n") && result.endsWith("\n")) result = result.substring(0, result.length() - 1);
        return result;
    }

    static String toThreeLetter(String code) {
        try {
            return new Locale(code).getISO3Language();
        } catch (java.util.MissingResourceException e) {
            return code;
        }
    }

    static String toTwoLetter(String code) {
        if (code.length() == 2) return code;
        for (String two : Locale.getISOLanguages()) {
            if (toThreeLetter(two).equals(code)) return two;
        }
        return null;
    }
}
