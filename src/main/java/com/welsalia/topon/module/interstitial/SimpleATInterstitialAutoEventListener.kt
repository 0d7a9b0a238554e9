/*
 * The interstitial module's adapter over the SDK's ATInterstitialAutoEventListener, giving its
 * show, click and close events defaults.
 */
package com.welsalia.topon.module.interstitial

import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitialAutoEventListener

/**
 * Gives every interstitial event an empty default so callers override only the events they need.
 */
interface SimpleATInterstitialAutoEventListener : ATInterstitialAutoEventListener {
    override fun onInterstitialAdShow(adInfo: ATAdInfo?) {}

    override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {}

    /**
     * Close does nothing by default, so a caller that must act after the ad closes has to override
     * it.
     */
    override fun onInterstitialAdClose(adInfo: ATAdInfo?) {}
}
