// Stand-in for the User Messaging Platform's request parameters (not served here); the stand-in
// asks no server, so they keep nothing.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
