/*
 * Picks a call-recording folder under external storage from the lowercased brand, so "Xiaomi" and
 * "REDMI" both map to the MIUI path; unknown brands get Sounds/CallRecord.
 */
package com.mellavel.recorder.utils

import android.os.Environment
import java.io.File

object AotuVoiceFileUtils {
    /** 手机自带通话录音的存放目录，按品牌区分 */
    fun pathFile(): File {
        val dir = when (getSystemMsgUtil.getDeviceBrand().lowercase()) {
            "xiaomi", "redmi" -> "MIUI/sound_recorder/call_rec"
            "oppo", "realme", "oneplus" -> "Music/Recordings/Call Recordings"
            "vivo" -> "Record/Call"
            else -> "Sounds/CallRecord"
        }
        return File(Environment.getExternalStorageDirectory(), dir)
    }
}
