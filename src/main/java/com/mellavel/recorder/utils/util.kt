/*
 * Static helpers for audio duration, size and time text, and renames that never overwrite; the
 * instance method only forwards.
 */
package com.mellavel.recorder.utils

import android.media.MediaMetadataRetriever
import java.io.File
import java.util.Locale

class util {
    /** 音频时长（毫秒），读不到时为 0 */
    fun getAudioFileVoiceTime(path: String?): Long = getAudioFileVoiceTime1(path)

    companion object {
        @JvmStatic
        fun getAudioFileVoiceTime1(path: String?): Long {
            val retriever = MediaMetadataRetriever()
            return try {
                // Any failure, including a null or unreadable path, returns 0; finally releases
                // the retriever on both paths.
                retriever.setDataSource(path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
            } catch (e: Exception) {
                0L
            } finally {
                retriever.release()
            }
        }

        /** 字节数转成 B、KB、MB、GB */
        @JvmStatic
        fun getFileSize(size: String?): String {
            // A null or non-numeric size counts as 0; for example, 1536 gives 1.50KB and 5242880
            // gives 5.00MB.
            val bytes = size?.toLongOrNull() ?: 0L
            return when {
                bytes < 1024 -> "${bytes}B"
                bytes < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", bytes / 1024.0)
                bytes < 1024 * 1024 * 1024 -> String.format(Locale.US, "%.2fMB", bytes / 1024.0 / 1024)
                else -> String.format(Locale.US, "%.2fGB", bytes / 1024.0 / 1024 / 1024)
            }
        }

        /** 毫秒转成 分:秒 */
        @JvmStatic
        fun getStringTime(ms: Int): String {
            // Integer division truncates, so 61999 ms is 61 s, shown as 01:01; minutes are not
            // capped, so 3600000 ms shows 60:00.
            val seconds = ms / 1000
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }

        /** 重命名，新名字已存在时不覆盖 */
        @JvmStatic
        fun renameFile(oldPath: String, newPath: String): Boolean {
            val target = File(newPath)
            // exists is checked first, so a rename onto an existing file is never tried; false
            // covers that case and a failed renameTo.
            return !target.exists() && File(oldPath).renameTo(target)
        }
    }
}
