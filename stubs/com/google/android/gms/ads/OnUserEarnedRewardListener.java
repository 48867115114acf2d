// Stand-in for the Google Mobile Ads SDK's reward listener (see AdRequest).
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(Object rewardItem);
}
