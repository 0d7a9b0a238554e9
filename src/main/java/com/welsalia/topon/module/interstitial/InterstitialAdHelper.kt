package com.welsalia.topon.module.interstitial

import android.app.Activity
import com.welsalia.topon.module.common.PageState
import com.welsalia.topon.module.common.PageStateProvider
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener

class InterstitialAdHelper constructor(
    private val mActivity: Activity,
    private val mPageStateProvider: PageStateProvider,
    private val mATInterstitialAutoEventListener: SimpleATInterstitialAutoEventListener? = null
) {

    /**
     * Placement ids this helper registered with the shared ATInterstitialAutoAd. When the set is
     * empty, init has not been called yet.
     */
    private val mAutoLoadInterstitialAdPlacementIdSet = mutableSetOf<String>()

    fun show() {

    }

    /**
     * Set when autoShow found no ready ad for mNeedShowPlacementId. Only that placement's load
     * callback shows it, at most once, and clears the flag.
     */
    private var mNeedShow = false
    private var mNeedShowPlacementId: String? = null

    /** Each placement's load listener, from its latest autoShow call. */
    private val mLoadListeners = mutableMapOf<String?, ATInterstitialAutoLoadListener?>()

    /**
     * 自动加载并显示插屏广告；广告未就绪时，加载完成且页面在前台时再显示
     */
    fun autoShow(
        placementId: String,
        csjImageWidth: Int? = null,
        mATInterstitialAutoLoadListener: ATInterstitialAutoLoadListener? = null
    ) {
        if (csjImageWidth != null) {
            ATInterstitialAutoAd.setLocalExtra(
                placementId,
                mapOf(
                    "key_width" to csjImageWidth,
                )
            )
        }


        // Only the first placement goes through init with this listener. Later ones are only
        // added. The callback shows the pending placement once it finished loading.
        mLoadListeners[placementId] = mATInterstitialAutoLoadListener
        if (mAutoLoadInterstitialAdPlacementIdSet.isEmpty()) {
            mAutoLoadInterstitialAdPlacementIdSet.add(placementId)
            ATInterstitialAutoAd.init(mActivity, arrayOf(placementId),
                object : ATInterstitialAutoLoadListener {
                    override fun onInterstitialAutoLoaded(p0: String?) {
                        // An ad that loads in the background, with no pending show or for another
                        // placement is kept for a later autoShow.
                        if (mNeedShow && p0 == mNeedShowPlacementId && mPageStateProvider.getPageState() == PageState.FOREGROUND) {
                            ATInterstitialAutoAd.show(
                                mActivity,
                                p0,
                                mATInterstitialAutoEventListener
                            )
                        }
                        if (p0 == mNeedShowPlacementId) mNeedShow = false
                        mLoadListeners[p0]?.onInterstitialAutoLoaded(p0)
                    }

                    override fun onInterstitialAutoLoadFail(p0: String?, p1: AdError?) {
                        mLoadListeners[p0]?.onInterstitialAutoLoadFail(p0, p1)
                    }
                }
            )
        }

        if (!mAutoLoadInterstitialAdPlacementIdSet.contains(placementId)) {
            mAutoLoadInterstitialAdPlacementIdSet.add(placementId)
            ATInterstitialAutoAd.addPlacementId(placementId)
        }

        // A ready ad is shown now. Otherwise showing waits for the load callback.
        mNeedShow = !ATInterstitialAutoAd.isAdReady(placementId)
        mNeedShowPlacementId = placementId

        if (!mNeedShow) {
            ATInterstitialAutoAd.show(
                mActivity,
                placementId,
                mATInterstitialAutoEventListener
            )
        }

    }

    fun removeAutoShow(placementId: String) {
        mAutoLoadInterstitialAdPlacementIdSet.remove(placementId)
        ATInterstitialAutoAd.removePlacementId(placementId)
    }

    /**
     * After clear, the next autoShow calls init again.
     */
    fun release() {
        mAutoLoadInterstitialAdPlacementIdSet.forEach() {
            ATInterstitialAutoAd.removePlacementId(it)
        }
        mAutoLoadInterstitialAdPlacementIdSet.clear()
    }

}
