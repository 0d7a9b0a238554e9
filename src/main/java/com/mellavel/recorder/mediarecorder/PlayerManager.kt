/*
 * Records microphone audio as AAC into a new timestamp-named file and mirrors the state in the
 * shared companion flag type. start creates the recorder; pause, resume, stop and volume reach it
 * through null-safe calls, and empty stops and then deletes the file.
 */
package com.mellavel.recorder.mediarecorder

import android.media.MediaRecorder
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 麦克风录音到 <外部存储>/Ptvideo；type 为 true 表示正在录音。
 */
class PlayerManager {
    companion object {
        var type = false
    }

    private var recorder: MediaRecorder? = null
    private var file: File? = null

    /** 开始录音，format 为 MediaRecorder.OutputFormat */
    fun start(format: Int) {
        val dir = File(Environment.getExternalStorageDirectory(), "Ptvideo")
        dir.mkdirs()
        // Only MPEG_4 is named .m4a; any other format value gets .aac.
        val suffix = if (format == MediaRecorder.OutputFormat.MPEG_4) ".m4a" else ".aac"
        // Names have one-second resolution, so two starts within the same second reuse one name.
        file = File(dir, SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + suffix)
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(format)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file!!.path)
            prepare()
            start()
        }
        type = true
    }

    fun pause() {
        recorder?.pause()
        type = false
    }

    fun resume() {
        recorder?.resume()
        type = true
    }

    /** 结束录音，文件保留 */
    fun stop() {
        try {
            // stop can throw RuntimeException, for example when stopped right after start with no
            // data; catching it lets release still run.
            recorder?.stop()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        recorder?.release()
        recorder = null
        type = false
    }

    /** 放弃这次录音：释放录音机并删除文件 */
    fun empty() {
        stop()
        file?.delete()
        file = null
    }

    /** 当前音量（最大振幅） */
    fun volume(): Int = recorder?.maxAmplitude ?: 0
}
