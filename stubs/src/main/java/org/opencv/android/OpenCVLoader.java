// Stand-in for OpenCV's Android loader (org.opencv.android is Android-only): loads the native
// library that the served org.openpnp:opencv jar carries for this machine.
package org.opencv.android;

public class OpenCVLoader {
    private static volatile boolean loaded;

    private OpenCVLoader() {
    }

    /** Loads the OpenCV natives; false when they cannot be loaded here. */
    public static synchronized boolean initDebug() {
        if (loaded) return true;
        try {
            nu.pattern.OpenCV.loadLocally();
            loaded = true;
        } catch (Throwable t) {
            System.err.println("OpenCV natives not loaded: " + t);
        }
        return loaded;
    }
}
