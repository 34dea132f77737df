// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), which is not served here.
// Recorded exceptions are written to the log only; nothing is kept or sent.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recordException (stand-in, not sent)", throwable);
    }
}
