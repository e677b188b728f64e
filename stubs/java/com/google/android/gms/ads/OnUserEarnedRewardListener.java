// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (play-services-ads-api not served): never called, no reward is earned.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (the ads SDK is not in this build).
 * The app's ad stand-ins never call it: no reward is ever earned.
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
