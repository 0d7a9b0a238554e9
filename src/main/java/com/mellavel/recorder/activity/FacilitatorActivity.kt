/*
 * Serves as the launch screen: it reads a "skin" flag, runs LaunchActivity's launch flow and then
 * fetches ad settings before leaving. Both launch outcomes call after(), which makes sure a device
 * number exists and is stored on the application, calls openGS and requests ad data. If the
 * response enables the splash ad, SplashAdHelper shows it in adContainer. Otherwise, or once the
 * ad is dismissed or fails, a delayed message 0 reaches the handler. That message opens
 * MainActivity unless skin is set, then finishes. Page state follows onResume and onPause for
 * PageStateProvider, and onDestroy clears pending messages so a delayed navigation cannot fire
 * after the activity is gone.
 */
package com.mellavel.recorder.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import com.mellavel.recorder.MainActivity
import com.mellavel.recorder.R
import com.mellavel.recorder.utils.AdConstants
import com.welsalia.common.AHZYApplication
import com.welsalia.common.activity.LaunchActivity
import com.welsalia.common.bean.AdData
import com.welsalia.common.bean.AdModel
import com.welsalia.common.myinterface.LaunchInterface
import com.welsalia.common.net.ConvertUtil
import com.welsalia.common.net.GenericsCallback
import com.welsalia.common.net.HttpBuiler
import com.welsalia.common.net.JsonGenericsSerializator
import com.welsalia.common.net.Url
import com.welsalia.common.util.ChannelUtil
import com.welsalia.common.util.PackageUtils
import com.welsalia.common.util.SPUtils
import com.welsalia.common.util.TelephonyManagerUtil
import com.welsalia.topon.module.common.PageState
import com.welsalia.topon.module.common.PageStateProvider
import com.welsalia.topon.module.splash.SimpleATSplashAdListener
import com.welsalia.topon.module.splash.SplashAdHelper
import com.alibaba.fastjson.JSON
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.huawei.hms.audioeditor.common.agc.HAEApplication
import okhttp3.Call

class FacilitatorActivity : LaunchActivity(), PageStateProvider {
    /**
     * When true, every exit path only finishes this activity and skips starting MainActivity; a
     * missing extra leaves it false.
     */
    private var skin = false
    private var mSplashAdHelper: SplashAdHelper? = null
    private var mPageState = PageState.FOREGROUND

    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * builds the activity. Only what == 0 is handled; other codes are ignored.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    if (!skin) {
                        startActivity(
                            Intent(
                                this@FacilitatorActivity,
                                MainActivity::class.java
                            )
                        )
                    }
                    finish()
                }
            }
        }
    }

    override fun setLayout(): Int = R.layout.activity_facilitator

    override fun setView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        skin = intent.getBooleanExtra("skin", false)
    }

    override fun setClick() {

    }

    override fun setData() {
        HAEApplication.getInstance().apiKey =
            "YOUR_HMS_API_KEY"
        // Both callbacks end in after(); onShowDialog also stores "isAgress" as true first.
        launch(object : LaunchInterface {
            /**
             * 不弹框
             */
            override fun onLaunchListener() {
                after()
            }

            /**
             * 弹框
             */
            override fun onShowDialog() {
                SPUtils.put(this@FacilitatorActivity, "isAgress", true)
                after()
            }
        })
    }

    private fun after() {
        // An empty stored value marks the first run. The Android ID is then fetched and saved, so
        // later launches reuse the same number.
        var deviceNum = SPUtils.get(this, "deviceNum", "") as String
        if (TextUtils.isEmpty(deviceNum)) {
            deviceNum = TelephonyManagerUtil.getAndroidId(this)
            SPUtils.put(this, "deviceNum", deviceNum)
        }

        // getAdInfo reads the device number back from the application instance when building its
        // query.
        AHZYApplication.getInstance().setDeviceNum(deviceNum)

        application.openGS()
        getAdInfo()
    }

    /**
     * 获取广告数据
     */
    fun getAdInfo() {
        // Builds the query string appended to Url.adUrl, with startTime in epoch milliseconds.
        val url =
            "?packetSha=" + "YOUR_APP_ID" + "&versionNum=" + PackageUtils.getVersionCode(this) + "&channel=" + ChannelUtil.getApplicationPlaceholders(
                this
            ) + "&deviceNum=" + AHZYApplication.getInstance().deviceNum + "&startTime=" + System.currentTimeMillis()
        Log.d("TAG", url)
        HttpBuiler.getBuilder(Url.adUrl + url, "")
            .build()
            .execute(object : GenericsCallback<AdModel>(JsonGenericsSerializator()) {
                // A failed request skips the ad entirely and navigates at once, with no delay.
                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.e("TAG", "onError" + JSON.toJSONString(e))
                    if (!skin) {
                        toClass(this@FacilitatorActivity, MainActivity::class.java)
                    }


                    finish()
                }

                override fun onResponse(response: AdModel?, id: Int) {
                    Log.e("TAG", "JSON=>" + JSON.toJSONString(response))
                    val data = ConvertUtil<AdData>(this@FacilitatorActivity).convert(response)
                    val instance = AHZYApplication.getInstance()

                    // A null conversion leaves whatever adData the application already held, and
                    // getIsShowAd then decides from that.
                    if (data != null) {
                        instance.adData = data
                    }
                    instance.run {
                        // This flag chooses between the splash ad and a plain 2000 ms delayed
                        // navigation.
                        if (getIsShowAd("splash_welcom_page")) {
                            //开屏
                            if (mSplashAdHelper == null) {
                                // This activity is passed as both of the first two arguments. In
                                // the listener, a timeout navigates at once, while dismissal and a
                                // no-ad error go through onAdClosed's one-second delay.
                                mSplashAdHelper = SplashAdHelper(
                                    this@FacilitatorActivity,
                                    this@FacilitatorActivity,
                                    "",
                                    AdConstants.splash_ad_id,
                                    null,
                                    5000,
                                    object : SimpleATSplashAdListener {
                                        // Opens MainActivity unless skin is set, then finishes.
                                        override fun onAdLoadTimeout() {
                                            Log.d("hgTAG", "加载超时: ")
                                            if (!skin) {
                                                toClass(
                                                    this@FacilitatorActivity,
                                                    MainActivity::class.java
                                                )
                                            }
                                            finish()
                                        }

                                        override fun onAdShow(p0: ATAdInfo?) {

                                        }

                                        override fun onAdClick(p0: ATAdInfo?) {
                                        }

                                        override fun onAdDismiss(
                                            p0: ATAdInfo?,
                                            p1: ATSplashAdExtraInfo?
                                        ) {
                                            onAdClosed()
                                        }

                                        override fun onNoAdError(p0: AdError?) {
                                            Log.d("hgTAG", "加载错误: ")
                                            onAdClosed()
                                        }

                                        override fun onAdLoaded(p0: Boolean) {

                                        }
                                    },
                                    null
                                )
                                // The ad is placed in the adContainer view of this activity's
                                // layout.
                                mSplashAdHelper!!.show(
                                    fvbi<ViewGroup>(R.id.adContainer),
                                    false,
                                    null,
                                    null
                                )
                            }
                        } else {
                            // With the splash ad off, message 0 reaches the handler after 2000 ms,
                            // for example opening MainActivity two seconds after the response.
                            val message = Message()
                            message.what = 0
                            handler.sendMessageDelayed(message, 2000)
                        }
                    }
                }
            })
    }

    /**
     * Reports the state last set in onResume or onPause, starting as FOREGROUND.
     */
    override fun getPageState(): PageState {
        return mPageState
    }


    override fun onResume() {
        super.onResume()
        mPageState = PageState.FOREGROUND
    }

    override fun onPause() {
        super.onPause()
        mPageState = PageState.BACKGROUND
    }

    /**
     * Shared by onAdDismiss and onNoAdError: it posts message 0 with a 1000 ms delay, so the
     * handler navigates one second later.
     */
    internal fun onAdClosed() {
        val message = Message()
        message.what = 0
        handler.sendMessageDelayed(message, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad helper if one was created; with the ad off it stays null and nothing
        // happens.
        mSplashAdHelper?.release()
        mPageState = PageState.BACKGROUND
        // Dropping every pending message stops a delayed what == 0 from starting MainActivity or
        // calling finish after destruction.
        handler.removeCallbacksAndMessages(null)
    }
}
