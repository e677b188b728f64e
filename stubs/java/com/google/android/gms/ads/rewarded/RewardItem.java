// Stand-in for Google Mobile Ads' RewardItem (play-services-ads-api not served): type only.
package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads' RewardItem (the ads SDK is not in this build); the app only
 * names the type.
 */
public interface RewardItem {
}
