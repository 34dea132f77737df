// Stand-in for the Google Mobile Ads SDK's reward item (not served here).
package com.google.android.gms.ads.rewarded;

/**
 * Declares no getAmount or getType, unlike the SDK's RewardItem.
 */
public interface RewardItem {
}
