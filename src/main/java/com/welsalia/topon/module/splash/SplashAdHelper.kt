/*
 * Loads and shows splash ads for one placement and can preload the next ad. Construction creates
 * the ATSplashAd with an internal listener, enters the ad scenario and marks a show as wanted.
 * show() records the container and sizes, then either shows a ready ad or starts a load that the
 * listener shows once it arrives. After a show or a failed load, loadNext starts one more load
 * when the caller asked for it, with auto-show turned off so the preloaded ad waits for the next
 * show(). Every event goes on to the optional caller listener, and release detaches the SDK
 * listeners.
 */
package com.welsalia.topon.module.splash

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager
import com.welsalia.topon.module.common.PageState
import com.welsalia.topon.module.common.PageStateProvider
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.anythink.splashad.api.ATSplashSkipInfo

class SplashAdHelper constructor(
    private val mActivity: Activity,
    private val mPageStateProvider: PageStateProvider,
    mDefaultConfig: String,
    mPlacementId: String,
    mScenarioId: String? = null,
    mTimeout: Int = 5000,
    mATSplashAdListener: SimpleATSplashAdListener? = null,
    private val mSkipInfo: ATSplashSkipInfo? = null
) {

    private val mAtSplashAdListener = object : ATSplashAdListener {
        override fun onAdLoaded(isTimeout: Boolean) {
            // Auto-show needs all four conditions, so a load reported as timed out, or a preload
            // started by loadNext, is never shown from here.
            if (mPageStateProvider.pageState == PageState.FOREGROUND && mSplashAd.isAdReady && !isTimeout && mNeedShowAd) {
                if (mSkipInfo != null) {
                    mSplashAd.show(mActivity, mAdContainer, mSkipInfo)
                } else {
                    mSplashAd.show(mActivity, mAdContainer)
                }
            }
            // Runs whether or not the ad was shown, before the caller hears of the load.
            loadNext()
            mATSplashAdListener?.onAdLoaded(isTimeout)
        }

        override fun onAdLoadTimeout() {
            mATSplashAdListener?.onAdLoadTimeout()
        }

        override fun onNoAdError(adError: AdError?) {
            // A failed load still triggers the requested preload, so the next show() may find an
            // ad ready.
            loadNext()
            mATSplashAdListener?.onNoAdError(adError)
        }

        override fun onAdShow(adInfo: ATAdInfo?) {
            mATSplashAdListener?.onAdShow(adInfo)
        }

        override fun onAdClick(adInfo: ATAdInfo?) {
            mATSplashAdListener?.onAdClick(adInfo)
        }

        override fun onAdDismiss(adInfo: ATAdInfo?, atSplashAdExtraInfo: ATSplashAdExtraInfo?) {
            mATSplashAdListener?.onAdDismiss(adInfo, atSplashAdExtraInfo)
        }
    }

    private val mSplashAd: ATSplashAd = ATSplashAd(
        mActivity,
        mPlacementId,
        mAtSplashAdListener,
        mTimeout,
        mDefaultConfig
    )

    private var mAdContainer: ViewGroup? = null
    /**
     * Set by each show() call and cleared by loadNext, so at most one preload follows each show()
     * request.
     */
    private var mNeedLoadNext = false
    /**
     * Gates the automatic show in onAdLoaded: true for loads meant to be shown, false for
     * preloads.
     */
    private var mNeedShowAd = false

    /**
     * Runs after the property initializers, so mSplashAd already exists here.
     */
    init {
        ATSplashAd.entryAdScenario(mPlacementId, mScenarioId)
        mNeedShowAd = true
    }

    fun show(
        adContainer: ViewGroup, needLoadNext: Boolean = false, width: Int? = null,
        height: Int? = null
    ) {
        mAdContainer = adContainer
        val gotWidth = width ?: mActivity.resources.displayMetrics.widthPixels
        // 未指定高度时使用屏幕的真实高度
        val gotHeight = height ?: (mActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let {
                val point = Point()
                it.defaultDisplay.getRealSize(point)
                point.y
            }
        // The size extras are set before both the show and the load paths below, so either one
        // uses them.
        mSplashAd.setLocalExtra(
            mapOf(
            "key_width" to gotWidth,
            "key_height" to gotHeight
        ))
        mNeedLoadNext = needLoadNext
        // Example: with needLoadNext true and a ready ad, it shows now, then loadNext clears both
        // flags and loads again; that load's onAdLoaded neither shows nor preloads.
        if (mSplashAd.isAdReady) {
            if (mSkipInfo != null) {
                mSplashAd.show(mActivity, adContainer, mSkipInfo)
            } else {
                mSplashAd.show(mActivity, adContainer)
            }
            loadNext()
        } else {
            // Not ready: this load is shown by onAdLoaded, which then calls loadNext.
            mSplashAd.loadAd()
            mNeedShowAd = true
        }
    }

    private fun loadNext() {
        if (mNeedLoadNext) {
            mNeedLoadNext = false
            mNeedShowAd = false
            mSplashAd.loadAd()
        }
    }

    /**
     * Afterwards the SDK has no listener to call, so no events reach the caller listener and no
     * automatic show or preload happens.
     */
    fun release() {
        mSplashAd.setAdListener(null)
        mSplashAd.setAdDownloadListener(null)
        mSplashAd.setAdSourceStatusListener(null)
    }
}
