/*
 * Draws one full-width, vertically centred bar whose half-height scales with the last volume,
 * capped at 200, and never drops under 2 px.
 */
package com.mellavel.recorder.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** 录音音量线：高度随音量变化 */
class VoiceLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var volume = 0
    private val paint = Paint().apply { color = Color.parseColor("#5A47F8") }

    fun setVolume(volume: Int) {
        this.volume = volume
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // For example, height 100 and volume 100 give half 25, a bar from 25 to 75; a volume of
        // 200 or more fills the view.
        val half = maxOf(2f, height / 2f * minOf(volume, 200) / 200f)
        canvas.drawRect(0f, height / 2f - half, width.toFloat(), height / 2f + half, paint)
    }
}
