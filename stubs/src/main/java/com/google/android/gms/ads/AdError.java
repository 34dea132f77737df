// Stand-in for the Google Mobile Ads SDK's error type (not served here).
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdError, this one has no code, message or domain.
 */
public class AdError {
}
