// Stand-in for the Google Mobile Ads SDK's initialisation status (not served here); the stand-in
// has no mediation adapters, so there is nothing to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
