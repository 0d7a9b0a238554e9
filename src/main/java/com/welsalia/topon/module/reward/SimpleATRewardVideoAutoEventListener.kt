/*
 * The rewarded-video module's adapter over the SDK's ATRewardVideoAutoEventListener.
 */
package com.welsalia.topon.module.reward

import com.anythink.core.api.ATAdInfo
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

/**
 * Gives every rewarded-video event an empty default so callers override only the events they need.
 */
interface SimpleATRewardVideoAutoEventListener : ATRewardVideoAutoEventListener {
    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {}

    /**
     * onReward does nothing by default, so a caller that grants a reward must override it.
     */
    override fun onReward(adInfo: ATAdInfo?) {}

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {}
}
