// Stand-in for the User Messaging Platform's consent form types (not served here); the stand-in
// never needs a form, so only the dismissal callback exists.
package com.google.android.ump;

public final class ConsentForm {
    private ConsentForm() {
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
