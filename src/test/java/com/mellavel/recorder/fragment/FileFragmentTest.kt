/*
 * Tests FileFragment, which MainActivity shows as its second tab, over real files in Robolectric's
 * external storage. It has four source tabs: the MediaStore audio table served by MediaRows, the
 * Ptvideo folder, the call-recording folder filtered by stored CallDuration spans, and the
 * editor's project folder. Further tests cover paging by ten, the playback bar, the row actions
 * rename, delete, share and edit, AudioFormatActivity, and the util text formatters. audio()
 * writes a 1536-byte file with a chosen modification time. laidOut() lays a list out 50000 px tall
 * so that every row exists before the tests read titles, toasts and started intents.
 */
package com.mellavel.recorder.fragment

import com.mellavel.recorder.resetAppState
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.AppOpsManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore.Audio.Media
import android.provider.Settings
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mellavel.recorder.MainActivity
import com.mellavel.recorder.R
import com.mellavel.recorder.activity.AudioFormatActivity
import com.mellavel.recorder.model.CallDuration
import com.mellavel.recorder.utils.AotuVoiceFileUtils
import com.mellavel.recorder.utils.FileUtils
import com.mellavel.recorder.utils.util
import com.welsalia.common.util.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FileFragmentTest {
    /**
     * The getters look the application and looper up on every access.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Multiplied by 1000 wherever milliseconds are needed, as in setLastModified and CallDuration.
     */
    private val T = 1_700_000_000L // seconds

    /** The host's MediaStore audio table, rows from [rows]. */
    class MediaRows : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores projection, selection and sort order and returns every file in `rows`, with _ID
         * counting from 1 and DATE_MODIFIED in seconds; a file modified at T+9 s reports
         * 1700000009. Because the sort order is ignored, the newest-first order the tests assert
         * comes from the fragment.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(Media._ID, Media.DISPLAY_NAME, Media.DATA, Media.DATE_MODIFIED, Media.DATE_ADDED, Media.MIME_TYPE))
                .apply { rows.forEachIndexed { i, f -> addRow(arrayOf(i + 1, f.name, f.path, f.lastModified() / 1000, 0, "audio/mpeg")) } }
        override fun getType(u: Uri): String? = null
        override fun insert(u: Uri, v: ContentValues?): Uri? = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        /**
         * Shared across instances and tests, which is why reset clears it.
         */
        companion object { val rows = mutableListOf<File>() }
    }

    @Before
    fun reset() {
        resetAppState()
        MediaRows.rows.clear()
        // Registers the provider under the "media" authority, so MediaStore.Audio queries made by
        // the fragment reach MediaRows.
        Robolectric.buildContentProvider(MediaRows::class.java).create("media")
    }

    /** A real file under external storage, modified at [sec] seconds. */
    private fun audio(path: String, sec: Long, inMedia: Boolean = false) =
        File(Environment.getExternalStorageDirectory(), path).apply {
            // 1536 bytes is 1.5 KiB, which the size text asserts as "1.50KB".
            parentFile!!.mkdirs(); writeBytes(ByteArray(1536) { 7 }); setLastModified(sec * 1000)
            if (inMedia) MediaRows.rows += this
        }

    /** All-files access (API 30+) as the user left it in the system settings. */
    private fun allFiles(mode: Int) {
        ShadowEnvironment.addExternalDir("emulated")
        // Sets the app-op behind all-files access: MODE_ALLOWED passes the fragment's check, and
        // MODE_IGNORED makes it send the user to settings.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:manage_external_storage", app.applicationInfo.uid, app.packageName, mode)
    }

    private fun open(grant: Boolean = true): FileFragment {
        // Granted before the activity is built, so the first load already has storage access.
        if (grant) shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 1 is the file tab of the bottom bar.
        main.binding.enbContent.selectTab(1)
        looper.idle()
        return main.supportFragmentManager.fragments.filterIsInstance<FileFragment>().single()
    }

    private fun <V : View> FileFragment.v(id: Int): V = requireView().findViewById(id)

    private fun tab(f: FileFragment, i: Int) = f.v<TabLayout>(R.id.tab).getTabAt(i)!!.view.performClick()

    private fun laidOut(rv: RecyclerView): List<View> {
        looper.idle()
        // 50000 px is tall enough to lay out all 25 rows the paging test creates.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(50000, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 50000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun rows(f: FileFragment) = laidOut(f.v(R.id.file_rv))

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun titles(f: FileFragment) = rows(f).map { it.text(R.id.textView13) }

    /** Opens the row's action bar and taps [id] in it. */
    private fun act(f: FileFragment, row: Int, id: Int) = rows(f)[row].run {
        // cll opens the row's action bar, and the target must be clicked after it.
        findViewById<View>(R.id.cll).performClick()
        findViewById<View>(id).performClick()
    }

    private fun dialogClick(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /**
     * Returns the first non-null toast, polling about 3 s while running the looper, or null if
     * none appears.
     */
    private fun awaitToast(): String? {
        for (i in 0 until 300) {
            ShadowToast.getTextOfLatestToast()?.let { return it }
            Thread.sleep(10); looper.idle()
        }
        return null
    }

    @Test
    fun fourTabsListTheirSourcesNewestFirst() {
        audio("Music/m_new.mp3", T + 9, true); audio("Music/m_old.mp3", T, true)
        audio("Ptvideo/p_new.mp3", T + 5); audio("Ptvideo/p_old.mp3", T + 1)
        val call = AotuVoiceFileUtils.pathFile().path.removePrefix(Environment.getExternalStorageDirectory().path)
        // The call files sit in the folder from AotuVoiceFileUtils; c_out at T+50 lies outside the
        // only span, T to T+10, so it must not be listed.
        audio("$call/c_old.amr", T + 2); audio("$call/c_new.amr", T + 3); audio("$call/c_out.amr", T + 50)
        CallDuration(T * 1000, (T + 10) * 1000).save()
        audio("Music/AudioEdit/project/e_old.wav", T); audio("Music/AudioEdit/project/e_new.wav", T + 1)
        val f = open()
        assertEquals(listOf("m_new.mp3", "m_old.mp3"), titles(f))
        // 1536 / 1024 = 1.5, shown to two decimals.
        assertEquals("1.50KB", rows(f)[0].text(R.id.textView14))
        tab(f, 1)
        assertEquals(listOf("p_new.mp3", "p_old.mp3"), titles(f))
        tab(f, 2)
        assertEquals(listOf("c_new.amr", "c_old.amr"), titles(f))
        tab(f, 3)
        assertEquals(listOf("e_new.wav", "e_old.wav"), titles(f))
        // Every tab had files, so the empty view stays hidden.
        assertEquals(View.GONE, f.v<View>(R.id.tv_nullDate).visibility)
    }

    @Test
    fun loadMorePagesTenRowsThenReportsNoMoreData() {
        // Files r00 to r24 with times T to T+24, so r24 is the newest.
        for (i in 0 until 25) audio("Music/r%02d.mp3".format(i), T + i, true)
        val f = open()
        val srl = f.v<SmartRefreshLayout>(R.id.refreshLayout)
        // The first page is the ten newest files.
        assertEquals((24 downTo 15).map { "r%02d.mp3".format(it) }, titles(f))
        // Each load-more appends up to ten rows: 10 becomes 20, then 25 once the last five are
        // added.
        for (n in listOf(20, 25)) {
            assertTrue(srl.autoLoadMore())
            // Advances the main looper's clock 3 s, so delayed page loads run.
            looper.idleFor(Duration.ofSeconds(3))
            assertEquals(n, rows(f).size)
        }
        assertEquals((24 downTo 0).map { "r%02d.mp3".format(it) }, titles(f))
        // After the last page, load-more is refused.
        assertFalse(srl.autoLoadMore())
    }

    @Test
    fun placeholderWithoutPermissionAndEmptyViewForAnEmptySource() {
        val f = open(grant = false)
        // Without permission, the list shows a single placeholder row in place of files.
        assertEquals(listOf("权限未申请"), titles(f))
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        // Tab 3, the project folder, has no files even with permission, giving zero rows and the
        // empty view.
        tab(f, 3)
        assertEquals(0, rows(f).size)
        assertEquals(View.VISIBLE, f.v<View>(R.id.tv_nullDate).visibility)
    }

    @Test
    fun callTabKeepsFilesStrictlyInsideStoredSpans() {
        val call = AotuVoiceFileUtils.pathFile().path.removePrefix(Environment.getExternalStorageDirectory().path)
        // Files at offsets -10 to 300 s in steps of 50.
        for (s in listOf(-10, 0, 50, 100, 150, 200, 250, 300)) audio("$call/c$s.amr", T + s)
        val f = open()
        tab(f, 2)
        // With no stored spans, no call file qualifies.
        assertEquals("暂未录音", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, f.v<View>(R.id.tv_nullDate).visibility)
        // Spans T..T+100 and T+200..T+300, in milliseconds.
        CallDuration(T * 1000, (T + 100) * 1000).save()
        CallDuration((T + 200) * 1000, (T + 300) * 1000).save()
        // Switching away and back reloads the call tab, so the new spans are read.
        tab(f, 0); tab(f, 2)
        // "Strictly inside" drops the endpoints 0, 100, 200 and 300, as well as -10 and 150,
        // leaving 50 and 250, newest first.
        assertEquals(listOf("c250.amr", "c50.amr"), titles(f))
    }

    @Test
    fun playPauseResumeAndSeek() {
        val a = audio("Music/talk.mp3", T, true)
        // Registers a 60 s duration for this path, so ShadowMediaPlayer can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a.path), MediaInfo(60_000, 0))
        val f = open()
        rows(f)[0].findViewById<View>(R.id.imageView9).performClick()
        assertEquals(View.VISIBLE, f.v<View>(R.id.playbar).visibility)
        assertEquals("talk.mp3", f.v<TextView>(R.id.textView19).text)
        assertTrue(f.player.isPlaying)
        val bar = f.v<SeekBar>(R.id.seekbar_brigtness)
        // The bar's maximum is the duration in milliseconds.
        assertEquals(60_000, bar.max)
        looper.idleFor(Duration.ofMillis(2000))
        // After 2 s of looper time the bar has followed playback to 2000 ms.
        assertEquals(2000, bar.progress)
        f.v<View>(R.id.imageView11).performClick()
        looper.idle()
        // imageView11 jumps forward 10 s: 2000 becomes 12000.
        assertEquals(12_000, f.player.currentPosition)
        f.v<View>(R.id.imageView13).performClick()
        looper.idle()
        // imageView13 jumps back 10 s: 12000 becomes 2000.
        assertEquals(2000, f.player.currentPosition)
        // imageView12 toggles between pause and resume.
        f.v<View>(R.id.imageView12).performClick()
        assertFalse(f.player.isPlaying)
        f.v<View>(R.id.imageView12).performClick()
        assertTrue(f.player.isPlaying)
    }

    @Test
    fun afterRecordingMainOpensTheFileTabAndPlaysTheNewest() {
        audio("Ptvideo/old.m4a", T)
        val newest = audio("Ptvideo/new.m4a", T + 60)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(newest.path), MediaInfo(5000, 0))
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // what RecorderActivity's end leaves behind before it closes
        SPUtils.put(app, "fragmentsId", 1)
        // Selects inner tab 1, the Ptvideo folder, and asks for its newest file to be played.
        FileUtils.recorderFileId = 1
        FileUtils.isShowPlay = true
        // The pause and resume cycle makes MainActivity read these values.
        main.pause().resume()
        looper.idle()
        val f = main.get().supportFragmentManager.fragments.filterIsInstance<FileFragment>().single()
        assertEquals(1, main.get().binding.enbContent.currentPosition)
        assertEquals(1, f.v<TabLayout>(R.id.tab).selectedTabPosition)
        assertEquals("new.m4a", f.v<TextView>(R.id.textView19).text)
        assertTrue(f.player.isPlaying)
        // The play request is cleared once it has been honoured.
        assertFalse(FileUtils.isShowPlay)
    }

    @Test
    fun resumeToPlayRestartsPagingAndSkipsATabWithNoFiles() {
        // Registers a 5 s duration for each of the 25 files, so whichever file is newest can play.
        for (i in 0 until 25) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio("Music/r%02d.mp3".format(i), T + i, true).path), MediaInfo(5000, 0))
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        // Set before the activity is built, so it opens on the file tab.
        SPUtils.put(app, "fragmentsId", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        looper.idle()
        val f = main.get().supportFragmentManager.fragments.filterIsInstance<FileFragment>().single()
        assertEquals(10, rows(f).size)
        FileUtils.isShowPlay = true
        main.pause().resume()
        assertEquals("r24.mp3", f.v<TextView>(R.id.textView19).text)
        // Resuming to play restarts paging at the first page of ten and plays the newest file,
        // r24.
        assertEquals((24 downTo 15).map { "r%02d.mp3".format(it) }, titles(f))
        assertTrue(f.player.isPlaying)
        // the normal-recordings folder does not exist yet
        FileUtils.recorderFileId = 1
        FileUtils.isShowPlay = true
        main.pause().resume()
        assertEquals(0, rows(f).size)
        // With recorderFileId 1 there are no Ptvideo files to list; the request is still cleared.
        assertFalse(FileUtils.isShowPlay)
    }

    @Test
    fun renameKeepsSuffixOnDiskAndInRow() {
        val a = audio("Music/take.mp3", T, true)
        // With all-files access ignored, the action bar's more button raises a dialog whose
        // positive button opens the system settings page.
        allFiles(AppOpsManager.MODE_IGNORED)
        val f = open()
        act(f, 0, R.id.ll_more)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idle()
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(f.requireActivity()).nextStartedActivity.action)
        allFiles(AppOpsManager.MODE_ALLOWED)
        act(f, 0, R.id.ll_more)
        dialogClick(R.id.icon_rename)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edit).setText("meeting")
        // Renaming to "meeting" keeps the .mp3 suffix, so take.mp3 becomes meeting.mp3 on disk and
        // in the row.
        dialogClick(R.id.textView23)
        assertFalse(a.exists())
        assertTrue(File(a.parentFile, "meeting.mp3").exists())
        assertEquals(listOf("meeting.mp3"), titles(f))
    }

    @Test
    fun deleteRemovesRowAndFileThenALaterRowRenamesAndPlays() {
        val keep = audio("Music/keep.mp3", T + 2, true)
        val gone = audio("Music/gone.mp3", T + 1, true)
        // Times T+2, T+1 and T put the rows in the order keep, gone, last, so row 1 is gone.mp3.
        val last = audio("Music/last.mp3", T, true)
        allFiles(AppOpsManager.MODE_ALLOWED)
        val f = open()
        act(f, 1, R.id.ll_more)
        dialogClick(R.id.icon_del)
        // Deletion needs the second confirmation tap on ok.
        dialogClick(R.id.ok)
        assertEquals(listOf("keep.mp3", "last.mp3"), titles(f))
        assertFalse(gone.exists())
        assertTrue(keep.exists())
        // After the delete, row 1 is last.mp3, so the actions must follow the current list rather
        // than the positions from before the delete.
        act(f, 1, R.id.ll_more)
        dialogClick(R.id.icon_rename)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edit).setText("late")
        dialogClick(R.id.textView23)
        val late = File(last.parentFile, "late.mp3")
        assertTrue(late.exists())
        assertEquals(listOf("keep.mp3", "late.mp3"), titles(f))
        // Registered under the renamed path, so playback succeeds only if the row now points at
        // late.mp3.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(late.path), MediaInfo(5000, 0))
        rows(f)[1].findViewById<View>(R.id.imageView9).performClick()
        assertEquals("late.mp3", f.v<TextView>(R.id.textView19).text)
        assertTrue(f.player.isPlaying)
    }

    @Test
    fun shareStartsSendChooserWithTheFile() {
        val a = audio("Music/song.mp3", T, true)
        val f = open()
        act(f, 0, R.id.file_share)
        val chooser = shadowOf(f.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("audio/*", send.type)
        // The read grant lets the receiving app open the shared uri.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared uri resolves through the content resolver to the same bytes as the file.
        assertArrayEquals(a.readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    @Test
    fun editToolsOpenEditorAndFormatConversion() {
        val a = audio("Music/clip.mp3", T, true)
        // One second older than clip.mp3, so it is row 1.
        val b = audio("Music/other.mp3", T - 1, true)
        val f = open()
        act(f, 0, R.id.file_clip)
        val tools = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rv))
        // Tools 0 and 1 start the editor action and tool 4 opens AudioFormatActivity; the others
        // are not exercised.
        assertEquals(listOf("音频剪辑", "降噪", "特效", "变声", "格式转换", "背景音"), tools.map { it.text(R.id.textView17) })
        val started = shadowOf(f.requireActivity())
        for (i in 0..1) {
            tools[i].performClick()
            val edit = started.nextStartedActivity
            assertEquals("com.huawei.hms.audioeditor.EDIT", edit.action)
            assertEquals(arrayListOf(a.path), edit.getStringArrayListExtra("filePaths"))
        }
        tools[4].performClick()
        val format = started.nextStartedActivity
        assertEquals(AudioFormatActivity::class.java.name, format.component!!.className)
        assertEquals(a.path, format.getStringExtra("path"))
        // a later row's tools edit that file alone
        act(f, 1, R.id.file_clip)
        // The first tool on row 1 passes only b's path.
        laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rv))[0].performClick()
        assertEquals(arrayListOf(b.path), started.nextStartedActivity.getStringArrayListExtra("filePaths"))
    }

    @Test
    fun formatConversionCopiesToProjectFolderOrFails() {
        val a = audio("Music/voice.mp3", T)
        // Resets toasts first so a previous result is not returned, then builds the activity on
        // `path`, picks the format radio button, taps convert and waits for the result toast.
        fun convert(path: String, radio: Int): String? {
            ShadowToast.reset()
            val act = Robolectric.buildActivity(AudioFormatActivity::class.java,
                Intent(app, AudioFormatActivity::class.java).putExtra("path", path)).setup().get()
            act.findViewById<View>(radio).performClick()
            act.findViewById<View>(R.id.transfer_fragment_audio_format).performClick()
            return awaitToast()
        }
        // With radio button 2 the result is voice.wav in the project folder, with the source's
        // bytes unchanged.
        val out = File(Environment.getExternalStorageDirectory(), "Music/AudioEdit/project/voice.wav")
        assertEquals("转换成功！存储路径：" + out.path, convert(a.path, R.id.radio_button_2_fragment_audio_format))
        assertTrue(out.readBytes().contentEquals(a.readBytes()))
        // A source path that does not exist yields the failure toast.
        assertEquals("转换失败", convert(a.path + ".gone", R.id.radio_button_4_fragment_audio_format))
    }

    @Test
    fun fileSizeAndPlayTimeText() {
        // Binary units with two decimals: 1572864 = 1.5 × 1048576 gives 1.50MB and 2147483648 = 2
        // × 1073741824 gives 2.00GB; null gives 0B, and 2147483648 is above Int.MAX_VALUE.
        assertEquals(listOf("0B", "1023B", "1.00KB", "1.50MB", "2.00GB"),
            listOf(null, "1023", "1024", "1572864", "2147483648").map { util.getFileSize(it) })
        // Milliseconds become mm:ss, truncated: 999 gives 00:00, and 3660000 gives 61:00 because
        // minutes never roll over into hours.
        assertEquals(listOf("00:00", "00:59", "01:01", "61:00"),
            listOf(999, 59_999, 61_000, 3_660_000).map { util.getStringTime(it) })
    }
}
