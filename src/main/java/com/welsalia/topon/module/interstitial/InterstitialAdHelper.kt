package com.welsalia.topon.module.interstitial

import android.app.Activity
import com.welsalia.topon.module.common.PageState
import com.welsalia.topon.module.common.PageStateProvider
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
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
     * Set when autoShow found no ready ad. The load callback shows at most once and always clears
     * it.
     */
    private var mNeedShow = false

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
        // added. The callback shows the placement that finished loading.
        if (mAutoLoadInterstitialAdPlacementIdSet.isEmpty()) {
            mAutoLoadInterstitialAdPlacementIdSet.add(placementId)
            ATInterstitialAutoAd.init(mActivity, arrayOf(placementId),
                object : ATInterstitialAutoLoadListener {
                    override fun onInterstitialAutoLoaded(p0: String?) {
                        // An ad that loads in the background or with no pending show is kept for a
                        // later autoShow.
                        if (mNeedShow && mPageStateProvider.getPageState() == PageState.FOREGROUND) {
                            ATInterstitialAutoAd.show(
                                mActivity,
                                p0,
                                mATInterstitialAutoEventListener as ATInterstitialAutoEventListener?
                            )
                        }
                        mNeedShow = false
                        mATInterstitialAutoLoadListener?.onInterstitialAutoLoaded(p0)
                    }

                    override fun onInterstitialAutoLoadFail(p0: String?, p1: AdError?) {
                        mATInterstitialAutoLoadListener?.onInterstitialAutoLoadFail(p0, p1)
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

        if (!mNeedShow) {
            ATInterstitialAutoAd.show(
                mActivity,
                placementId,
                mATInterstitialAutoEventListener as ATInterstitialAutoEventListener?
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
