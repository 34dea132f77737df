// Stand-in for the Google Mobile Ads SDK's load error (not served here). Every load in the
// stand-in ends with a no-fill error delivered on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /** Posts a no-fill answer on the main looper, where the SDK delivers its callbacks. */
    public static void postNoFill(java.util.function.Consumer<LoadAdError> onFailed) {
        // Unlike the SDK's error, this one has no code that marks it as no fill.
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(new LoadAdError()));
    }
}
