/*
 * Drives the splash, banner, interstitial, reward and native ad helpers on a Robolectric activity
 * and checks when each one shows an ad, preloads, forwards a failure or lets go of its ads. Each
 * test reads the shared `log` of listener callbacks and the child views of `box`. Every test
 * starts with loads filling and the page in FOREGROUND. A test flips the mutable `state` to
 * BACKGROUND to see which shows are held back. Queued main-looper work runs only when idle() is
 * called, so the asserted log order is the order of the callbacks drained there, and tearDown runs
 * every release that a helper factory registered.
 */
package com.mellavel.recorder.ads

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATSDK
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.NativeAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.anythink.splashad.api.ATSplashAdListener
import com.welsalia.topon.module.banner.BannerAdHelper
import com.welsalia.topon.module.banner.SimpleATBannerListener
import com.welsalia.topon.module.common.PageState
import com.welsalia.topon.module.common.PageStateProvider
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.welsalia.topon.module.interstitial.SimpleATInterstitialAutoEventListener
import com.welsalia.topon.module.nativee.NativeAdHelper
import com.welsalia.topon.module.reward.RewardAdHelper
import com.welsalia.topon.module.reward.SimpleATRewardVideoAutoEventListener
import com.welsalia.topon.module.splash.SimpleATSplashAdListener
import com.welsalia.topon.module.splash.SplashAdHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad helpers on a real activity, against the ad stand-in (filling unless a test says otherwise). */
@RunWith(RobolectricTestRunner::class)
class AdHelpersTest {
    /**
     * Every listener appends one string, and tests compare the whole list, so both the order and
     * the number of callbacks matter.
     */
    private val log = mutableListOf<String>()
    private var state = PageState.FOREGROUND
    /**
     * The provider reads `state` on each call, so changing the field mid-test affects only the
     * checks a helper makes afterwards.
     */
    private val page = PageStateProvider { state }
    private val releases = mutableListOf<() -> Unit>()
    private lateinit var act: Activity
    private lateinit var box: FrameLayout

    @Before
    fun setUp() {
        // Fill is switched on before the activity is built, so every helper in a test starts with
        // loads that succeed unless that test turns fill off.
        ATSDK.setStandInFill(true)
        act = Robolectric.buildActivity(Activity::class.java).setup().get()
        box = FrameLayout(act)
        act.setContentView(box)
    }

    @After
    fun tearDown() {
        // Runs the release of each helper that interstitial(), reward() or the native test
        // registered, then turns fill off again.
        releases.forEach { it() }
        ATSDK.setStandInFill(false)
    }

    /**
     * Runs everything queued on the main looper; helper callbacks reach `log` only after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The listener logs loads with their isTimeout flag, no-fill errors with their code, and
     * shows.
     */
    private fun splash() = SplashAdHelper(act, page, "", "s1", null, 5000, object : SimpleATSplashAdListener {
        override fun onAdLoaded(isTimeout: Boolean) { log += "loaded $isTimeout" }
        override fun onNoAdError(adError: AdError?) { log += "noAd ${adError?.code}" }
        override fun onAdShow(adInfo: ATAdInfo?) { log += "show" }
    }, null)

    @Test
    fun splashShowsLoadedAdAndPreloadsOnce() {
        val helper = splash()
        helper.show(box, true)
        idle()
        // One show and two loads: the expected list logs the show of the first ad ahead of the
        // loads, and the second load is the preload the `true` flag asks for.
        assertEquals(listOf("show", "loaded false", "loaded false"), log)
        assertEquals(1, box.childCount)
        // the preloaded ad shows at once, and nothing more is loaded
        helper.show(box)
        idle()
        // Exactly one more "show" and no new load, so this show used the preloaded ad; the first
        // ad's view stays, which brings box to two children.
        assertEquals(listOf("show", "loaded false", "loaded false", "show"), log)
        assertEquals(2, box.childCount)
    }

    @Test
    fun splashKeepsAdLoadedInBackgroundOrAfterTimeout() {
        state = PageState.BACKGROUND
        val helper = splash()
        helper.show(box)
        idle()
        // In the background the load is still reported but nothing is added to box; the ad is
        // kept.
        assertEquals(listOf("loaded false"), log)
        assertEquals(0, box.childCount)
        // the SDK's side: the helper's own listener, reporting the (ready) ad's load
        val sdk = SplashAdHelper::class.java.getDeclaredField("mAtSplashAdListener")
            .apply { isAccessible = true }.get(helper) as ATSplashAdListener
        state = PageState.FOREGROUND
        // A load reported as timed out adds nothing, even in the foreground.
        sdk.onAdLoaded(true)
        assertEquals(0, box.childCount)
        // A normal load now shows the ad kept from the background load, so box gains exactly one
        // child.
        sdk.onAdLoaded(false)
        assertEquals(1, box.childCount)
    }

    @Test
    fun splashNoFillReachesListener() {
        ATSDK.setStandInFill(false)
        splash().show(box)
        idle()
        // A no-fill reports only the error code, with no load or show entries.
        assertEquals(listOf("noAd 4001"), log)
        assertEquals(0, box.childCount)
    }

    @Test
    fun bannerShowAddsForwardsAndReleaseDestroys() {
        val helper = BannerAdHelper(act)
        val listener = object : SimpleATBannerListener {
            override fun onBannerLoaded() { log += "loaded" }
            override fun onBannerShow(adInfo: ATAdInfo?) { log += "show" }
            override fun onBannerFailed(adError: AdError?) { log += "failed ${adError?.code}" }
        }
        // The named argument skips the size parameters, so the default size checked below applies.
        helper.show(box, "b1", simpleATBannerListener = listener)
        idle()
        // Fill is turned off only for the second banner, because the first has already loaded and
        // shown.
        ATSDK.setStandInFill(false)
        helper.show(box, "b2", 100, 500, listener)
        idle()
        assertEquals(listOf("loaded", "show", "failed 4001"), log)
        // The cast asserts that each show call adds one ATBannerView to box, even when its load
        // fails.
        val banners = (0 until box.childCount).map { box.getChildAt(it) as ATBannerView }
        // Only the filled banner holds an ad view; the failed one stays empty.
        assertEquals(listOf(1, 0), banners.map { it.childCount })
        val width = act.resources.displayMetrics.widthPixels
        // The default size is the full screen width by a fifth of it, using integer division; for
        // example, a 1080 px wide screen gives 1080 by 216.
        banners[0].getChildAt(0).layoutParams.run { assertEquals(listOf(width, width / 5), listOf(this.width, height)) }
        // release removes both banner views from box and empties them; `banners` keeps references
        // so the emptying can still be checked.
        helper.release()
        assertEquals(0, box.childCount)
        assertEquals(listOf(0, 0), banners.map { it.childCount })
    }

    /**
     * Only shows are logged here; load results come through `interstitialLoads`, which is passed
     * to each autoShow.
     */
    private fun interstitial() = InterstitialAdHelper(act, page, object : SimpleATInterstitialAutoEventListener {
        override fun onInterstitialAdShow(adInfo: ATAdInfo?) { log += "show" }
    }).also { releases += it::release }

    private val interstitialLoads = object : ATInterstitialAutoLoadListener {
        override fun onInterstitialAutoLoaded(p0: String?) { log += "loaded $p0" }
        override fun onInterstitialAutoLoadFail(p0: String?, p1: AdError?) { log += "fail $p0" }
    }

    @Test
    fun interstitialAutoShowsReadyAdOrOnLoadInForeground() {
        val helper = interstitial()
        helper.autoShow("i1", null, interstitialLoads)
        idle()
        // The first load is shown on arrival and logged before its forwarded load callback; the
        // second load refills the placement after the ad was taken.
        assertEquals(listOf("show", "loaded i1", "loaded i1"), log)
        log.clear()
        helper.autoShow("i1", null, interstitialLoads) // ready: at once
        helper.autoShow("i1", null, interstitialLoads) // taken: waits for the next load
        // The state turns to background before the reload is drained, so the pending second call
        // gets its load but logs no show.
        state = PageState.BACKGROUND
        idle()
        assertEquals(listOf("show", "loaded i1"), log)
    }

    @Test
    fun interstitialRemoveAndReleaseUnregister() {
        val helper = interstitial()
        helper.autoShow("i1", null, interstitialLoads)
        helper.removeAutoShow("i1")
        helper.autoShow("i2", null, interstitialLoads)
        helper.autoShow("i3", null, interstitialLoads)
        helper.release()
        idle()
        // After removeAutoShow and release, nothing is loaded or shown for any of the three
        // placements.
        assertEquals(emptyList<String>(), log)
        // after release the helper starts over
        helper.autoShow("i2", null, interstitialLoads)
        idle()
        // After release, a placement that was registered before goes through the full show, load
        // and refill sequence again.
        assertEquals(listOf("show", "loaded i2", "loaded i2"), log)
    }

    /**
     * Mirrors interstitial() for rewarded video: video starts are logged as "show", and release is
     * registered for tearDown.
     */
    private fun reward() = RewardAdHelper(act, page, object : SimpleATRewardVideoAutoEventListener {
        override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) { log += "show" }
    }).also { releases += it::release }

    private val rewardLoads = object : ATRewardVideoAutoLoadListener {
        override fun onRewardVideoAutoLoaded(p0: String?) { log += "loaded $p0" }
        override fun onRewardVideoAutoLoadFail(p0: String?, p1: AdError?) { log += "fail $p0" }
    }

    @Test
    fun rewardAutoShowsReadyAdOrOnLoadInForeground() {
        val helper = reward()
        helper.autoShow("r1", rewardLoads)
        idle()
        // Same expected sequence as for interstitials: a show on the first load, then the refill.
        assertEquals(listOf("show", "loaded r1", "loaded r1"), log)
        log.clear()
        helper.autoShow("r1", rewardLoads) // ready: at once
        helper.autoShow("r1", rewardLoads) // taken: waits for the next load
        state = PageState.BACKGROUND
        idle()
        assertEquals(listOf("show", "loaded r1"), log)
    }

    @Test
    fun rewardRemoveAndReleaseUnregister() {
        val helper = reward()
        helper.autoShow("r1", rewardLoads)
        helper.removeAutoShow("r1")
        helper.autoShow("r2", rewardLoads)
        helper.autoShow("r3", rewardLoads)
        helper.release()
        idle()
        // removeAutoShow and release leave nothing to load or show, just as for interstitials.
        assertEquals(emptyList<String>(), log)
        helper.autoShow("r2", rewardLoads)
        idle()
        assertEquals(listOf("show", "loaded r2", "loaded r2"), log)
    }

    @Test
    fun pendingShowShowsThePlacementThatLoaded() {
        // With fill off, i1 and r1 only fail; the log starts with their two fail entries.
        ATSDK.setStandInFill(false)
        val i = interstitial(); val r = reward()
        i.autoShow("i1", null, interstitialLoads); r.autoShow("r1", rewardLoads)
        idle()
        ATSDK.setStandInFill(true)
        // Each new placement shows on its first load and then refills, which gives the show/loaded
        // pairs followed by the two refills.
        i.autoShow("i2", null, interstitialLoads); r.autoShow("r2", rewardLoads)
        idle()
        assertEquals(listOf("fail i1", "fail r1", "show", "loaded i2", "show", "loaded r2", "loaded i2", "loaded r2"), log)
        // a ready placement shows at once; another's reload does not take the pending show of a third
        log.clear()
        i.autoShow("i2", null, interstitialLoads); i.autoShow("i3", null, interstitialLoads)
        r.autoShow("r2", rewardLoads); r.autoShow("r3", rewardLoads)
        idle()
        // i2 and r2 show at once; the refill of i2 ("loaded i2") produces no show, and i3 shows
        // only on its own load; the rewarded pair behaves the same way.
        assertEquals(listOf("show", "show", "loaded i2", "show", "loaded i3", "loaded r2", "show", "loaded r3", "loaded i3", "loaded r3"), log)
    }

    /**
     * Reads the helper's private mNativeAdList by reflection and copies it with toList, so later
     * changes to the helper's list do not alter the returned snapshot.
     */
    @Suppress("UNCHECKED_CAST")
    private fun tracked(helper: NativeAdHelper) = (NativeAdHelper::class.java.getDeclaredField("mNativeAdList")
        .apply { isAccessible = true }.get(helper) as List<NativeAd>).toList()

    @Test
    fun nativeRendersAndTracksInForegroundOnlyCloseRemovesReleaseDestroys() {
        val helper = NativeAdHelper(act, page).also { releases += it::release }
        val views = List(3) { ATNativeAdView(act).also { v -> box.addView(v) } }
        helper.show("n1", views[0])
        idle()
        state = PageState.BACKGROUND
        helper.show("n1", views[1])
        idle()
        state = PageState.FOREGROUND
        helper.show("n1", views[2])
        idle()
        // Ads render only into the views shown in the foreground; the background call leaves
        // views[1] empty.
        assertEquals(listOf(1, 0, 1), views.map { it.childCount })
        val ads = tracked(helper)
        // Only the two foreground shows are tracked; the background call adds no entry.
        assertEquals(2, ads.size)
        // Closing the first ad detaches its view from box and drops the ad from the tracked list.
        ads[0].standInClose(views[0])
        assertNull(views[0].parent)
        assertEquals(listOf(ads[1]), tracked(helper))
        helper.release()
        // release clears the tracked list entirely.
        assertEquals(emptyList<NativeAd>(), tracked(helper))
        // a released ad no longer answers its close button
        ads[1].standInClose(views[2])
        assertSame(box, views[2].parent)
    }
}
