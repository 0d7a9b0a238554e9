/*
 * Lists audio files for the user to pick, grouped under four tabs. The tabs are the device media
 * store audio, a recordings folder, call recordings matched against stored call time spans, and an
 * audio-editing project folder. Every tab fills the shared resourceslist with VideoBean entries,
 * which are then sorted newest first by date and pushed into the RecyclerView. setView loads the
 * first media store page and builds the tabs, while setData attaches the listener that clears the
 * list and paging offset before each reload. Tapping an item either opens the editor on that file
 * or extracts audio from it, depending on the "type" extra.
 */
package com.mellavel.recorder.activity

import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mellavel.recorder.R
import com.mellavel.recorder.databinding.ActivityAudiochoiceBinding
import com.mellavel.recorder.model.CallDuration
import com.mellavel.recorder.model.VideoBean
import com.mellavel.recorder.utils.AotuVoiceFileUtils
import com.mellavel.recorder.utils.util
import com.welsalia.common.base.BaseViewbindingActivity
import com.welsalia.common.util.ToastUtil
import com.google.android.material.tabs.TabLayout
import com.huawei.hms.audioeditor.sdk.AudioExtractCallBack
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption
import com.huawei.hms.audioeditor.ui.api.AudioInfo
import com.huawei.hms.audioeditor.ui.api.HAEUIManager
import com.lzx.library.RecycleSetup
import com.lzx.library.addItem
import com.lzx.library.itemClicked
import com.lzx.library.setText
import com.lzx.library.setup
import com.lzx.library.submitList

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import org.litepal.LitePal

import kotlin.properties.Delegates

class AudiochoiceActivity : BaseViewbindingActivity<ActivityAudiochoiceBinding>() {
    /**
     * Assigned in rv() the first time the RecyclerView has no adapter; every later rv() call
     * reuses it through submitList.
     */
    lateinit var adapter: RecycleSetup<VideoBean>
    /**
     * Shared accumulator for whichever tab is showing: media store paging appends to it, and each
     * tab selection clears it first.
     */
    val resourceslist: MutableList<VideoBean> = ArrayList()
    /**
     * Count of media store rows already read, counted back from the last row; cursor() adds 10 per
     * call and a tab change resets it to 0.
     */
    var cursorOffset = 0
    /**
     * Matched by index with tab_imag when the tabs are built, so both lists must keep the same
     * length and order.
     */
    val tab_name: List<String> = mutableListOf<String>("全部文件", "普通录音", "通话录音", "音频处理")
    val tab_imag: List<Int> = mutableListOf(
        R.mipmap.all,
        R.mipmap.pt1,
        R.mipmap.th,
        R.mipmap.pt,
    )
    /**
     * Handed to the editor launch option; each tap in editor mode appends the tapped file's path
     * to it.
     */
    val path_list: ArrayList<AudioInfo> = ArrayList<AudioInfo>()
    val clip_list: List<String> = mutableListOf<String>("音频剪辑", "降噪", "特效", "变声", "格式转换", "背景音")
    val clip_imag: List<Int> = mutableListOf(
        R.mipmap.bj,
        R.mipmap.jz,
        R.mipmap.tx,
        R.mipmap.bs,
        R.mipmap.gs,
        R.mipmap.bjy,
    )
    /**
     * Delegates.notNull throws if this is read before setView assigns it; the item click handler
     * reads it to choose editor or extraction.
     */
    var type by Delegates.notNull<Boolean>()

    override fun setView() {
        // A missing extra counts as true, which means editor mode.
        type = intent.getBooleanExtra("type",true)
        // Loads the first page of up to 10 media store rows before the tabs exist.
        cursor(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
        for ((index, i) in tab_name.withIndex()) {
            viewBinding.tab.addTab(viewBinding.tab.newTab())
            viewBinding.tab.getTabAt(index)?.setText(i)?.setIcon(tab_imag.get(index))
        }
        // Gives every item a 12dp top gap and 15dp side gaps, converted to pixels with dip2px.
        viewBinding.fileRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // 设置垂直间距
                outRect.top = dip2px(12f)

                // 设置水平间距
                outRect.left = dip2px(15f)
                outRect.right = dip2px(15f)
            }

        }
        )
        // Only load-more is used for paging; pull-down refresh stays off.
        viewBinding.refreshLayout.setEnableRefresh(false)     //是否启用下拉刷新功能
        viewBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        viewBinding.refreshLayout.setOnLoadMoreListener {
            // Only tab 0 pages; the other tabs read their whole folder at once, so load-more has
            // nothing to add for them.
            if (viewBinding.tab.selectedTabPosition == 0) {
                cursor(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
            }
            // Called on every tab so the load-more footer always stops spinning.
            it.finishLoadMore()
        }
    }

    override fun setData() {
        viewBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Starting from an empty list and offset 0 makes the new tab show only its own
                // files; setNoMoreData(false) re-enables load-more after paging reached the end
                // earlier.
                resourceslist.clear()
                cursorOffset = 0
                viewBinding.refreshLayout.setNoMoreData(false)
                if (viewBinding.tab.getSelectedTabPosition() == 0) {
                    cursor(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
                } else if (viewBinding.tab.getSelectedTabPosition() == 1) {
                    // Tab 1 lists every entry of a folder directly under the external storage
                    // root.
                    val directory = File(
                        Environment.getExternalStorageDirectory().toString() + "/Ptvideo"
                    )
                    // listFiles gives null when the folder is absent; the !! below then throws
                    // inside the try, and the catch shows the toast.
                    val files = directory.listFiles()
                    try {
                        for (file in files!!) {
                            val path = file.path
                            val lastModified = file.lastModified()
                            val duration = util().getAudioFileVoiceTime(path)
                            // Same argument order as in cursor(), but with id 0, the file name in
                            // both name slots and file length as size.
                            val list = VideoBean(
                                0,
                                file.name,
                                "",
                                file.name,
                                path,
                                "",
                                lastModified,
                                "Audio",
                                file.length().toString(),
                                duration,
                                "",
                                false,
                                false
                            )
                            resourceslist.add(list)
                        }

                    } catch (e: Exception) {
                        e.stackTrace
                        ToastUtil.showLongToast(this@AudiochoiceActivity, "暂未录音")
                    }

                } else if (viewBinding.tab.getSelectedTabPosition() == 2) {
                    try {
                        // Call recordings are first ordered newest first by sortFiles.
                        val files = sortFiles(File(AotuVoiceFileUtils.pathFile().path).listFiles())
                        val inWindow: ArrayList<File> = ArrayList<File>()
                        // A coarse window from the first stored call's start to the last stored
                        // call's stop; files outside it skip the per-call check below.
                        val start: Long = LitePal.findFirst(CallDuration::class.java).startTime
                        val end: Long = LitePal.findLast(CallDuration::class.java).stopTime
                        for (file in files) {
                            // Both bounds are strict, so a file modified exactly at the window
                            // start or end is dropped. Example: with calls 1000–2000 and
                            // 4000–5000, a file at 3000 passes this window but matches neither
                            // call.
                            if (start < file.lastModified() && file.lastModified() < end) {
                                inWindow.add(file)
                            }
                        }
                        val callDurations: List<CallDuration> = LitePal.findAll(CallDuration::class.java)
                        val fileList: MutableList<File> = java.util.ArrayList()
                        // Keep only files recorded during one of the stored calls
                        for (file in inWindow) {
                            for (line in callDurations) {
                                // A file is kept once when its modification time falls strictly
                                // inside any stored call's start–stop span.
                                if (line.startTime < file.lastModified() && file.lastModified() < line.stopTime) {
                                    fileList.add(file)
                                    break
                                }
                            }
                        }
                        // The kept files stay newest first, and each becomes a VideoBean built the
                        // same way as on tab 1.
                        for (file in fileList) {
                            val name = file.name
                            val path = file.path
                            val size = file.length()
                            val lastModified = file.lastModified()
                            val duration = util().getAudioFileVoiceTime(path)
                            resourceslist.add(
                                VideoBean(
                                    0,
                                    name,
                                    "",
                                    name,
                                    path,
                                    "",
                                    lastModified,
                                    "Audio",
                                    size.toString(),
                                    duration,
                                    "",
                                    false,
                                    false
                                )
                            )
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                        ToastUtil.showLongToast(this@AudiochoiceActivity, "暂未录音")
                    }
                } else if (viewBinding.tab.getSelectedTabPosition() == 3) {
                    // Tab 3 reads the editor's project folder under the external storage root.
                    var path =
                        Environment.getExternalStorageDirectory().toString() + "/Music/AudioEdit/project/"

                    val directory = File(path)
                    val files = directory.listFiles()
                    try {
                        for (file in files!!) {
                            val path = file.path
                            val lastModified = file.lastModified()
                            val duration = util().getAudioFileVoiceTime(path)
                            val list = VideoBean(
                                0,
                                file.name,
                                "",
                                file.name,
                                path,
                                "",
                                lastModified,
                                "Audio",
                                file.length().toString(),
                                duration,
                                "",
                                false,
                                false
                            )
                            resourceslist.add(list)
                        }

                    } catch (e: Exception) {
                        // Unlike tabs 1 and 2, a failure here shows no toast; the empty message
                        // below still appears if nothing was added.
                        e.stackTrace
                    }
                }
                // The adapter gets a sorted copy, separate from resourceslist, which the next tab
                // change clears. For tab 0, cursor() has already submitted through rv(), and this
                // submits the same content again.
                viewBinding.fileRv.submitList(ArrayList<VideoBean>(sortList(resourceslist)))

                // The empty-state text follows whatever the chosen tab produced.
                if (resourceslist.size == 0) {
                    viewBinding.tvNullDate.visibility = View.VISIBLE
                } else {
                    viewBinding.tvNullDate.visibility = View.GONE

                }

                // Highlights the newly selected tab; onTabUnselected clears the previous one.
                setBackground(tab!!, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setBackground(tab!!, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun setClick() {
        viewBinding.accelerateQuit.setOnClickListener { finish() }
    }

    /**
     * A selected tab gets the bg_tab_item drawable as background, and an unselected tab has its
     * background removed.
     */
    private fun setBackground(tab: TabLayout.Tab, selected: Boolean) {
        if (selected) {
            ViewCompat.setBackground(
                tab.view, AppCompatResources.getDrawable(
                    this, R.drawable.bg_tab_item
                )
            )
        } else {
            ViewCompat.setBackground(
                tab.view, null
            )
        }
    }

    /**
     * Queries every column of the given uri with no filter or sort order, then reads one page of
     * up to 10 rows, moving from the last row toward the first. Rows are appended to
     * resourceslist, the offset advances, and rv() refreshes the list.
     */
    fun cursor(uri: Uri) {
        val cursor = contentResolver?.query(
            uri,
            null,
            null,
            null,
            null
        )
        if (cursor != null) {
            // Read the next page of up to 10 rows, walking backwards from the end
            var row = cursor.count - 1 - cursorOffset
            // Example with 25 rows: offset 0 reads rows 24 down to 15, and offset 10 reads rows 14
            // down to 5. At offset 20 lastRow is -5, so the no-more-data branch runs and rows 4
            // down to 0 are read.
            var lastRow = cursor.count - 10 - cursorOffset
            // Running out of rows marks the list as having no more data. cursorOffset is zeroed
            // here but still gets the += 10 below. If cursorOffset already exceeds the count, row is
            // negative and nothing is read.
            if (lastRow < 0) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                lastRow = 0
                cursorOffset = 0
            }
            // Guards the do-while, which would otherwise run once even with no rows. With an empty
            // cursor, row is -1 and lastRow is 0, so nothing is read.
            if (lastRow <= row) {
                do {
                    cursor.moveToPosition(row)
                    val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    val name =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                    val title =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                    val mimeType =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                    // Duration is read from the file at the DATA path, not from a cursor column.
                    val duration: Long =
                        util.getAudioFileVoiceTime1(path)
                    // Size also comes from the file on disk, so a path that no longer exists
                    // yields 0.
                    val size = File(
                        path
                    ).length()
                    var date: Long = 0
                    // DATE_MODIFIED is in seconds, and a value of 0 falls back to DATE_ADDED. Both
                    // are multiplied by 1000 to give milliseconds, matching File.lastModified on
                    // the other tabs and the Date formatting in rv(); for example, 1000 s becomes
                    // 1,000,000 ms.
                    if (cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)) == 0L) {
                        date =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED))
                        date = date * 1000
                    } else {
                        date =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED))
                        date = date * 1000
                    }

                    val list = VideoBean(
                        id,
                        name,
                        "未知",
                        title,
                        path,
                        "未知",
                        date,
                        "Audio",
                        size.toString(),
                        duration,
                        null,
                        false,
                        false
                    )
                    resourceslist.add(list)
                    Log.d("size", size.toString())
                    row--
                } while (row >= lastRow)
            }
            // The offset advances even when the page came up short, so the next load-more starts
            // 10 rows further back.
            cursorOffset += 10
            cursor.close()
        }

        // Sorts in place; rv() sorts again before submitting.
        sortList(resourceslist)
        rv()
    }

    /**
     * The first call builds the adapter with the setup DSL, and later calls only submit a freshly
     * sorted copy of resourceslist.
     */
    fun rv() {
        if (viewBinding.fileRv.getAdapter() != null) {
            adapter.submitList(ArrayList<VideoBean?>(sortList(resourceslist)))
        } else {
            adapter = viewBinding.fileRv.setup {
                dataSource(ArrayList<VideoBean?>(sortList(resourceslist)))
                withLayoutManager {
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                }
                adapter {
                    addItem<VideoBean>(R.layout.itemlist_file_rv) {
                        // Only non-null beans use this row layout.
                        isForViewType { item, _ ->
                            item != null
                        }
                        bindViewHolder { bean, _, _ ->

                            setText(R.id.textView13, bean?.title)
                            // The size string is formatted through util.getFileSize, and the
                            // duration is cast to Int for util.getStringTime.
                            setText(R.id.textView14, util.getFileSize(bean?.size.toString()))
                            setText(R.id.textView15, bean?.duration?.let { util.getStringTime(it.toInt()) })
                            // Shows month, day, hour and minute from the millisecond date with the
                            // device's default locale and time zone.
                            val date = SimpleDateFormat("MM-dd HH:mm")
                            setText(R.id.textView16, date.format(Date(bean?.date!!)))
                            itemClicked {
                                // In editor mode the tapped path is added to path_list, the editor
                                // opens with every path in that list, and this screen closes.
                                if (type){
                                    path_list.add(AudioInfo(bean?.path))
                                    val option = AudioEditorLaunchOption.Builder().setFilePaths(path_list)
                                    HAEUIManager.getInstance().launchEditorActivity(this@AudiochoiceActivity, option.build())
                                    finish()
                                }else{
                                    // In extraction mode the file is passed to extractAudio with
                                    // two null arguments. On success the returned output path is
                                    // shown in a toast, a failure shows a fixed message, and
                                    // cancel and progress are ignored.
                                    ToastUtil.showLongToast(this@AudiochoiceActivity,"正在"+"提取中")
                                    HAEAudioExpansion.getInstance()
                                        .extractAudio(this@AudiochoiceActivity, bean?.path, null,null,object :  AudioExtractCallBack{
                                            override fun onSuccess(p0: String?) {
                                                ToastUtil.showLongToast(this@AudiochoiceActivity,"提取成功！"+"存储路径："+p0)
                                            }

                                            override fun onFail(p0: Int) {
                                                ToastUtil.showLongToast(this@AudiochoiceActivity,"提取失败")
                                            }

                                            override fun onCancel() {

                                            }

                                            override fun onProgress(p0: Int) {

                                            }

                                        })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Multiplies by screen density and adds 0.5 so truncation rounds to the nearest pixel. Example
     * at density 2.75: 15dp gives 41.25 + 0.5 = 41.75, which becomes 41.
     */
    fun dip2px(dpValue: Float): Int {
        val scale = resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Selection sort, in place and descending by date, that returns the same list it was given.
     * For dates [3, 9, 5], pass 0 swaps in 9 to give [9, 3, 5], and pass 1 swaps in 5 to give [9,
     * 5, 3]. Empty and single-item lists leave the loop range empty.
     */
    private fun sortList(s: MutableList<VideoBean>): MutableList<VideoBean> {
        var temp: VideoBean
        var temps: Long
        for (i in 0..<s.size - 1) {
            temps = s.get(i).date
            var position: Int = i
            for (j in i + 1..<s.size) {
                if (temps < s.get(j).date) {
                    temps = s.get(j).date
                    position = j
                }
            }
            temp = s.get(i)
            s.set(i, s.get(position))
            s.set(position, temp)
        }
        return s
    }
    /**
     * The same descending selection sort applied in place to an array of files by lastModified, so
     * the newest file ends up first.
     */
    private fun sortFiles(s: Array<File>): Array<File> {
        var temp: File
        var temps: Long
        for (i in 0..<s.size - 1) {
            temps = s.get(i).lastModified()
            var position: Int = i
            for (j in i + 1..<s.size) {
                if (temps < s.get(j).lastModified()) {
                    temps = s.get(j).lastModified()
                    position = j
                }
            }
            temp = s.get(i)
            s.set(i, s.get(position))
            s.set(position, temp)
        }
        return s
    }
}
