/*
 * Robolectric tests of recording. They cover the record tab's call-recording toggle and tutorial
 * link, opening the recorder screen, and the recorder's start, pause, resume, end, discard and
 * back flows. Results are checked through toasts, preferences, LitePal rows, static flags and
 * started intents.
 */
package com.mellavel.recorder

import android.Manifest
import android.media.MediaRecorder
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.mellavel.recorder.activity.RecorderActivity
import com.mellavel.recorder.mediarecorder.PlayerManager
import com.mellavel.recorder.model.CallDuration
import com.mellavel.recorder.utils.AotuVoiceFileUtils
import com.mellavel.recorder.utils.FileUtils
import com.welsalia.common.AHZYApplication
import com.welsalia.common.activity.WebActivity
import com.welsalia.common.bean.AdData
import com.welsalia.common.util.SPUtils
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Every test begins from resetAppState, granted permissions and an external storage dir, so each
 * starts from the same state.
 */
@RunWith(RobolectricTestRunner::class)
class RecordTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Held so tearDown can shut the recorder screen; it stays null in tests that never open it.
     */
    private var recorder: ActivityController<RecorderActivity>? = null

    @Before fun setUp() {
        resetAppState()
        // Grants the recording and storage permissions in advance, so any permission check in the
        // app passes without a request flow.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // a phone always lists its primary storage volume; Robolectric lists none
        ShadowEnvironment.addExternalDir("sdcard")
    }

    /** Stops the recorder screen's volume ticker. */
    @After fun tearDown() {
        // The ?. chain does nothing when the test never opened the recorder.
        recorder?.pause()?.stop()?.destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** MainActivity on the record tab, its top banner on [index]; returns that page's view. */
    private fun mainAt(index: Int): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The banner's first child is its ViewPager2. In these tests, page 0 is call recording and
        // page 1 is normal recording.
        val pager = main.findViewById<ViewGroup>(R.id.banner_normal).getChildAt(0) as ViewPager2
        pager.setCurrentItem(index, false)
        idle()
        // ViewPager2 keeps its pages in an internal RecyclerView. The holder for the index exists
        // only after idle has laid it out, hence the !!.
        val rv = pager.getChildAt(0) as RecyclerView
        return main to rv.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun startRecorder(): RecorderActivity {
        recorder = Robolectric.buildActivity(RecorderActivity::class.java).setup()
        return recorder!!.get()
    }

    @Test fun callRecordingOnThenOffSavesCallAndOpensCallTab() {
        // One call file exists before recording starts, so turning recording on stores a file
        // count of 1.
        val dir = AotuVoiceFileUtils.pathFile().apply { mkdirs() }
        File(dir, "old.amr").writeText("a")
        val (main, page) = mainAt(0)
        val button = page.findViewById<View>(R.id.imageView7)
        // The first click turns call recording on, storing mode true, the file count and the start
        // time in preferences.
        button.performClick()
        assertEquals("已开启通话录音", toast())
        assertEquals(true, SPUtils.get(main, "mode", false))
        assertEquals(1, SPUtils.get(main, "fileSize", 0))
        val start = SPUtils.get(main, "startTime", 0L) as Long
        assertTrue(start > 0)

        // A second file appears during the call, so at turn-off the count has grown and a
        // CallDuration row is saved.
        File(dir, "call.amr").writeText("b")
        button.performClick()
        // Runs the work the click posted before the results are checked.
        idle()
        assertEquals("保存成功", toast())
        assertEquals(false, SPUtils.get(main, "mode", true))
        val saved = LitePal.findAll(CallDuration::class.java)
        assertEquals(1, saved.size)
        assertEquals(start, saved[0].startTime)
        assertTrue(saved[0].stopTime >= start)
        // After saving, main switches to the file tab at position 1, and that tab's inner
        // TabLayout switches to position 2.
        assertEquals(1, main.binding.enbContent.currentPosition)
        val fileTab = main.supportFragmentManager.fragments[1]
        assertTrue(fileTab.isVisible)
        assertEquals(2, fileTab.requireView().findViewById<TabLayout>(R.id.tab).selectedTabPosition)
    }

    @Test fun noNewCallFileFailsAndTutorialOpensServerUrl() {
        AotuVoiceFileUtils.pathFile().mkdirs()
        val (main, page) = mainAt(0)
        val button = page.findViewById<View>(R.id.imageView7)
        // On then off with no new file in between: the save fails and no row is written.
        button.performClick()
        button.performClick()
        assertEquals("保存失败", toast())
        assertTrue(LitePal.findAll(CallDuration::class.java).isEmpty())
        // nor when the call folder does not exist
        AotuVoiceFileUtils.pathFile().delete()
        button.performClick()
        button.performClick()
        assertEquals("保存失败", toast())
        assertTrue(LitePal.findAll(CallDuration::class.java).isEmpty())

        // Reads the stub server's app config from disk and installs it directly, with no network.
        val data = Gson().fromJson(File("stubs/server/data/apps/YOUR_APP_ID.json").readText(), AdData::class.java)
        AHZYApplication.getInstance().adData = data
        page.findViewById<View>(R.id.tv_look_set).performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The tutorial link sends extraVo's record_set_url as the url extra, with its own title.
        assertEquals(data.extraVo["record_set_url"], web.getStringExtra("url"))
        assertEquals("使用教程", web.getStringExtra("title"))
    }

    @Test fun normalRecordingPageOpensRecorder() {
        val (main, page) = mainAt(1)
        // On page 1, the same button id starts RecorderActivity instead of toggling call
        // recording.
        page.findViewById<View>(R.id.imageView7).performClick()
        assertEquals(RecorderActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test fun recordsPausesResumesAndEndSaves() {
        val rec = startRecorder()
        val star = rec.findViewById<View>(R.id.btn_star)
        star.performClick()
        // PlayerManager.type is the static flag that is true while recording runs.
        assertTrue(PlayerManager.type)
        // Reads PlayerManager's private MediaRecorder, whose shadow reports the output path set on
        // it.
        val field = PlayerManager::class.java.getDeclaredField("recorder").apply { isAccessible = true }
        val output = File(shadowOf(field.get(rec.media) as MediaRecorder).outputPath)
        assertEquals(File(Environment.getExternalStorageDirectory(), "Ptvideo"), output.parentFile)
        val clock = shadowOf(Looper.getMainLooper())
        // Timeline: 3 s recording, 2 s paused, 2 s recording again; only the 3 + 2 s of recording
        // count.
        clock.idleFor(Duration.ofSeconds(3))
        star.performClick()
        assertFalse(PlayerManager.type)
        clock.idleFor(Duration.ofSeconds(2))
        star.performClick()
        assertTrue(PlayerManager.type)
        clock.idleFor(Duration.ofSeconds(2))
        // the chronometer leaves the paused time out: 5 s shown
        assertEquals(5L, (SystemClock.elapsedRealtime() - rec.findViewById<Chronometer>(R.id.timer).base) / 1000)

        // End saves and finishes. It stores tab id 1 for MainActivity, sets the new file id to 1,
        // sets the play flag and clears the recording flag.
        rec.findViewById<View>(R.id.btn_record_end).performClick()
        assertEquals(1, SPUtils.get(rec, "fragmentsId", 0))
        assertEquals(1, FileUtils.recorderFileId)
        assertTrue(FileUtils.isShowPlay)
        assertFalse(PlayerManager.type)
        assertTrue(rec.isFinishing)
    }

    @Test fun backWhileRecordingAsksAndAgainDiscards() {
        val rec = startRecorder()
        rec.findViewById<View>(R.id.btn_star).performClick()
        // Pressing up while recording asks whether to leave or continue, instead of finishing.
        shadowOf(rec).clickMenuItem(android.R.id.home)
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("退出", ask.findViewById<TextView>(R.id.textView10).text)
        assertEquals("继续录制", ask.findViewById<TextView>(R.id.textView11).text)
        ask.findViewById<View>(R.id.textView11).performClick()
        assertFalse(ask.isShowing)
        assertFalse(rec.isFinishing)
        assertTrue(PlayerManager.type)

        // Again asks through the same dialog layout. Confirming drops the recorder and clears the
        // flag, but keeps the screen open.
        rec.findViewById<View>(R.id.btn_again).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textView10).performClick()
        assertNull(rec.media)
        assertFalse(PlayerManager.type)
        assertFalse(rec.isFinishing)
    }

    @Test fun endOrAgainWithNothingRecordedAsksToStart() {
        val rec = startRecorder()
        rec.findViewById<View>(R.id.btn_record_end).performClick()
        rec.findViewById<View>(R.id.btn_again).performClick()
        // With nothing recorded, both buttons only show a toast asking to start recording first,
        // and neither opens a dialog.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("请先开启录音", toast())
        assertFalse(rec.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
