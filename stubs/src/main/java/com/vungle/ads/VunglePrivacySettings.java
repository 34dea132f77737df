// Stand-in for Vungle's privacy settings (com.vungle.ads), which are not served here. There is no
// Vungle mediation in this build, so the GDPR status reaches no one.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private VunglePrivacySettings() {
    }

    /**
     * Empty here: the status is dropped, where Vungle's SDK stores it.
     */
    public static void setGDPRStatus(boolean optIn, String consentMessageVersion) {
    }
}
