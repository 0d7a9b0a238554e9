/*
 * Converts one audio file to a chosen format when a button is tapped. setView reads the "path"
 * extra into path and shows it. The transfer click maps the checked radio button to an extension,
 * builds an output name from the source's base name, and passes both to
 * HAEAudioExpansion.transformAudio, whose callback reports the outcome as a toast.
 */
package com.mellavel.recorder.activity

import android.os.Environment
import com.mellavel.recorder.R
import com.mellavel.recorder.databinding.ActivityAudioFormatBinding
import com.welsalia.common.base.BaseViewbindingActivity
import com.welsalia.common.util.ToastUtil
import com.huawei.hms.audioeditor.sdk.AudioExtractCallBack
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion
import java.io.File

/**
 * 格式转换：把 "path" 指定的文件转成单选框选中的格式，存到音频处理目录。
 */
class AudioFormatActivity : BaseViewbindingActivity<ActivityAudioFormatBinding>() {
    private var path: String? = null

    override fun setView() {
        path = intent.getStringExtra("path")
        viewBinding.pathFragmentAudioFormat.text = path
    }

    override fun setClick() {
        viewBinding.backFragmentAudioFormat.setOnClickListener { finish() }
        viewBinding.transferFragmentAudioFormat.setOnClickListener {
            // Any other id, including -1 when nothing is checked, falls through to mp3.
            val format = when (viewBinding.radioGroupFragmentAudioFormat.checkedRadioButtonId) {
                R.id.radio_button_2_fragment_audio_format -> "wav"
                R.id.radio_button_3_fragment_audio_format -> "m4a"
                R.id.radio_button_4_fragment_audio_format -> "flac"
                else -> "mp3"
            }
            val source = File(path ?: "")
            // For example, source .../rec.m4a with the wav button checked gives <external
            // storage>/Music/AudioEdit/project/rec.wav.
            val out = Environment.getExternalStorageDirectory().toString() +
                "/Music/AudioEdit/project/" + source.nameWithoutExtension + "." + format
            HAEAudioExpansion.getInstance().transformAudio(this, source.path, out, object : AudioExtractCallBack {
                override fun onSuccess(p0: String?) {
                    ToastUtil.showLongToast(this@AudioFormatActivity, "转换成功！存储路径：$p0")
                }

                override fun onFail(p0: Int) {
                    ToastUtil.showLongToast(this@AudioFormatActivity, "转换失败")
                }

                // Cancel and progress are ignored, so nothing is shown until success or failure.
                override fun onCancel() {
                }

                override fun onProgress(p0: Int) {
                }
            })
        }
    }

    override fun setData() {
    }
}
