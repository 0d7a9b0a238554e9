/*
 * Extensions on View that fade out then hide, or show then fade in, over 300 ms; each first
 * cancels a running fade so a cancelled hide never sets GONE.
 */
package com.mellavel.atmospherelamp.activity

import android.view.View

object Utlis {
    /** 淡出后隐藏 */
    fun View.goneAlphaAnimation() {
        animate().cancel()
        animate().alpha(0f).setDuration(300).withEndAction { visibility = View.GONE }
    }

    /** 显示并淡入 */
    fun View.visibleAlphaAnimation() {
        animate().cancel()
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(300)
    }
}
