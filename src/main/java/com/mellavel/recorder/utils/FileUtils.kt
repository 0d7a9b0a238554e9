/*
 * Process-wide mutable flags read and written across screens; they reset when the process
 * restarts.
 */
package com.mellavel.recorder.utils

object FileUtils {
    /** 文件页要打开的分类：0 全部，1 普通录音，2 通话录音，3 音频处理 */
    var recorderFileId = 0

    /** 为 true 时文件页回到前台会播放最新的录音 */
    var isShowPlay = false
}
