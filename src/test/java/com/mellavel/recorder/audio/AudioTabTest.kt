/*
 * Covers the audio tab of MainActivity and AudiochoiceActivity. With storage granted, every entry
 * on the tab starts the chooser with extra "type" true; with storage refused, each entry requests
 * both storage permissions, shows a toast after the denial and starts nothing. The chooser tests
 * put recordings in the Ptvideo folder of external storage, select the chooser's second tab and
 * lay out its list to read the rows. With type true a pick starts the editor action with that path
 * and finishes the chooser; with type false a pick extracts to Music/AudioEdit/extract and reports
 * through toasts that are polled after the click.
 */
package com.mellavel.recorder.audio

import com.mellavel.recorder.resetAppState
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mellavel.recorder.MainActivity
import com.mellavel.recorder.R
import com.mellavel.recorder.activity.AudiochoiceActivity
import com.mellavel.recorder.fragment.AudioFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The audio tab (-> chooser) and the chooser (recordings folder, editor, extraction). */
@RunWith(RobolectricTestRunner::class)
class AudioTabTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The exact pair of permissions the tab must request, in this order.
     */
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Before
    fun setUp() {
        resetAppState()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lays the list out as the screen would and returns its rows. */
    private fun rows(rv: RecyclerView): List<View> {
        // A RecyclerView creates row views only when measured and laid out, so a fixed 1080 by
        // 1920 layout stands in for the screen; rows below 1920 px would not appear.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** MainActivity on the audio tab: the five editing items, the two processing items, the header. */
    private fun audioTab(): Pair<MainActivity, List<View>> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 2 is the audio tab of the bottom bar.
        main.binding.enbContent.selectTab(2)
        idle()
        val root = main.supportFragmentManager.fragments.filterIsInstance<AudioFragment>().single().requireView()
        // Five rows from rv_ypjj, two from rv_ypcl and the header ll make eight; the assert fails
        // if either list changes length.
        val targets = rows(root.findViewById<RecyclerView>(R.id.rv_ypjj)!!) + rows(root.findViewById<RecyclerView>(R.id.rv_ypcl)!!) + root.findViewById<View>(R.id.ll)
        assertEquals(8, targets.size)
        return main to targets
    }

    @Test
    fun everyAudioEntryOpensChooserWithTypeTrue() {
        // Granted before the activity is built, so clicks go straight to the chooser with no
        // permission request.
        shadowOf(app).grantPermissions(*storage)
        val (main, targets) = audioTab()
        for (v in targets) {
            v.performClick()
            // nextStartedActivity removes the intent it returns, so each iteration sees only the
            // start from its own click.
            val next = shadowOf(main).nextStartedActivity
            assertEquals(AudiochoiceActivity::class.java.name, next.component?.className)
            assertTrue(next.getBooleanExtra("type", false))
        }
    }

    @Test
    fun refusedStoragePermissionToastsOnEveryEntry() {
        val (main, targets) = audioTab()
        for (v in targets) {
            // Cleared per entry, so the toast checked belongs to this click.
            ShadowToast.reset()
            v.performClick()
            val asked = shadowOf(main).lastRequestedPermission
            assertEquals(storage.toList(), asked.requestedPermissions.toList())
            // Feeds a denial for every requested permission back to the activity, as the system
            // would.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            idle()
            assertEquals("没有权限,无法使用!", ShadowToast.getTextOfLatestToast())
            // Drains every started intent; generateSequence stops at the first null.
            val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }
            assertFalse(AudiochoiceActivity::class.java.name in started.toList())
        }
    }

    private fun chooser(type: Boolean) = Robolectric.buildActivity(AudiochoiceActivity::class.java,
        Intent(app, AudiochoiceActivity::class.java).putExtra("type", type)).setup().get()

    /** Selects the 普通录音 tab and returns its rows. */
    private fun recordings(act: AudiochoiceActivity): List<View> {
        // Tab 1 is the recordings tab of the chooser.
        act.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        return rows(act.findViewById<RecyclerView>(R.id.file_rv)!!)
    }

    /** Two recordings in <ext>/Ptvideo, the newer one second on disk. */
    private fun recordingsOnDisk(): Pair<File, File> {
        val dir = File(Environment.getExternalStorageDirectory(), "Ptvideo").apply { mkdirs() }
        // Modification times are epoch milliseconds, and "b_new" is the later of the two.
        val old = File(dir, "a_old.mp3").apply { writeText("old"); setLastModified(1_600_000_000_000) }
        val new = File(dir, "b_new.mp3").apply { writeText("new"); setLastModified(1_700_000_000_000) }
        return new to old
    }

    /**
     * Polls the latest toast up to 300 times with 10 ms sleeps, about 3 s, running the looper
     * between polls. It returns the first toast that differs from `text`, or `text` itself on
     * timeout. A null latest toast also differs, so it returns at once.
     */
    private fun awaitToastOtherThan(text: String): String? {
        for (i in 0 until 300) {
            val t = ShadowToast.getTextOfLatestToast()
            if (t != text) return t
            Thread.sleep(10)
            idle()
        }
        return text
    }

    @Test
    fun chooserListsRecordingsNewestFirstAndPickingOpensEditor() {
        val (new, old) = recordingsOnDisk()
        val act = chooser(true)
        val rows = recordings(act)
        // Rows are ordered newest first, so b_new comes before a_old.
        assertEquals(listOf(new.name, old.name), rows.map { it.findViewById<TextView>(R.id.textView13).text.toString() })
        rows[0].performClick()
        val edit = shadowOf(act).nextStartedActivity
        assertEquals("com.huawei.hms.audioeditor.EDIT", edit.action)
        assertEquals(listOf(new.path), edit.getStringArrayListExtra("filePaths"))
        // After starting the editor the chooser finishes itself.
        assertTrue(act.isFinishing)
    }

    @Test
    fun chooserWithoutRecordingsFolderShowsEmptyView() {
        val act = chooser(true)
        // With no Ptvideo folder there are no rows; the empty toast and the empty view both
        // appear.
        assertTrue(recordings(act).isEmpty())
        assertEquals("暂未录音", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.tv_nullDate).visibility)
    }

    @Test
    fun chooserWithTypeFalseExtractsAndReportsMissingFile() {
        val (new, old) = recordingsOnDisk()
        val act = chooser(false)
        val rows = recordings(act)
        rows[0].performClick()
        // The output keeps the source's base name with an .aac suffix, e.g. b_new.mp3 becomes
        // b_new.aac.
        val out = File(Environment.getExternalStorageDirectory(), "Music/AudioEdit/extract/b_new.aac")
        assertEquals("提取成功！存储路径：" + out.absolutePath, awaitToastOtherThan("正在提取中"))
        // The bytes come through unchanged.
        assertEquals("new", out.readText())
        // The file is deleted after its row was laid out, so the row still lists it but extraction
        // has nothing to read.
        assertTrue(old.delete())
        rows[1].performClick()
        assertEquals("提取失败", awaitToastOtherThan("正在提取中"))
        assertFalse(act.isFinishing)
        // With type false the chooser neither finishes nor starts another activity.
        assertNull(shadowOf(act).nextStartedActivity)
    }
}
