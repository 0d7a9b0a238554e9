/*
 * The banner module's adapter over the SDK's ATBannerListener.
 */
package com.welsalia.topon.module.banner

import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * Gives every banner callback an empty default so callers override only the events they need.
 */
interface SimpleATBannerListener : ATBannerListener {
    override fun onBannerLoaded() {}

    /**
     * With this default, failed loads and failed auto-refreshes pass silently; override this
     * method and onBannerAutoRefreshFail to react to them.
     */
    override fun onBannerFailed(adError: AdError?) {}

    override fun onBannerClicked(adInfo: ATAdInfo?) {}

    override fun onBannerShow(adInfo: ATAdInfo?) {}

    override fun onBannerClose(adInfo: ATAdInfo?) {}

    override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {}

    override fun onBannerAutoRefreshFail(adError: AdError?) {}
}
