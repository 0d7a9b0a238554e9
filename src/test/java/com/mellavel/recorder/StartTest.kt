/*
 * Robolectric tests of app start and the common helpers. They cover first launch with consent, the
 * splash wait with the splash slot on or off, an unreachable server, return from background, and
 * tab switching. They also cover SPUtils, AdData lookups and ConvertUtil. A stub server on a free
 * port backs the network cases.
 */
package com.mellavel.recorder

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import com.anythink.splashad.api.ATSplashAdListener
import com.mellavel.recorder.activity.FacilitatorActivity
import com.mellavel.recorder.fragment.AudioFragment
import com.mellavel.recorder.fragment.FileFragment
import com.mellavel.recorder.fragment.MyFragment
import com.mellavel.recorder.fragment.RecordFragment
import com.mellavel.recorder.fragment.SwitchFragmentManger
import com.mellavel.recorder.utils.WelcomeDialog
import com.welsalia.common.AHZYApplication
import com.welsalia.common.bean.AdData
import com.welsalia.common.bean.AdModel
import com.welsalia.common.net.ConvertUtil
import com.welsalia.common.util.SPUtils
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubserver.AppServer
import java.io.File
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Holds the edited server data made by splashOff; JUnit deletes it after each test.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private var server: AppServer? = null

    @Before fun setUp() {
        resetAppState()
    }

    @After fun tearDown() {
        // Stops the server and clears SERVER_URL, so the next test's Url.base falls back to
        // meta-data.
        server?.stop()
        System.clearProperty("SERVER_URL")
    }

    private fun serve(data: Path = Paths.get("stubs/server/data")) {
        // Port 0 lets the OS pick a free port, and the server's base URL goes into the property
        // that Url.base reads first.
        server = AppServer.start(0, data).also { System.setProperty("SERVER_URL", it.baseUrl()) }
    }

    /** The shipped server data with the splash position switched off. */
    private fun splashOff(): Path {
        val dir = tmp.newFolder("data").toPath()
        val apps = File(dir.toFile(), "apps").apply { mkdirs() }
        val json = File("stubs/server/data/apps/YOUR_APP_ID.json").readText()
        // This is a plain text replace, so the shipped JSON must hold exactly
        // "splash_welcom_page":true with no spaces, or nothing changes.
        File(apps, "YOUR_APP_ID.json").writeText(json.replace("\"splash_welcom_page\":true", "\"splash_welcom_page\":false"))
        return dir
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitAdConfig() {
        // The config comes over real HTTP on OkHttp threads and is posted to the main looper, so
        // each round sleeps and then idles. 500 rounds of 10 ms sleep allow about 5 s.
        for (i in 0 until 500) {
            if (AHZYApplication.getInstance().adData != null) return
            Thread.sleep(10); idle()
        }
        fail("no ad config from the server")
    }

    /** Nothing is started until [ms] have passed, then MainActivity. */
    private fun assertMainAfter(launcher: Activity, ms: Long) {
        // Example: with ms 1000, this checks at 950 ms that nothing has started. It then checks at
        // 1000 ms that MainActivity has started and the launcher is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms - 50))
        assertNull(shadowOf(launcher).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertTrue(launcher.isFinishing)
    }

    /** First launch: consent dialog, agreed. */
    private fun firstLaunch(): Activity {
        val launcher = Robolectric.buildActivity(FacilitatorActivity::class.java).setup().get()
        val consent = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(consent.isShowing)
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the click's posted work run. Agreement is then stored as isAgress, and
        // resetAppState's ANDROID_ID as deviceNum.
        idle()
        assertEquals(true, SPUtils.get(app, "isAgress", false))
        assertEquals("a1b2c3d4e5f60718", SPUtils.get(app, "deviceNum", ""))
        return launcher
    }

    @Test fun splashOnOpensMainAfterSplashClosesAndSecondLaunchAsksNothing() {
        serve()
        val launcher = firstLaunch()
        awaitAdConfig()
        // The shipped config turns the splash slot on.
        assertTrue(AHZYApplication.getInstance().getIsShowAd("splash_welcom_page"))
        assertMainAfter(launcher, 1000)

        // Second launch: clearing adData makes awaitAdConfig prove a fresh fetch. The unchanged
        // latest dialog shows that consent was not asked again.
        val consent = ShadowAlertDialog.getLatestAlertDialog()
        AHZYApplication.getInstance().adData = null
        val again = Robolectric.buildActivity(FacilitatorActivity::class.java).setup().get()
        assertSame(consent, ShadowAlertDialog.getLatestAlertDialog())
        awaitAdConfig()
        assertMainAfter(again, 1000)
    }

    @Test fun splashOffOpensMainAfterTwoSeconds() {
        serve(splashOff())
        val launcher = firstLaunch()
        awaitAdConfig()
        // With the splash slot off, MainActivity follows after 2000 ms instead of 1000.
        assertMainAfter(launcher, 2000)
    }

    @Test fun serverUnreachableOpensMainAtOnce() {
        // Nothing normally listens on port 1 of loopback, so the config request fails quickly;
        // tearDown clears this property.
        System.setProperty("SERVER_URL", "http://127.0.0.1:1/")
        val launcher = firstLaunch()
        for (i in 0 until 500) {
            if (launcher.isFinishing) break
            Thread.sleep(10); idle()
        }
        // Even without config, the launcher goes on to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    @Test fun backFromBackgroundShowsWelcomeAndLauncherWithSkin() {
        serve()
        // Consent is already stored, as on any launch after the first.
        SPUtils.put(app, "isAgress", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(shadowOf(main.get()).nextStartedActivity)
        // A full background round trip: coming back shows WelcomeDialog and starts the launcher
        // with skin set true.
        main.pause().stop().restart().start().resume()
        assertTrue(ShadowDialog.getLatestDialog() is WelcomeDialog)
        val hot = shadowOf(main.get()).nextStartedActivity
        assertEquals(FacilitatorActivity::class.java.name, hot.component!!.className)
        assertTrue(hot.getBooleanExtra("skin", false))

        val launcher = Robolectric.buildActivity(FacilitatorActivity::class.java, hot).setup().get()
        awaitAdConfig()
        // the splash SDK's side: its load times out
        val helper = FacilitatorActivity::class.java.getDeclaredField("mSplashAdHelper").apply { isAccessible = true }.get(launcher)!!
        (helper.javaClass.getDeclaredField("mAtSplashAdListener").apply { isAccessible = true }.get(helper) as ATSplashAdListener).onAdLoadTimeout()
        // After the timeout, a launcher in skin mode just finishes, without starting another
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertTrue(launcher.isFinishing)
        assertNull(shadowOf(launcher).nextStartedActivity)
    }

    @Test fun mainShowsFourTabsAndSwitchesToStoredTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val tabs = main.supportFragmentManager.fragments
        assertEquals(listOf(RecordFragment::class, FileFragment::class, AudioFragment::class, MyFragment::class), tabs.map { it::class })
        // Only the record tab is visible at first.
        assertEquals(listOf(true, false, false, false), tabs.map { it.isVisible })

        // SwitchFragmentManger.change applies a stored fragmentsId and then removes it, so it
        // takes effect only once.
        SPUtils.put(main, "fragmentsId", 1)
        SwitchFragmentManger.change()
        idle()
        assertEquals(1, main.binding.enbContent.currentPosition)
        assertEquals(listOf(false, true, false, false), tabs.map { it.isVisible })
        assertFalse(SPUtils.contains(main, "fragmentsId"))
    }

    @Test fun spUtilsRoundTripsEachTypeAndTellsContains() {
        assertFalse(SPUtils.contains(app, "k"))
        // An absent key returns the default as given.
        assertEquals(7, SPUtils.get(app, "i", 7))
        // 1L shl 40 lies beyond Int range, so it comes back intact only through the Long path.
        SPUtils.put(app, "b", true); SPUtils.put(app, "i", 3); SPUtils.put(app, "l", 1L shl 40); SPUtils.put(app, "k", "v")
        assertEquals(true, SPUtils.get(app, "b", false))
        assertEquals(3, SPUtils.get(app, "i", 0))
        assertEquals(1L shl 40, SPUtils.get(app, "l", 0L))
        assertEquals("v", SPUtils.get(app, "k", ""))
        assertTrue(SPUtils.contains(app, "k"))
    }

    @Test fun adDataAnswersPresentAndAbsentKeys() {
        val instance = AHZYApplication.getInstance()
        // With no config set, flags read false and extras read null.
        assertFalse(instance.getIsShowAd("splash_welcom_page"))
        assertNull(instance.getExtraVoInfo("record_set_url"))
        instance.adData = AdData().apply {
            ads = mapOf("splash_welcom_page" to true, "banner" to false)
            extraVo = mapOf("record_set_url" to "http://x/")
        }
        assertTrue(instance.getIsShowAd("splash_welcom_page"))
        assertFalse(instance.getIsShowAd("banner"))
        // A key absent from ads reads false, not null.
        assertFalse(instance.getIsShowAd("none"))
        assertEquals("http://x/", instance.getExtraVoInfo("record_set_url"))
        assertNull(instance.getExtraVoInfo("none"))
    }

    @Test fun convertUtilGivesDataOnlyForOkAnswer() {
        val data = AdData()
        val error = AdModel().apply { code = 404; this.data = data }
        val ok = AdModel().apply { code = 200; this.data = data }
        // A non-200 code and a null reply both give null; code 200 gives the same data object, not
        // a copy.
        assertNull(ConvertUtil<AdData>(app).convert(error))
        assertNull(ConvertUtil<AdData>(app).convert(null))
        assertSame(data, ConvertUtil<AdData>(app).convert(ok))
    }
}
