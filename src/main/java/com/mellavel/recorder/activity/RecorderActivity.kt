/*
 * Records audio for a screen with one start/pause/resume button, an end button and a restart
 * button, using a chronometer for elapsed time and a volume line fed from the recorder. A
 * PlayerManager held in media is one recording session, and media being null means none is
 * running. The flag first_start and PlayerManager.type together decide what the main button does.
 * The end button stops and saves, writes a preference and FileUtils flags, then finishes. The
 * restart dialog and the back path both act only while media is set.
 */
package com.mellavel.recorder.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaRecorder
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.mellavel.recorder.R
import com.mellavel.recorder.databinding.ActivityRecorderBinding
import com.mellavel.recorder.mediarecorder.PlayerManager
import com.mellavel.recorder.utils.FileUtils
import com.welsalia.common.base.BaseViewbindingActivity
import com.welsalia.common.util.SPUtils
import com.welsalia.common.util.ToastUtil
import java.util.Timer
import java.util.TimerTask
import kotlin.math.log10
import kotlinx.coroutines.launch

class RecorderActivity : BaseViewbindingActivity<ActivityRecorderBinding>() {

    /**
     * Set only by a first-tap start and cleared by the end button or either restart choice; the
     * end, restart and back handlers branch on it being null.
     */
    var media: PlayerManager? = null

    private var timer: Timer? = null

    /**
     * True until a recording starts and reset to true after end or restart, so the next tap begins
     * a new file rather than resuming.
     */
    var first_start = true

    // When the chronometer was paused, so resume can move its base past the paused time.
    private var pauseTime = 0L

    override fun setData() {

    }


    override fun setView() {
        setTitle("普通录音")
        setBack(R.mipmap.img_back_bg)
    }

    /**
     * Back handling asks for confirmation only while a session exists; otherwise the screen just
     * closes.
     */
    override fun setonClick() {
        Log.d("wwww","zzz")
        if (media!=null){
            initdialog_exit()
        }else{
            finish()
        }
        super.setonClick();
    }

    override fun setClick() {
        viewBinding.btnStar.setOnClickListener {
            // On Android 11 and later without all-files access, the tap only opens the permission
            // prompt, so the user must tap again after granting it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                AlertDialog.Builder(this)
                    .setMessage("本程序需要您同意允许访问所有文件权限")
                    .setPositiveButton(
                        "确定"
                    ) { _, _ ->
                        try {
                            startActivity(
                                Intent(
                                    Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            ToastUtil.showLongToast(this, "权限设置跳转有误,请自行前往设置打开所有文件访问的权限")
                        }
                    }.show()
            }else{
                // PlayerManager.type and first_start pick one of three actions. Not running on the
                // first tap starts a new recording. type true pauses. Not running after a start
                // resumes.
                if (PlayerManager.type==false&&first_start==true) {
                    // Setting base to now makes the chronometer start from zero.
                    viewBinding.timer.base = SystemClock.elapsedRealtime()
                    viewBinding.timer.start();
                    viewBinding.btnStar.setImageResource(R.mipmap.iv_stop_recorder)
                    media = PlayerManager()
                    media?.start(MediaRecorder.OutputFormat.MPEG_4)
                    timer= Timer()
                    first_start = false
                    // Refresh the volume line every 10 ms from the recorder amplitude
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's background thread, and lifecycleScope
                            // launches on the main dispatcher, so the view updates happen on the
                            // UI thread.
                            lifecycleScope.launch {

                                media?.let {
                                    val amplitude = it.volume()
                                    var volume = 0.0
                                    // Amplitudes of 100 or less map to 0; for example 1000 gives
                                    // 100 * log10(10) = 100 and 10000 gives 200.
                                    if (amplitude.toDouble() / 100 > 1) {
                                        volume = 100 * log10(amplitude.toDouble() / 100)
                                    }
                                    viewBinding.voicLine.setVolume(volume.toInt())
                                    Log.d("www", volume.toString())
                                }
                            }
                        }
                    }, 0, 10)
                }else if (PlayerManager.type==true){
                    pauseTime = SystemClock.elapsedRealtime()
                    viewBinding.timer.stop()
                    viewBinding.btnStar.setImageResource(R.mipmap.iv_star_recorder)
                    media?.pause()
                }else if (PlayerManager.type==false&&first_start==false){
                    // Moves base forward by the paused span so the shown time continues. For
                    // example, with base 1000, a pause at 5000 shows 4 s; resuming at 8000 sets
                    // base to 4000, so the display still reads 4 s.
                    viewBinding.timer.base += SystemClock.elapsedRealtime() - pauseTime
                    viewBinding.timer.start()
                    viewBinding.btnStar.setImageResource(R.mipmap.iv_stop_recorder)
                    media?.resume()
                }
            }
        }

        viewBinding.btnRecordEnd.setOnClickListener {
            try {
                if (media!=null){
                    viewBinding.btnStar.setImageResource(R.mipmap.iv_star_recorder)
                    viewBinding.timer.stop()
                    // Cancelling the timer stops the amplitude polling before media is cleared.
                    timer?.cancel()
                    media?.pause()
                    ToastUtil.showLongToast(this, "保存成功")
                    media?.stop()
                    // Resets the state to idle so a later tap would start a new recording, though
                    // finish() follows.
                    first_start = true
                    media = null
                    viewBinding.timer.base = SystemClock.elapsedRealtime()
                    // Stores 1 under "fragmentsId" and sets the FileUtils flags before finishing,
                    // so whatever reads them next sees the saved recording.
                    SPUtils.put(application,"fragmentsId",1)
                    FileUtils.recorderFileId = 1
                    FileUtils.isShowPlay = true
                    finish()
                }else{
                    ToastUtil.showLongToast(this, "请先开启录音")
                }
            }catch (e: Exception ){

            }

        }
        viewBinding.btnAgain.setOnClickListener {
            if (media!=null){
            initdialog_again()
        }else{
            ToastUtil.showLongToast(this, "请先开启录音")
        }
        }
    }

    /**
     * Releases the session if one is still open. After the end button media is already null, so
     * only the timer cancel and chronometer reset do anything.
     */
    override fun onDestroy() {
        timer?.cancel()
        media?.stop()
        media?.empty()
        viewBinding.timer.base = SystemClock.elapsedRealtime()
        super.onDestroy()
    }



    /**
     * Kept as fields so each click handler inside its dialog can cancel the dialog it belongs to.
     */
    var dialog: Dialog? = null
    var dialog2: Dialog? = null


    /**
     * Both choices return the screen to the idle state with first_start true and media null. Only
     * the first choice pauses before stopping.
     */
    private fun initdialog_again() {
        val builder = AlertDialog.Builder(this, R.style.progress_dialog);
        // 设置对话框布局
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_recorder, null);
        val layout1 = view.findViewById<TextView>(R.id.textView10)
        val layout2 = view.findViewById<TextView>(R.id.textView11)
        // Pauses, then stops and empties the session.
        layout1.setOnClickListener {

            viewBinding.btnStar.setImageResource(R.mipmap.iv_star_recorder)

            timer?.cancel()

            media?.pause()
            media?.stop()
            media?.empty()
            media= null
            first_start = true
            dialog?.cancel()
            viewBinding.timer.stop()
            viewBinding.timer.base = SystemClock.elapsedRealtime()
        }
        // Same reset as the first choice, but it calls stop without pausing first.
        layout2.setOnClickListener {
            viewBinding.btnStar.setImageResource(R.mipmap.iv_star_recorder)

            timer?.cancel()

            media?.stop()
            media?.empty()
            first_start = true
            media= null
            dialog?.cancel()
            viewBinding.timer.stop()

            viewBinding.timer.base = SystemClock.elapsedRealtime()
        }
        dialog = builder.create()
        // The custom view is set after show(), replacing the content of the created dialog window.
        dialog?.show()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        // A transparent window background leaves only the inflated layout visible.
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setContentView(view)
    }

    /**
     * Reuses the restart layout with relabelled choices. The first choice finishes the activity,
     * which leaves onDestroy to stop and empty the session, and the second only closes the dialog.
     */
    private fun initdialog_exit() {
        val builder = AlertDialog.Builder(this, R.style.progress_dialog);
        // 设置对话框布局
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_recorder, null);
        val layout1 = view.findViewById<TextView>(R.id.textView10)
        layout1.setText("退出")
        val layout2 = view.findViewById<TextView>(R.id.textView11)
        layout2.setText("继续录制")
        layout1.setOnClickListener {
            finish()
        }
        layout2.setOnClickListener {
           dialog2?.cancel()
        }
        dialog2 = builder.create()
        dialog2?.show()
        dialog2?.setCancelable(false)
        dialog2?.setCanceledOnTouchOutside(true)
        val window = dialog2?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog2?.setContentView(view)
    }
}
