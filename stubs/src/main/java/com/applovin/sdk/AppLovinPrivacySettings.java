// Stand-in for AppLovin's privacy settings (com.applovin.sdk), which are not served here. There is
// no AppLovin mediation in this build, so the consent flag reaches no one.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {
    }

    /**
     * Empty body: the consent flag is dropped, whereas AppLovin's SDK records it.
     */
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
    }
}
