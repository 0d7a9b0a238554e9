// Small replacement of a ViewPager2 banner library for this project.
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder of one banner page. */
open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <V : View> findViewById(id: Int): V =
        itemView.findViewById<V>(id) ?: throw NullPointerException("No view with id $id in banner page")
}
