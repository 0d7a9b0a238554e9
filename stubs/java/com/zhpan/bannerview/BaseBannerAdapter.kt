// Small replacement of a ViewPager2 banner library for this project.
package com.zhpan.bannerview

import androidx.recyclerview.widget.RecyclerView

/** Describes the pages of a [BannerViewPager]: their layout and how each is bound. */
abstract class BaseBannerAdapter<T> {
    internal var attached: RecyclerView.Adapter<*>? = null
    internal var attachedView: RecyclerView? = null

    abstract fun bindData(holder: BaseViewHolder<T>?, data: T?, position: Int, pageSize: Int)

    abstract fun getLayoutId(viewType: Int): Int

    open fun getItemViewType(position: Int): Int = 0

    /** Re-binds every page (after the current layout pass if one is running). */
    fun notifyDataSetChanged() {
        val adapter = attached ?: return
        val rv = attachedView
        if (rv != null && rv.isComputingLayout) rv.post { adapter.notifyDataSetChanged() }
        else adapter.notifyDataSetChanged()
    }
}
