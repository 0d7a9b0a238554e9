/*
 * Binds each banner page: it supplies the banner_below layout and, on each bind, finds the page's
 * name text, content text and image views in the holder, then fills them from the banner_model
 * item.
 */
package com.mellavel.recorder.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mellavel.recorder.R
import com.mellavel.recorder.model.banner_model
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerViewHolder : BaseBannerAdapter<banner_model>() {
    private lateinit var imag: ImageView
    private lateinit var tv_name: TextView
    private lateinit var tv_content: TextView
    private lateinit var mBelowBg : ConstraintLayout
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.banner_below
    }

    /**
     * The four fields are reassigned on every call, so after a bind they point at the views of the
     * page bound last, not at one set per page.
     */
    override fun bindData(holder: BaseViewHolder<banner_model>?, data: banner_model?, position: Int, pageSize: Int) {
        holder?.let {
            tv_content = it.findViewById(R.id.content)
            tv_name = it.findViewById(R.id.textView8)
            imag = it.findViewById(R.id.imageView2)
            mBelowBg =  it.findViewById(R.id.item_below_bg)
        }
        tv_name.text=data?.name
        tv_content.text=data?.content
        imag.setImageResource(data?.imag!!)
    }
}
