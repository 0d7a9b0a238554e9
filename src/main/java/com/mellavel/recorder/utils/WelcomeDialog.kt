/*
 * Shows a full-screen, title-less dialog whose only content is a center-cropped splash image;
 * showing and dismissing are left to the caller.
 */
package com.mellavel.recorder.utils

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import com.mellavel.recorder.R

/** 热启动时盖在页面上的开屏图 */
class WelcomeDialog(context: Context) : Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen) {
    init {
        setContentView(ImageView(context).apply {
            setImageResource(R.mipmap.splash)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }
}
