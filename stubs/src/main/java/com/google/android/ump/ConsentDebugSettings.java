// Stand-in for the User Messaging Platform's debug settings (not served here): the stand-in asks
// no server, so the debug geography and test device ids it is given change nothing and are not kept.
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_EEA = 1;

        private DebugGeography() {
        }
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
