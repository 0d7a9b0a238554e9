/*
 * Requests native ads into a given ATNativeAdView and keeps the ones it renders, so their
 * lifecycle can follow the host page. show creates an ATNative, sets size extras on it and starts
 * the request. Its load callback works only while the page state provider reports foreground: it
 * takes the ad, renders it, prepares it and records it. onResume and onPause forward to each
 * recorded ad, and release destroys them all and empties the list.
 */
package com.welsalia.topon.module.nativee

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.welsalia.topon.module.common.PageState
import com.welsalia.topon.module.common.PageStateProvider
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.NativeAd

class NativeAdHelper constructor(
    private val mActivity: Activity,
    private val mPageStateProvider: PageStateProvider
) {

    /**
     * Ads rendered by show and not yet closed or released.
     */
    private val mNativeAdList: MutableList<NativeAd> = mutableListOf()

    fun show(
        placementId: String,
        atNativeAdView: ATNativeAdView,
        width: Int? = null,
        height: Int? = null,
        selfRenderView: View? = null,
    ) {
        // Declared as a nullable var first so that the listener passed to the constructor can
        // reach the instance; it is assigned before makeAdRequest, so the load callback sees it
        // set.
        var atNative: ATNative? = null
        atNative =
            ATNative(mActivity, placementId, object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    // An ad that loads while the page is not in the foreground is neither rendered
                    // nor recorded, so this helper never resumes, pauses or destroys it.
                    if (mPageStateProvider.getPageState() == PageState.FOREGROUND) {

                        // Nothing is rendered or recorded if the SDK returns no ad.
                        val nativeAd = atNative?.getNativeAd() ?: return

                        // Express ads render without a custom view. Their close button removes the
                        // view, destroys the ad and stops tracking it. Self-rendered ads are rendered only when
                        // selfRenderView is given, but prepare always runs.
                        if (nativeAd.isNativeExpress) {
                            nativeAd.setDislikeCallbackListener(object :
                                ATNativeDislikeListener() {
                                override fun onAdCloseButtonClick(
                                    view: ATNativeAdView?,
                                    atAdInfo: ATAdInfo?,
                                ) {
                                    (view?.parent as? ViewGroup)?.removeView(view)
                                    nativeAd.destory()
                                    mNativeAdList.remove(nativeAd)
                                }

                            })
                            nativeAd.renderAdContainer(atNativeAdView, null)
                        } else if (selfRenderView != null) {
                            nativeAd.renderAdContainer(atNativeAdView, selfRenderView)
                        }

                        val nativePrepareInfo = ATNativePrepareExInfo()
                        nativeAd.prepare(atNativeAdView, nativePrepareInfo)

                        // Recording happens after prepare, so onResume, onPause and release reach
                        // only ads that went through rendering.
                        mNativeAdList.add(nativeAd)
                    }
                }

                // Load failures are ignored and leave the view untouched.
                override fun onNativeAdLoadFail(p0: AdError?) {}

            })

        // Height defaults to width / 2 with integer division, so 1080 px wide gives 540 px tall.
        // The extras are set after construction but before makeAdRequest.
        val mWidth = width ?: mActivity.resources.displayMetrics.widthPixels
        atNative!!.setLocalExtra(
            mapOf(
                "key_width" to mWidth,
                "key_height" to (height ?: mWidth / 2),
                "tt_image_height" to 0,
                "gdtad_height" to -2,
            )
        )

        atNative.makeAdRequest()
    }

    /**
     * Both lifecycle forwards reach only recorded ads, which are those loaded in the foreground
     * and not yet closed or released.
     */
    fun onResume() {
        mNativeAdList.forEach {
            it.onResume()
        }
    }

    fun onPause() {
        mNativeAdList.forEach {
            it.onPause()
        }
    }

    /**
     * Ads already dropped by the close button were destroyed then, not here.
     */
    fun release() {
        // Clearing after destroying keeps a later release, onResume or onPause from reaching ads
        // that are already destroyed.
        mNativeAdList.forEach {
            it.destory()
        }
        mNativeAdList.clear()
    }
}
