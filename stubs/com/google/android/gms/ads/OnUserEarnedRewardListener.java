// Stand-in for the AdMob OnUserEarnedRewardListener: told of the reward when a stub rewarded ad is
// shown.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
