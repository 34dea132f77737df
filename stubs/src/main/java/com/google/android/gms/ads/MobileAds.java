// Stand-in for the Google Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds),
// which is not served here. Initialisation completes at once; no ad network is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** The stand-in sends no requests, so the configuration (test devices) changes nothing. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
