/*
 * Shows rewarded video ads from placements kept loading by ATRewardVideoAutoAd, either at once or
 * as soon as an ad loads. The first autoShow call starts the auto-loader with one shared load
 * listener, and later calls add their placements to it. A call whose ad is not ready records a
 * pending show, which the shared listener carries out when that placement loads while the page is
 * in the foreground. Load results go on to the listener registered for each placement.
 * removeAutoShow and release take placements out of the auto-loader.
 */
package com.welsalia.topon.module.reward

import android.app.Activity
import com.welsalia.topon.module.common.PageState
import com.welsalia.topon.module.common.PageStateProvider
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener

class RewardAdHelper constructor(
    private val mActivity: Activity,
    private val mPageStateProvider: PageStateProvider,
    private val mATRewardVideoAutoEventListener: SimpleATRewardVideoAutoEventListener? = null
) {
    /**
     * Placements currently handed to the auto-loader; while it is empty, the next autoShow starts
     * the auto-loader again, including after release.
     */
    private val mAutoLoadRewardAdPlacementIdSet = mutableSetOf<String>()

    /** Set when autoShow found no ready ad for mNeedShowPlacementId. */
    private var mNeedShow: Boolean = false
    private var mNeedShowPlacementId: String? = null

    /** Each placement's load listener, from its latest autoShow call. */
    private val mLoadListeners = mutableMapOf<String?, ATRewardVideoAutoLoadListener?>()

    /**
     * 自动播放激励视频
     */
    fun autoShow(placementId: String, mATRewardVideoAutoLoadListener: ATRewardVideoAutoLoadListener? = null) {
        // Stored before init so that the shared listener created below can already find this
        // placement's listener.
        mLoadListeners[placementId] = mATRewardVideoAutoLoadListener
        if (mAutoLoadRewardAdPlacementIdSet.isEmpty()) {
            mAutoLoadRewardAdPlacementIdSet.add(placementId)
            ATRewardVideoAutoAd.init(
                mActivity,
                arrayOf(placementId),
                object : ATRewardVideoAutoLoadListener {
                    override fun onRewardVideoAutoLoaded(loadedPlacementId: String?) {
                        // Shows on load only when a show is pending for this placement and the page
                        // is in the foreground; its load then clears the flag so later loads do not
                        // pop up an ad.
                        if (mNeedShow && loadedPlacementId == mNeedShowPlacementId && mPageStateProvider.pageState == PageState.FOREGROUND) {
                            ATRewardVideoAutoAd.show(
                                mActivity, loadedPlacementId, mATRewardVideoAutoEventListener
                            )
                        }
                        if (loadedPlacementId == mNeedShowPlacementId) mNeedShow = false
                        mLoadListeners[loadedPlacementId]?.onRewardVideoAutoLoaded(loadedPlacementId)
                    }

                    // This parameter hides the outer placementId, so the lookup uses the placement
                    // that failed.
                    override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {
                        mLoadListeners[placementId]?.onRewardVideoAutoLoadFail(placementId, adError)
                    }
                })
        }
        // On the first call init has just added the id, so this only runs for placements new to a
        // loader that is already running.
        if (!mAutoLoadRewardAdPlacementIdSet.contains(placementId)) {
            mAutoLoadRewardAdPlacementIdSet.add(placementId)
            ATRewardVideoAutoAd.addPlacementId(placementId)
        }
        // A ready ad gives false and is shown at once; an unready one gives true and waits for the
        // load callback. Only one placement can be pending: a later call replaces the earlier id.
        mNeedShow = !ATRewardVideoAutoAd.isAdReady(placementId)
        mNeedShowPlacementId = placementId
        if (!mNeedShow) {
            ATRewardVideoAutoAd.show(mActivity, placementId, mATRewardVideoAutoEventListener)
        }
    }

    /**
     * 取消自动播放激励视频
     */
    fun removeAutoShow(placementId: String) {
        // The placement's entry in mLoadListeners is kept.
        mAutoLoadRewardAdPlacementIdSet.remove(placementId)
        ATRewardVideoAutoAd.removePlacementId(placementId)
    }

    fun show() {

    }

    fun release() {
        mAutoLoadRewardAdPlacementIdSet.forEach {
            ATRewardVideoAutoAd.removePlacementId(it)
        }
        // Emptying the set makes the next autoShow start the auto-loader again.
        mAutoLoadRewardAdPlacementIdSet.clear()
    }
}
