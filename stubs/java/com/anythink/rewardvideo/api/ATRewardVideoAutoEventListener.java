// Stand-in for the ad SDK's ATRewardVideoAutoEventListener for this project: not the real SDK; play callbacks.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;

public interface ATRewardVideoAutoEventListener {
    void onRewardedVideoAdPlayStart(ATAdInfo adInfo);

    void onReward(ATAdInfo adInfo);

    void onRewardedVideoAdClosed(ATAdInfo adInfo);
}
