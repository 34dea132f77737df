// Stand-in for ML Kit's DownloadConditions (com.google.mlkit is not served): models here are
// installed packages, so no condition applies.
package com.google.mlkit.common.model;

public class DownloadConditions {
    private DownloadConditions() {
    }

    /**
     * Has no requireWifi or other conditions, unlike ML Kit's builder.
     */
    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
