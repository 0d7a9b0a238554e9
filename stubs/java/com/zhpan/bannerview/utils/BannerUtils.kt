// Small replacement of a ViewPager2 banner library for this project.
package com.zhpan.bannerview.utils

import android.content.res.Resources

object BannerUtils {
    /** Converts dp to whole pixels with the system display density. */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
