// Stand-in for Firebase Remote Config's settings (not served here). The stand-in reads a local
// settings file on each fetch, so there is no fetch interval to honour.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
