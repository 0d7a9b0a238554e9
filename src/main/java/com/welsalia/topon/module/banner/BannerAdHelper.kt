/*
 * Creates banner ad views in containers that callers supply, and records each one so they can all
 * be removed together. show builds an ATBannerView, sizes it from the given or screen-derived
 * dimensions and relays every listener callback to an optional SimpleATBannerListener. It then
 * attaches the view, starts the load and records it. release detaches and destroys every recorded
 * view and empties the list, so show may be called many times before one release.
 */
package com.welsalia.topon.module.banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

class BannerAdHelper constructor(
    private val mActivity: Activity
) {

    /**
     * Every banner view created by show, kept until release.
     */
    private val mBannerViewList = mutableListOf<ATBannerView>()

    /**
     * 请确保调用 [release] 方法来释放该广告，在 Activity 的 onDestroy 或. Fragment 的 onDestroyView 方法中调用
     *
     * 默认广告的宽度为屏幕宽度，高度为 宽度/5
     *
     * @param adContainer 承载广告的容器
     */
    fun show(
        adContainer: FrameLayout,
        placementId: String,
        height: Int? = null,
        width: Int? = null,
        simpleATBannerListener: SimpleATBannerListener? = null,
    ) {

        val bannerView = ATBannerView(mActivity)
        // Width defaults to the screen width in pixels and height to width / 5 with integer
        // division, so 1080 px wide gives 216 px tall. Both reach the SDK as local extras before
        // loadAd.
        val mWidth = width ?: mActivity.resources.displayMetrics.widthPixels
        bannerView.setLocalExtra(
            mapOf(
                "key_width" to mWidth,
                "key_height" to (height ?: mWidth / 5),
            )
        )
        bannerView.setPlacementId(placementId)
        // Each callback is passed on unchanged; when no listener is given, the events are dropped.
        bannerView.setBannerAdListener(object : ATBannerListener {
            override fun onBannerLoaded() {
                simpleATBannerListener?.onBannerLoaded()
            }

            override fun onBannerFailed(p0: AdError?) {
                simpleATBannerListener?.onBannerFailed(p0)
            }

            override fun onBannerClicked(p0: ATAdInfo?) {
                simpleATBannerListener?.onBannerClicked(p0)
            }

            override fun onBannerShow(p0: ATAdInfo?) {
                simpleATBannerListener?.onBannerShow(p0)
            }

            override fun onBannerClose(p0: ATAdInfo?) {
                simpleATBannerListener?.onBannerClose(p0)
            }

            override fun onBannerAutoRefreshed(p0: ATAdInfo?) {
                simpleATBannerListener?.onBannerAutoRefreshed(p0)
            }

            override fun onBannerAutoRefreshFail(p0: AdError?) {
                simpleATBannerListener?.onBannerAutoRefreshFail(p0)
            }

        })

        adContainer.addView(bannerView)

        bannerView.loadAd()

        // The view is recorded whatever the load result, so release still destroys views whose
        // load failed.
        mBannerViewList.add(bannerView)
    }

    /**
     * activity或者fragment结束时调用该方法
     */
    fun release() {
        // The nullable cast skips removeView for views that have no parent, but those views are
        // still destroyed.
        mBannerViewList.forEach {
            (it.parent as ViewGroup?)?.removeView(it)
            it.destroy()
        }
        // After clearing, a second release does nothing and later show calls start a fresh list.
        mBannerViewList.clear()
    }

}
