/*
 * Checks the my tab of MainActivity and the AI dubbing screen under Robolectric, resetting app
 * state before each test and clearing the HMS API key after it. The tab test opens tab index 3 and
 * clicks its rows, checking the clipboard, the started intents and the WebActivity each intent
 * builds. The dubbing tests wrap AiActivity's callback and engine so that events and spoken texts
 * are recorded while the originals still run.
 */
package com.mellavel.recorder.my

import com.mellavel.recorder.resetAppState
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.huawei.hms.audioeditor.common.agc.HAEApplication
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingCallback
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingEngine
import com.mellavel.recorder.MainActivity
import com.mellavel.recorder.R
import com.mellavel.recorder.activity.AiActivity
import com.mellavel.recorder.activity.FeedbackActivity
import com.mellavel.recorder.fragment.MyFragment
import com.welsalia.common.activity.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The my tab and AI dubbing. */
@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        resetAppState()
    }

    @After
    fun tearDown() {
        // HAEApplication is reached through getInstance. Without this reset, a key set by one test
        // would still be present in the next.
        HAEApplication.getInstance().apiKey = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun myTabCopiesContactOpensFeedbackAndChannelPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // idle lets the tab switch finish so the fragment has a view; requireView would throw
        // otherwise.
        main.binding.enbContent.selectTab(3)
        idle()
        val root = main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single().requireView()

        root.findViewById<View>(R.id.ll_my_constract_us).performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals(root.findViewById<TextView>(R.id.tv_contact).text.toString(), clip.toString())
        assertEquals("邮箱已复制", ShadowToast.getTextOfLatestToast())

        root.findViewById<View>(R.id.ll_feedback).performClick()
        // nextStartedActivity takes the intent off the queue. Each later call in the loop below
        // therefore sees only the page its own click opened.
        assertEquals(FeedbackActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        for ((row, page, title) in listOf(Triple(R.id.ll_user, "user", "用户协议"), Triple(R.id.ll_privacy_policy, "privacy", "隐私政策"))) {
            root.findViewById<View>(row).performClick()
            val intent = shadowOf(main).nextStartedActivity
            // The expected address is fixed text, independent of any running server. Robolectric's
            // WebView loads nothing and only records the URL it was given.
            val url = "http://127.0.0.1:8787/agreement/huawei/$page.html"
            assertEquals(WebActivity::class.java.name, intent.component?.className)
            assertEquals(url, intent.getStringExtra("url"))
            assertEquals(title, intent.getStringExtra("title"))
            val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
            assertEquals(title, web.title)
            val view = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
            assertEquals(url, shadowOf(view).lastLoadedUrl)
        }
    }

    private fun aiActivity() = Robolectric.buildActivity(AiActivity::class.java, Intent(app, AiActivity::class.java)).setup().get()

    @Test
    fun aiDubbingLoadsSpeakersAndSpeaksWithApiKey() {
        // The error test runs with no key and expects a failure toast. This key is what lets the
        // same clicks succeed here.
        HAEApplication.getInstance().apiKey = "YOUR_HMS_API_KEY"
        val ai = aiActivity()
        assertEquals("zh-Hans", ai.selectedLanguage)
        assertEquals(listOf("1", "2"), ai.speakerList.map { it.name })
        assertEquals(2, ai.mlConfigs.type)
        // watches the engine's events while keeping the app's own callback
        val events = mutableListOf<Int>()
        val own = ai.callback
        // Delegation with by forwards every other callback method to the original, so only onEvent
        // is intercepted. The app still receives each event after it is recorded.
        ai.callback = object : HAEAiDubbingCallback by own {
            override fun onEvent(p0: String?, p1: Int, p2: Bundle?) {
                events += p1
                own.onEvent(p0, p1, p2)
            }
        }
        val spoken = mutableListOf<String>()
        ai.mEngine = object : HAEAiDubbingEngine(ai.mlConfigs) {
            // super.speak runs before the text is recorded, so a call that throws adds nothing.
            // text!! fails the test on a null text.
            override fun speak(text: String?, mode: Int) = super.speak(text, mode).also { spoken += text!! }
        }
        for (typed in listOf("今天天气很好", "Second text to speak")) {
            ai.findViewById<EditText>(R.id.edit_text).setText(typed)
            ai.findViewById<View>(R.id.btn_play).performClick()
        }
        idle()
        assertEquals(listOf("今天天气很好", "Second text to speak"), spoken)
        // Each speak is expected to give event 1 then 7. Two texts therefore give 1, 7, 1, 7, with
        // no interleaving even though both clicks come before one idle.
        assertEquals(listOf(1, 7, 1, 7), events)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aiDubbingEngineErrorToastsFailureUnlessTheScreenWasLeft() {
        val ai = aiActivity()
        ai.findViewById<View>(R.id.btn_play).performClick()
        idle()
        assertEquals("合成失败", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        val left = Robolectric.buildActivity(AiActivity::class.java, Intent(app, AiActivity::class.java)).setup()
        left.get().findViewById<View>(R.id.btn_play).performClick()
        // The activity is destroyed before idle, so anything the engine reports afterwards meets a
        // finished screen. The test expects no toast from it.
        left.pause().stop().destroy()
        idle()
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
