// Stand-in for the ad SDK's ATRewardVideoAutoLoadListener for this project: not the real SDK; load callbacks per placement.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
