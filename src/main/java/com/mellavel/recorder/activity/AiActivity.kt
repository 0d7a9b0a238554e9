/*
 * Runs text-to-speech through the HMS audio editor's AI dubbing engine. setView builds the config
 * and engine, picks the first language the engine reports and loads that language's speakers. It
 * sets the config to full volume and speed and to a speaker type taken from the second speaker. It
 * also builds a callback that reacts only to errors. Each tap on btnPlay pushes the config and
 * callback into the engine and speaks the edit text, so setView must run before any click.
 * onDestroy closes the engine.
 */
package com.mellavel.recorder.activity

import android.os.Bundle
import android.util.Log
import android.util.Pair
import com.mellavel.recorder.databinding.ActivityAiBinding
import com.welsalia.common.base.BaseViewbindingActivity
import com.welsalia.common.util.ToastUtil
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingAudioInfo
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingCallback
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingConfig
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingEngine
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingError
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingWarn
import kotlin.properties.Delegates

class AiActivity : BaseViewbindingActivity<ActivityAiBinding>() {
    lateinit var mlConfigs: HAEAiDubbingConfig
    lateinit var mEngine: HAEAiDubbingEngine
    lateinit var callback: HAEAiDubbingCallback
    val speakerList = mutableListOf<HAEAiDubbingSpeaker>()
    /**
     * Delegates.notNull makes reading this before setView assigns it throw IllegalStateException
     * instead of returning a default.
     */
    var defaultSpeakerType by Delegates.notNull<Int>()
    lateinit var selectedLanguage: String
    override fun setView() {
        mlConfigs = HAEAiDubbingConfig()
        mEngine = HAEAiDubbingEngine(mlConfigs)
        selectedLanguage = mEngine.languages[0]
        // Speakers are fetched for selectedLanguage only, so the list and the type picked below
        // both depend on the engine's first language.
        speakerList.addAll(mEngine.getSpeakerNoRequest(selectedLanguage))
        // The speaker's name is parsed as an integer to become the config type, so a non-numeric
        // name throws NumberFormatException here.
        defaultSpeakerType = speakerList[1].name.toInt()
        Log.d("zzz", speakerList[0].speakerDesc)
        // These edits only change the local config object; the engine sees them when the click
        // handler passes mlConfigs to updateConfig.
        with(mlConfigs) {
            volume = 100
            speed = 100
            type = defaultSpeakerType
        }
        // Every method except onError has an empty body, so a successful synthesis gives no
        // feedback from this activity.
        callback = object : HAEAiDubbingCallback {
            override fun onRangeStart(p0: String?, p1: Int, p2: Int) {
            }

            override fun onAudioAvailable(
                p0: String?,
                p1: HAEAiDubbingAudioInfo?,
                p2: Int,
                p3: Pair<Int, Int>?,
                p4: Bundle?
            ) {
            }

            override fun onWarn(
                p0: String?,
                p1: HAEAiDubbingWarn?
            ) {
            }

            override fun onEvent(
                p0: String?,
                p1: Int,
                p2: Bundle?
            ) {
            }

            override fun onError(utteranceId: String?, error: HAEAiDubbingError?) {
                ToastUtil.showLongToast(this@AiActivity, "合成失败")
                Log.d("error", error!!.errorMsg)
            }

            override fun onSpeakerUpdate(
                p0: MutableList<HAEAiDubbingSpeaker>?,
                p1: MutableList<String>?,
                p2: MutableList<String>?
            ) {
            }
        }
    }

    override fun setClick() {
        viewBinding.btnPlay.setOnClickListener {
            // Config and callback are applied again on every tap, before speak, so each utterance
            // uses the current mlConfigs and reports errors through this callback.
            mEngine.updateConfig(mlConfigs)
            mEngine.setAiDubbingCallback(callback)
            mEngine.speak(viewBinding.editText.text.toString(), 0)
        }
    }

    override fun setData() {
    }

    override fun onDestroy() {
        // Closes the engine, which holds the callback and so this activity.
        mEngine.close()
        super.onDestroy()
    }

}
