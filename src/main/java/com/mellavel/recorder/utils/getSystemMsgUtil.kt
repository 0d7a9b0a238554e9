/*
 * Returns Build.BRAND unchanged; AotuVoiceFileUtils lowercases it before matching.
 */
package com.mellavel.recorder.utils

import android.os.Build

object getSystemMsgUtil {
    /** 手机品牌 */
    fun getDeviceBrand(): String = Build.BRAND
}
