/*
 * Drives the feedback screen under Robolectric against a local AppServer, which the assertions
 * expect to log each accepted submission as one JSON line in feedback.jsonl. setUp gives every
 * test a fresh copy of the server's data and starts the server with port 0. It passes the server's
 * baseUrl through the SERVER_URL property and resets app state, and tearDown stops the server and
 * clears the property. Tests fill and submit the form, then read toasts through awaitToast, which
 * pumps the main looper while the reply is pending.
 */
package com.mellavel.recorder.my

import com.mellavel.recorder.resetAppState
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.mellavel.recorder.R
import com.mellavel.recorder.activity.FeedbackActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer
import java.io.File

/** FeedbackActivity against the stub server. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var data: File
    private lateinit var server: AppServer

    @Before
    fun setUp() {
        // A new folder per test means feedback.jsonl starts out absent. The success case's
        // single() then sees only its own line, and the rejection case can assert that no file was
        // written.
        data = tmp.newFolder("data")
        File("stubs/server/data").copyRecursively(data, overwrite = true)
        server = AppServer.start(0, data.toPath())
        System.setProperty("SERVER_URL", server.baseUrl())
        resetAppState()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("SERVER_URL")
    }

    private fun submit(message: String, phone: String): FeedbackActivity {
        val act = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        act.findViewById<EditText>(R.id.edt_message).setText(message)
        act.findViewById<EditText>(R.id.edt_phone).setText(phone)
        // Cleared only after setup, so the toast count and the latest toast reflect just this
        // click.
        ShadowToast.reset()
        act.findViewById<View>(R.id.btn_submit).performClick()
        return act
    }

    /** Runs the main looper until more than [shown] toasts were shown (bounded); returns the latest. */
    private fun awaitToast(shown: Int = 0, rounds: Int = 500): String? {
        // Polls at most rounds times, sleeping 10 ms before each idle so the server's reply can be
        // posted. With the defaults this bounds the wait near 5 s. On a timeout it still returns
        // the latest toast, possibly null, so the caller's assertEquals reports the miss.
        for (i in 0 until rounds) {
            if (ShadowToast.shownToastCount() > shown) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return ShadowToast.getTextOfLatestToast()
    }

    private val feedbackLog get() = File(data, "feedback.jsonl")

    @Test
    fun feedbackReachesServerAndClosesOnSuccess() {
        // The newline has to be escaped inside the JSON record. A raw newline would split the
        // record over two lines, and single() would throw.
        val act = submit("录音很清楚\n谢谢", "13800000000")
        assertEquals("提交成功", awaitToast())
        val sent = JSONObject(feedbackLog.readLines().single())
        assertEquals("录音很清楚\n谢谢", sent.getString("content"))
        assertEquals("13800000000", sent.getString("phone"))
        assertEquals("YOUR_APP_ID", sent.getString("appId"))
        assertEquals("huawei", sent.getString("channel"))
        assertEquals("a1b2c3d4e5f60718", sent.getString("deviceNumber"))
        assertEquals("", act.findViewById<EditText>(R.id.edt_message).text.toString())
        assertEquals("", act.findViewById<EditText>(R.id.edt_phone).text.toString())
        assertTrue(act.isFinishing)
    }

    @Test
    fun emptyMessageIsNotSent() {
        val act = submit("", "13800000000")
        assertEquals("请输入正确的反馈意见！", ShadowToast.getTextOfLatestToast())
        // had it been sent, the server's answer would add a second toast
        awaitToast(1, 30)
        assertEquals(1, ShadowToast.shownToastCount())
        assertFalse(act.isFinishing)
    }

    @Test
    fun serverRejectionAndNetworkFailureAreTold() {
        // The test expects whitespace-only text to pass the app's own check and reach the server.
        // The server refuses it, so no line is logged and the activity stays open.
        val blank = submit("   ", "")
        assertEquals("未知错误，请稍后提交", awaitToast())
        assertFalse(blank.isFinishing)
        assertFalse(feedbackLog.exists())

        // Starting a server and stopping it at once yields an address with no listener. The
        // request then fails outright instead of getting an answer.
        val down = AppServer.start(0, data.toPath())
        down.stop()
        System.setProperty("SERVER_URL", down.baseUrl())
        val offline = submit("好用", "")
        assertEquals("反馈失败", awaitToast())
        assertFalse(offline.isFinishing)
    }
}
