// Stand-in for the Google Mobile Ads SDK's load error (not served here). Every load in the
// stand-in ends with noFill(): code 3, "No fill", delivered on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The stand-in's only answer to a load: no ad to serve. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill", "com.google.android.gms.ads");
    }

    /** Posts a no-fill answer on the main looper, where the SDK delivers its callbacks. */
    public static void postNoFill(java.util.function.Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(noFill()));
    }
}
