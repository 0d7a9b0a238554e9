/*
 * Lists audio files in four tabs, plays them in a bottom bar, and offers share, edit, rename and
 * delete actions per row. Selecting a tab requests storage permission, clears resourceslist and
 * calls upDataTabListData. That method fills the list from MediaStore in pages of ten on tab 0, or
 * from a directory listing on the other tabs, then sorts it newest first in place and gives the
 * RecyclerView a copy. Row positions therefore match resourceslist indexes, which the rename and
 * delete dialogs rely on. One MediaPlayer is replaced for each playback, and handler polls it once
 * a second to move the seek bar; onResume and change switch to the tab stored in
 * FileUtils.recorderFileId.
 */
package com.mellavel.recorder.fragment

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore.Audio.Media
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mellavel.atmospherelamp.activity.Utlis.goneAlphaAnimation
import com.mellavel.atmospherelamp.activity.Utlis.visibleAlphaAnimation
import com.mellavel.recorder.R
import com.mellavel.recorder.activity.AudioFormatActivity
import com.mellavel.recorder.databinding.FragmentFileBinding
import com.mellavel.recorder.model.CallDuration
import com.mellavel.recorder.model.VideoBean
import com.mellavel.recorder.utils.AotuVoiceFileUtils
import com.mellavel.recorder.utils.FileUtils
import com.mellavel.recorder.utils.util
import com.welsalia.common.base.BaseViewBindingFragment
import com.welsalia.common.util.ToastUtil
import com.google.android.material.tabs.TabLayout
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption
import com.huawei.hms.audioeditor.ui.api.AudioInfo
import com.huawei.hms.audioeditor.ui.api.HAEUIManager
import com.lzx.library.RecycleSetup
import com.lzx.library.addItem
import com.lzx.library.itemClicked
import com.lzx.library.setText
import com.lzx.library.setup
import com.lzx.library.submitList
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import org.litepal.LitePal

/**
 * Registers itself with SwitchFragmentManger in initView, so change() can be called from outside
 * to switch tabs.
 */
class FileFragment : BaseViewBindingFragment<FragmentFileBinding>(), SwitchFragmentManger.OnSwitch {
    /**
     * Assigned only inside rv(), so every use of adapter elsewhere relies on rv() having run at
     * least once.
     */
    lateinit var adapter: RecycleSetup<VideoBean>
    /**
     * Backing list for the file rows; loaders append to it, and callers clear it before reloading
     * a tab.
     */
    val resourceslist = mutableListOf<VideoBean>()
    /**
     * Tool-picker dialog from initdialog_tools, kept so its close button can cancel it.
     */
    var dialog: Dialog? = null
    /**
     * Rename dialog from initdialog_rename.
     */
    var dialog2: Dialog? = null
    /**
     * Rename/delete menu from showDialog; both menu actions cancel it after opening their own
     * dialog.
     */
    var dialogMore: Dialog? = null
    /**
     * Delete confirmation dialog from initdialog_del.
     */
    var dialogTip: Dialog? = null
    /**
     * Drives the once-a-second seek bar refresh while a file plays.
     */
    var handler: Handler? = null
    /**
     * Count of MediaStore rows already read, counted back from the newest row; it grows by 10 per
     * cursor() call and is reset to 0 whenever a tab is reloaded.
     */
    var cursorOffset = 0
    /**
     * Replaced with a fresh instance for every file played, so listeners must read the field at
     * call time rather than keep a reference.
     */
    lateinit var player: MediaPlayer
    /**
     * Files handed to the audio editor or to AudioFormatActivity from the tool dialog.
     */
    val path_list = ArrayList<AudioInfo>()
    /**
     * Tab labels; the index of each entry is the tab position that upDataTabListData switches on.
     */
    val tab_name = mutableListOf("全部文件", "普通录音", "通话录音", "音频处理")
    /**
     * Tab icons, matched to tab_name by index, so both lists must keep the same length and order.
     */
    val tab_imag = mutableListOf(R.mipmap.all, R.mipmap.pt1, R.mipmap.th1, R.mipmap.pt)
    /**
     * Tool names shown in the tool dialog grid; the click handler compares against these exact
     * strings.
     */
    val clip_list = mutableListOf("音频剪辑", "降噪", "特效", "变声", "格式转换", "背景音")
    /**
     * Tool icons, picked by grid position in initdialog_tools, so their order must follow
     * clip_list.
     */
    val clip_imag =
        mutableListOf(R.mipmap.bj, R.mipmap.jz, R.mipmap.tx, R.mipmap.bs, R.mipmap.gs, R.mipmap.bjy)

    /**
     * Sets up the player, the progress handler, the tabs, the list spacing and the load-more
     * footer; tab data is loaded later by initData and the tab listener.
     */
    override fun initView() {
        SwitchFragmentManger.add(this)
        player = MediaPlayer()
        // Message 0 copies the player position to the seek bar and re-posts itself after 1000 ms,
        // so one posted message keeps a refresh loop alive for as long as the messages keep
        // arriving.
        handler = Handler { msg ->
            if (msg.what == 0) {
                // Guards against a released or replaced player throwing while the loop is still
                // running.
                try {
                    viewBinding.seekbarBrigtness.progress = player.currentPosition
                    handler?.sendEmptyMessageDelayed(0, 1000)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // Returning false lets the Handler's own handleMessage run as well after this
            // callback.
            false
        }
        // Tabs are first created empty, one per label, and then labelled and given icons by index.
        tab_name.forEach {
            viewBinding.tab.addTab(viewBinding.tab.newTab())
        }
        tab_name.forEachIndexed { index, s ->
            viewBinding.tab.getTabAt(index)?.setText(s)?.setIcon(tab_imag[index])
        }
        // Adds 12 dp above every row and 15 dp on each side; the bottom offset is left as set by
        // the superclass call.
        viewBinding.fileRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = dip2px(12f)
                outRect.left = dip2px(15f)
                outRect.right = dip2px(15f)
            }
        })
        // Pull-to-refresh is off and only load-more is used, for paging MediaStore.
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setEnableFooterFollowWhenNoMoreData(false)
        // Only tab 0 reads a paged source, so on other tabs load-more just finishes without adding
        // rows.
        viewBinding.refreshLayout.setOnLoadMoreListener {
            if (viewBinding.tab.selectedTabPosition == 0) {
                cursor(Media.EXTERNAL_CONTENT_URI)
            }
            it.finishLoadMore()
        }
    }


    /**
     * Appends the files for the given tab to resourceslist without clearing it, then shows the
     * sorted result and toggles the empty-list label. Tab 0 goes through cursor(), which also
     * calls rv() before the submitList below runs.
     */
    fun upDataTabListData(position: Int) {
        when (position) {
            0 -> {
                cursor(Media.EXTERNAL_CONTENT_URI)
            }
            1 -> {
                // Lists the Ptvideo folder on external storage; when the folder is missing,
                // listFiles gives null, and forEach throws inside the try, which ends in the
                // toast.
                val dir = File(Environment.getExternalStorageDirectory().toString() + "/Ptvideo")
                val files = dir.listFiles()
                try {
                    files.forEach {
                        resourceslist.add(
                            VideoBean(
                                0,
                                it.name,
                                "",
                                it.name,
                                it.path,
                                "",
                                it.lastModified(),
                                "Audio",
                                it.length().toString(),
                                util().getAudioFileVoiceTime(it.path),
                                "",
                                false, false
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.stackTrace
                    ToastUtil.showLongToast(activity, "暂未录音")
                }
            }
            2 -> {
                try {
                    // Keeps only files whose last-modified time falls strictly inside a
                    // CallDuration record; a missing table row or folder throws here and ends in
                    // the toast.
                    val dir = File(AotuVoiceFileUtils.pathFile().path)
                    val files = dir.listFiles()
                    val sortedFiles = sortFiles(files)
                    val inWindow = ArrayList<File>()
                    // The outer window runs from the first record's startTime to the last record's
                    // stopTime, a cheap pre-filter before checking each record.
                    val start = LitePal.findFirst(CallDuration::class.java).startTime
                    val end = LitePal.findLast(CallDuration::class.java).stopTime

                    // For example, with records 100..200 and 300..400, a file at 250 passes this
                    // window check but matches no record below and is dropped.
                    for (file in sortedFiles) {
                        if (start < file.lastModified() && file.lastModified() < end) {
                            inWindow.add(file)
                        }
                    }
                    // Every record is loaded and scanned for each file still inside the window.
                    val callDurations = LitePal.findAll(CallDuration::class.java)
                    val fileList = ArrayList<File>()
                    for (file in inWindow) {
                        // A file that falls inside several overlapping records is added once, at
                        // the first matching record.
                        for (line in callDurations) {

                            if (line.startTime < file.lastModified() && file.lastModified() < line.stopTime) {
                                fileList.add(file)
                                break
                            }
                        }
                    }
                    fileList.forEach {
                        resourceslist.add(
                            VideoBean(
                                0,
                                it.name,
                                "",
                                it.name,
                                it.path,
                                "",
                                it.lastModified(),
                                "Audio",
                                it.length().toString(),
                                util().getAudioFileVoiceTime(it.path),
                                "",
                                false, false
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.stackTrace
                    ToastUtil.showLongToast(activity, "暂未录音")
                }
            }
            3 -> {
                // Lists the project folder under Music/AudioEdit; a missing folder ends in the
                // toast, as in tab 1.
                val dir =
                    File(Environment.getExternalStorageDirectory().toString() + "/Music/AudioEdit/project/")
                val files = dir.listFiles()
                try {
                    files.forEach {
                        resourceslist.add(
                            VideoBean(
                                0,
                                it.name,
                                "",
                                it.name,
                                it.path,
                                "",
                                it.lastModified(),
                                "Audio",
                                it.length().toString(),
                                util().getAudioFileVoiceTime(it.path),
                                "",
                                false, false
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.stackTrace
                    ToastUtil.showLongToast(activity, "暂未录音")
                }
            }
        }
        // sortList reorders resourceslist itself, so row positions in the list view match indexes
        // in resourceslist.
        viewBinding.fileRv.submitList(sortList(resourceslist).toMutableList())
        if (resourceslist.size == 0) {
            viewBinding.tvNullDate.visibility = View.VISIBLE
        } else {
            viewBinding.tvNullDate.visibility = View.GONE
        }
    }

    /**
     * Wires the tab listener and the playback bar buttons.
     */
    override fun initClick() {
        // Consuming every touch stops the user from dragging the seek bar; only the handler loop
        // moves it.
        viewBinding.seekbarBrigtness.setOnTouchListener { _, _ -> true }
        viewBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The reload runs only once both storage permissions are granted; the result
                // arrives through the subscription.
                RxPermissions(this@FileFragment)
                    .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .subscribe {
                        if (it) {
                            // Clears old rows and restarts MediaStore paging at the newest row
                            // before loading the newly selected tab.
                            resourceslist.clear()
                            cursorOffset = 0
                            viewBinding.refreshLayout.setNoMoreData(false)
                            upDataTabListData(viewBinding.tab.selectedTabPosition)
                            adapter.adapter?.notifyDataSetChanged()
                        } else {
                            ToastUtil.showLongToast(activity, "没有权限,无法使用!")
                        }
                    }
                // Runs at once, without waiting for the permission result; onTabUnselected clears
                // all four tab backgrounds, so only this highlight survives.
                setBackground(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setBackground(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Highlights the tab that is selected at start-up, since no selection event fires for it.
        viewBinding.tab.getTabAt(0)?.let { setBackground(true) }

        viewBinding.imageView11.setOnClickListener {
            // Skips forward 10 000 ms, that is ten seconds, from the current position.
            player.seekTo(player.currentPosition + 10000)
        }
        viewBinding.imageView13.setOnClickListener {
            // Skips back ten seconds.
            player.seekTo(player.currentPosition - 10000)
        }
        // Toggles playback and swaps the button icon to match the new state.
        viewBinding.imageView12.setOnClickListener {
            if (player.isPlaying) {
                viewBinding.imageView12.setImageResource(R.mipmap.ks)
                player.pause()

            } else {
                viewBinding.imageView12.setImageResource(R.mipmap.stop)
                player.start()
            }
        }
    }

    /**
     * Loads the current tab when read permission is already held; otherwise it shows a single
     * placeholder row through rv().
     */
    override fun initData() {
        if (context == null || ActivityCompat.checkSelfPermission(
                context!!,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The placeholder has date 0L, which the row binder formats as a date, and duration
            // 0L.
            val bean = VideoBean(
                0,
                "权限未申请",
                "2",
                "3",
                "4",
                "5",
                0L,
                "Audio",
                "7",
                0L,
                null,
                false, false
            )
            resourceslist.add(bean)
            rv()
        } else {
            upDataTabListData(viewBinding.tab.selectedTabPosition)
        }
    }


    /**
     * With false, clears the background of tabs 0 to 3; with true, applies the tab highlight
     * drawable to the currently selected tab only.
     */
    private fun setBackground(enable: Boolean) {
        if (!enable) {
            for (position in 0..3) {
                viewBinding.tab.getTabAt(position)?.view?.let {
                    ViewCompat.setBackground(it, null)
                }
            }
        } else {
            val background = activity?.let { AppCompatResources.getDrawable(it, R.drawable.bg_tab_item) }
            viewBinding.tab.getTabAt(viewBinding.tab.selectedTabPosition)?.view?.let {
                ViewCompat.setBackground(it, background)
            }
        }
    }

    /**
     * Reads the next page of up to ten audio rows from the given MediaStore URI, newest rows
     * first, appends them to resourceslist and refreshes the list through rv(). If the query
     * returns null, nothing happens.
     */
    fun cursor(uri: Uri) {
        val cursor: Cursor? = activity?.contentResolver?.query(uri, null, null, null, null)
        if (cursor != null) {
            // Pages backwards from the last row, ten rows per call. The range runs from
            // count-1-cursorOffset down to count-10-cursorOffset inclusive, so with count 25 the first
            // call reads rows 24..15 and the second reads 14..5.
            var row =
                cursor.count - 1 - cursorOffset

            var lastRow = cursor.count - 10 - cursorOffset
            // When fewer than ten rows remain, the lower bound is clamped to row 0 and the footer
            // is told there is no more data. With count 25 and cursorOffset 20 this reads rows 4..0;
            // cursorOffset is reset to 0 here and then raised to 10 below.
            if (lastRow < 0) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                cursorOffset = 0
                lastRow = 0
            }
            // Each pass moves to the current row and then steps it down by one until lastRow has
            // been read.
            while (row >= lastRow) {
                cursor.moveToPosition(row--)
                val id = cursor.getInt(cursor.getColumnIndexOrThrow(Media._ID))//获取音频Id
                val display_name = cursor.getString(cursor.getColumnIndexOrThrow(Media.DISPLAY_NAME))//获取音频文件名称
                val title =
                    cursor.getString(cursor.getColumnIndexOrThrow(Media.DISPLAY_NAME))
                val path = cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA))  //获取音频地址
                // Duration and size come from the file at the DATA path rather than from
                // MediaStore columns.
                val duration = util.getAudioFileVoiceTime1(path)
                val size = File(path).length()
                // MediaStore dates are in seconds, so they are multiplied by 1000 to get the
                // milliseconds used by Date; DATE_ADDED is used when DATE_MODIFIED is 0.
                val time = if ((cursor.getLong(cursor.getColumnIndexOrThrow(Media.DATE_MODIFIED))) == 0L) {
                    (cursor.getLong(cursor.getColumnIndexOrThrow(Media.DATE_ADDED))) * 1000
                } else (cursor.getLong(cursor.getColumnIndexOrThrow(Media.DATE_MODIFIED))) * 1000
                val bean =
                    VideoBean(id, display_name, "未知", title, path, "未知", time, "Audio", size.toString(), duration, null, false, false)
                this.resourceslist.add(bean)
            }
            // Advances the page even after a clamped last page, so the next load-more starts at
            // offset 10 again.
            cursorOffset += 10
            cursor.close()
            rv()
        }
    }

    /**
     * Shows the sorted copy of resourceslist; the first call builds the RecyclerView setup and
     * assigns adapter, and later calls only submit the new list.
     */
    fun rv() {
        val dataList = sortList(resourceslist).toMutableList()
        if (viewBinding.fileRv.adapter != null) {
            this.adapter.submitList(dataList)

        } else {
            this.adapter = viewBinding.fileRv.setup {
                dataSource(dataList)
                withLayoutManager {
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }
                adapter {
                    addItem(R.layout.itemlist_file_rv) {
                        isForViewType { item, type ->
                            item != null
                        }
                        // Binds title, size, duration and an "MM-dd HH:mm" date, then wires the
                        // share, tool, expand, more and play actions for this row.
                        bindViewHolder { item, position, itemview ->
                            setText(R.id.textView13, item?.title)
                            setText(R.id.textView14, util.getFileSize(item?.size))
                            setText(R.id.textView15, item?.duration?.toInt()?.let { util.getStringTime(it) })
                            setText(
                                R.id.textView16,
                                SimpleDateFormat("MM-dd HH:mm").format(
                                    Date(
                                        item?.date!!
                                    )
                                )
                            )
                            val rv_lyout = itemview.findViewById<LinearLayout>(R.id.rv_lyout)
                            val file_share = itemview.findViewById<LinearLayout>(R.id.file_share)
                            val file_clip = itemview.findViewById<LinearLayout>(R.id.file_clip)
                            val cll = itemview.findViewById<ConstraintLayout>(R.id.cll)
                            val imageview = itemview.findViewById<ImageView>(R.id.imageView9)
                            val ll_more = itemview.findViewById<LinearLayout>(R.id.ll_more)
                            val constrain = itemview.findViewById<ConstraintLayout>(R.id.constraintLayout)
                            // Shares the file through the app's FileProvider authority, with a
                            // read grant so the receiving app can open the content URI.
                            file_share.setOnClickListener {
                                val shareIntent = Intent()
                                shareIntent.action = Intent.ACTION_SEND
                                shareIntent.type = "audio/*"
                                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(requireContext(), "com.mellavel.recorder.fileprovider", File(item?.path!!)))
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                activity?.startActivity(Intent.createChooser(shareIntent, "发送"))
                            }
                            file_clip.setOnClickListener {
                                // path_list holds only the file of this row, which goes to the
                                // editor.
                                path_list.clear()
                                path_list.add(AudioInfo(item?.path))
                                initdialog_tools()
                            }
                            // Toggles the row's action bar; the open state is kept in the bean's
                            // flag, and the row background switches between the normal and the
                            // highlight drawable.
                            cll.setOnClickListener {
                                if (item?.flag!!)
                                {
                                    rv_lyout.goneAlphaAnimation()
                                    item!!.flag = false
                                    constrain.background =
                                        AppCompatResources.getDrawable(context, R.drawable.bg_file_item)

                                } else {
                                    rv_lyout.visibleAlphaAnimation()
                                    item!!.flag = true
                                    constrain.background =
                                        AppCompatResources.getDrawable(context, R.drawable.bg_tab_item)
                                }
                            }
                            // On Android 11 and later the rename/delete menu needs all-files
                            // access; without it, a dialog offers to open the matching system
                            // settings page.
                            ll_more.setOnClickListener {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    if (Environment.isExternalStorageManager()) {
                                        showDialog(File(item?.path!!), position, item?.path!!)
                                    } else {
                                        AlertDialog.Builder(activity)
                                            .setMessage("此功能需要您同意允许访问所有文件权限")
                                            .setPositiveButton("确定", (DialogInterface.OnClickListener { dialog, which ->
                                                //跳转到所有文件访问权限界面
                                                try {
                                                    // Some devices have no activity for this settings
                                                    // action, which is caught and answered with a toast.
                                                    startActivity(
                                                        Intent(
                                                            Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                                                        )
                                                    )
                                                } catch (e: ActivityNotFoundException) {
                                                    ToastUtil.showLongToast(
                                                        activity,
                                                        "权限设置有误,请自行前往设置打开所有文件访问的权限"
                                                    )
                                                }

                                            })).show()
                                    }
                                } else {
                                    showDialog(File(item?.path!!), position, item?.path!!)
                                }
                            }
                            // Shows the playback bar with the row title and plays the row's file
                            // from the start.
                            imageview.setOnClickListener {
                                viewBinding.imageView12.setImageResource(R.mipmap.stop)
                                viewBinding.playbar.visibleAlphaAnimation()
                                viewBinding.textView19.text = item?.title
                                try {
                                    // The old player is stopped while it is playing, released in
                                    // any state, then replaced by a new instance. prepare() runs
                                    // synchronously before start().
                                    if (player.isPlaying) {
                                        player.stop()
                                    }
                                    player.release()
                                    player = MediaPlayer()
                                    player.setDataSource(item?.path)
                                    //准备
                                    player.prepare()
                                    //开始
                                    player.start()
                                } catch (e: Exception) {
                                    e.stackTrace
                                    ToastUtil.showLongToast(activity, "文件错误，播放失败:${e.message}")
                                }
                                //设置 SeekBar 的最大值为音乐的总时间
                                viewBinding.seekbarBrigtness.max = player.duration
                                // The refresh loop is started only when playback actually began.
                                if (player.isPlaying) {
                                    handler?.sendEmptyMessageDelayed(0, 1000)
                                }
                            }
                        }
                    }
                }
            }
            this.adapter.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Opens the bottom menu with rename and delete for the row at position; path is the file's
     * full path and file's parent is the folder for the renamed file.
     */
    internal fun showDialog(file: File, position: Int, path: String) {
        val builder = AlertDialog.Builder(activity, R.style.progress_dialog)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_more, null)
        val icon_rename = view.findViewById<LinearLayout>(R.id.icon_rename)
        val icon_del = view.findViewById<LinearLayout>(R.id.icon_del)
        icon_rename.setOnClickListener {
            initdialog_rename(path, file.parent!!, position)
            dialogMore?.cancel()
        }
        icon_del.setOnClickListener {
            initdialog_del(position, file)
            dialogMore?.cancel()
        }

        // The window is stretched to full width and pinned to the bottom of the screen.
        dialogMore = builder.create()
        dialogMore?.window?.attributes?.apply {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT  //设置宽度充满屏幕
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT  //设置高度为包裹内容
        }.also { lp ->
            dialogMore?.window?.attributes == lp
        }
        dialogMore?.window?.setGravity(Gravity.BOTTOM)
        dialogMore?.show()

        dialogMore?.setCancelable(false)
        dialogMore?.setCanceledOnTouchOutside(true)
        dialogMore?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The custom menu layout is installed after show(), with a transparent window background
        // behind it.
        dialogMore?.setContentView(view)
    }


    /**
     * Deletes the file by looking it up in its own parent folder.
     */
    private fun delFile(file: File) {

        val path = file.parent
        deleteDirectoryFiles(file, File(path))

    }

    /**
     * Lists pathSD and deletes each entry whose path equals f; nothing happens when the folder is
     * null or does not exist.
     */
    private fun deleteDirectoryFiles(f: File, pathSD: File?) {
        if (pathSD == null || !pathSD.exists())
            return
        if (!pathSD.exists())
            return
        if (pathSD.exists()) {
            val files = pathSD.listFiles()
            files.forEach {
                if (it == f) {
                    it.delete()
                }
            }
        }
    }

    /**
     * Selection sort by date, newest first, done in place: for each i it finds the largest
     * remaining date and swaps it into slot i. For example, dates 5, 9, 7 become 9, 5, 7 after i =
     * 0 and 9, 7, 5 after i = 1.
     */
    private fun sortList(s: MutableList<VideoBean>): MutableList<VideoBean> {
        for (i in 0..s.size - 1) {
            var time = s[i].date
            var position = i
            for (j in i + 1..s.size - 1) {
                if (time!! < s[j].date!!) {
                    time = s[j].date!!
                    position = j

                }
            }
            val temp = s[i]
            s[i] = s[position]
            s[position] = temp
        }
        return s
    }

    /**
     * The same in-place selection sort on files by lastModified, newest first.
     */
    private fun sortFiles(s: Array<File>): Array<File> {
        for (i in 0..s.size - 1) {
            var time = s[i].lastModified()
            var position = i
            for (j in i + 1..s.size - 1) {
                if (time < s[j].lastModified()) {
                    time = s[j].lastModified()
                    position = j

                }
            }
            val temp = s[i]
            s[i] = s[position]
            s[position] = temp
        }
        return s
    }

    /**
     * 将dp转换为px
     */
    fun dip2px(dpValue: Float): Int {
        //获取设备密度
        val scale = resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel: at density 2.75, 15 dp gives
        // 41.25 + 0.5 = 41.75, which becomes 41 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Opens a bottom dialog with a four-column grid of the tools in clip_list; it reads the file
     * to edit from path_list, which the row's clip action fills just before calling it.
     */
    internal fun initdialog_tools() {
        val build = AlertDialog.Builder(activity, R.style.progress_dialog)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_file, null)
        val dialog_rv = view.findViewById<RecyclerView>(R.id.dialog_rv)
        val dialog_turn_close = view.findViewById<ImageView>(R.id.imageView8)
        dialog_turn_close.setOnClickListener {
            dialog?.cancel()
        }
        dialog_rv.setup {
            dataSource(clip_list)
            withLayoutManager { GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false) }
            adapter {
                addItem(R.layout.itemlist_dialog_rv) {
                    isForViewType { item, type ->
                        item != null
                    }
                    bindViewHolder { item, position, itemview ->
                        val itemlist_rv_imag = itemview.findViewById<ImageView>(R.id.rv_imag)
                        // The icon is taken by grid position, so clip_imag must stay in the same
                        // order as clip_list.
                        itemlist_rv_imag.setImageResource(clip_imag[position])
                        setText(R.id.textView17, item)
                        itemClicked {
                            // The first tool and every tool except the fifth open the HAEUIManager
                            // editor with path_list; the fifth opens AudioFormatActivity with the
                            // last path in path_list as the "path" extra.
                            if (item == "音频剪辑") {
                                val launch_option = AudioEditorLaunchOption.Builder()
                                    .setFilePaths(path_list)
                                HAEUIManager.getInstance().launchEditorActivity(activity, launch_option.build())


                            } else if (item == "格式转换") {
                                startActivity(
                                    Intent(
                                        activity,
                                        AudioFormatActivity::class.java
                                    ).putExtra("path", path_list.last().audioPath)
                                )
                            } else{
                                val launch_option = AudioEditorLaunchOption.Builder()
                                    .setFilePaths(path_list)
                                HAEUIManager.getInstance().launchEditorActivity(activity, launch_option.build())
                            }
                        }
                    }
                }
            }
        }

        // Shown at the bottom with a transparent background, and the custom grid layout is set
        // after show().
        dialog = build.create()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.show()

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setContentView(view)
    }


    /**
     * Renames the file at old to the typed name plus old's extension inside folder path, then
     * updates the row at position in resourceslist.
     */
    private fun initdialog_rename(old: String, path: String, position: Int) {
        val li = LayoutInflater.from(activity)
        val v = li.inflate(R.layout.dialog_filen_name, null)
        val cancel = v.findViewById<TextView>(R.id.textView22)
        val text_sc = v.findViewById<ImageView>(R.id.text_sc)
        val edit = v.findViewById<EditText>(R.id.edit)
        // The clear button empties the name field.
        text_sc.setOnClickListener {
            edit.setText("")
        }
        val yes = v.findViewById<TextView>(R.id.textView23)
        cancel.setOnClickListener {
            dialog2?.cancel()
        }
        yes.setOnClickListener {
            // The extension is whatever follows the last dot: for "/sdcard/rec.mp3" the index is
            // 12 and suffix is "mp3", so typing "a" gives path + "/a.mp3".
            val index = old.lastIndexOf(".") + 1
            val suffix = old.substring(index)
            val result = util.renameFile(old, path + "/" + edit.text + "." + suffix)
            if (result) {
                // resourceslist[position] is the same item as the tapped row only because sortList
                // sorted resourceslist itself before the list was shown.
                resourceslist[position].title = edit.text.toString() + "." + suffix
                resourceslist[position].path = path + "/" + edit.text + "." + suffix
                adapter.adapter?.notifyDataSetChanged()
                ToastUtil.showLongToast(activity, "命名成功")
                dialog2?.cancel()

            } else {
                ToastUtil.showLongToast(activity, "命名失败")
            }
        }


        // A plain Dialog is used here, created only when the fragment is attached to an activity.
        dialog2 = activity?.let { Dialog(it, R.style.progress_dialog) }
        dialog2?.setContentView(v)
        dialog2?.setCancelable(false)
        dialog2?.setCanceledOnTouchOutside(true)
        dialog2?.show()
        dialog2?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Asks for confirmation, then removes the row at position and deletes the file.
     */
    private fun initdialog_del(position: Int, file: File) {
        val build = AlertDialog.Builder(activity, R.style.progress_dialog)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_file_tip, null)
        val dialog_cancel = view.findViewById<TextView>(R.id.cancel)
        val dialog_ok = view.findViewById<TextView>(R.id.ok)
        dialog_cancel.setOnClickListener {
            dialogTip?.cancel()
        }
        dialog_ok.setOnClickListener {
            // The row is removed from the adapter and resourceslist before the file itself is deleted.
            adapter.removedData(position)
            resourceslist.removeAt(position)
            adapter.adapter?.notifyDataSetChanged()
            delFile(file)
            dialogTip?.cancel()
        }
        dialogTip = build.create()
        dialogTip?.show()

        dialogTip?.setCancelable(false)
        dialogTip?.setCanceledOnTouchOutside(true)
        dialogTip?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogTip?.setContentView(view)
    }


    /**
     * Switches to the tab in FileUtils.recorderFileId, and when FileUtils.isShowPlay is set,
     * reloads that tab and plays its newest file once.
     */
    override fun onResume() {
        super.onResume()

        viewBinding.tab.getTabAt(FileUtils.recorderFileId)?.select()
        if (FileUtils.isShowPlay) {
            resourceslist.clear()
            // Paging restarts at the newest rows, as when a tab is selected.
            cursorOffset = 0
            viewBinding.refreshLayout.setNoMoreData(false)
            upDataTabListData(viewBinding.tab.selectedTabPosition)
            // A tab with no files has nothing to play.
            if (resourceslist.isEmpty()) {
                FileUtils.isShowPlay = false
                return
            }
            viewBinding.imageView12.setImageResource(R.mipmap.stop)
            viewBinding.playbar.visibleAlphaAnimation()
            // Index 0 is the newest file, since upDataTabListData leaves resourceslist sorted
            // newest first.
            viewBinding.textView19.text = resourceslist[0].title
            try {
                if (player.isPlaying) {
                    player.stop()
                }
                player.release()
                player = MediaPlayer()
                player.setDataSource(resourceslist[0].path)
                //准备
                player.prepare()
                //开始
                player.start()
            } catch (e: Exception) {
                e.stackTrace
                ToastUtil.showLongToast(activity, "文件错误，播放失败:${e.message}")
            }
            //设置 SeekBar 的最大值为音乐的总时间
            viewBinding.seekbarBrigtness.max = player.duration
            if (player.isPlaying) {
                handler?.sendEmptyMessageDelayed(0, 1000)
            }
            // Cleared after use so the next resume does not start playback again.
            FileUtils.isShowPlay = false
        }
    }

    /**
     * Called through SwitchFragmentManger to move to the tab held in FileUtils.recorderFileId.
     */
    override fun change() {
        // Selecting the tab fires the tab listener, which reloads that tab's data after the
        // permission check.
        viewBinding.tab.getTabAt(FileUtils.recorderFileId)?.select()
        adapter.adapter?.notifyDataSetChanged()
    }

}
