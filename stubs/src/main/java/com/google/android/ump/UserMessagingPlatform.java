// Stand-in for Google's User Messaging Platform (com.google.android.ump), which is not served
// here. There is no consent form to show: the consent information update succeeds at once, no form
// is required, and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static volatile ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            synchronized (UserMessagingPlatform.class) {
                if (consentInformation == null) consentInformation = new ConsentInformation();
            }
        }
        return consentInformation;
    }

    /** No form is required, so the listener hears at once (on the main looper) that nothing failed. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
