// Stand-in for the Google Mobile Ads SDK's native ad options (not served here).
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;

    private NativeAdOptions() {
    }

    public static final class Builder {
        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
