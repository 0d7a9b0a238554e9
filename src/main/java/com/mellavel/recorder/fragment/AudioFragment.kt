/*
 * Shows two four-column grids of audio tool tiles plus one extra clickable area. A tap on any of
 * them asks for external storage read and write permission through RxPermissions. When granted, it
 * opens AudiochoiceActivity with a boolean "type" extra set to true; otherwise it shows a long
 * toast. In each grid the label list and the icon list are parallel, because the bound position
 * indexes the icon list.
 */
package com.mellavel.recorder.fragment

import android.Manifest
import android.content.Intent
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.mellavel.recorder.R
import com.mellavel.recorder.activity.AudiochoiceActivity
import com.mellavel.recorder.databinding.FragmentAudioBinding
import com.welsalia.common.base.BaseViewBindingFragment
import com.welsalia.common.util.ToastUtil
import com.lzx.library.ViewHolderCreator
import com.lzx.library.addItem
import com.lzx.library.itemClicked
import com.lzx.library.setText
import com.lzx.library.setup
import com.tbruyelle.rxpermissions2.RxPermissions

class AudioFragment : BaseViewBindingFragment<FragmentAudioBinding>() {
    /**
     * Labels for the first grid; label i is drawn with icon i of ypjj_list_imag, so both lists
     * must keep the same order and length.
     */
    val ypjj_list_name = arrayListOf("分割", "裁剪", "音速音调", "均衡", "变声")
    val ypjj_list_imag = arrayListOf(R.mipmap.fg, R.mipmap.cj, R.mipmap.ys, R.mipmap.jh, R.mipmap.bs)
    /**
     * Labels for the second grid, paired by index with ypcl_list_imag in the same way.
     */
    val ypcl_list_name = arrayListOf("效果", "淡入淡出")
    val ypcl_list_imag = arrayListOf(R.mipmap.xg, R.mipmap.dr)
    override fun initView() {
        viewBinding.rvYpjj.setup {
            dataSource(ypjj_list_name)
            withLayoutManager {
                // With 4 spans, the five tiles fill one row of four and leave one on a second row.
                GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
            }
            adapter {
                addItem<String, ViewHolderCreator.ItemViewHolder>(R.layout.itemlist_dialog_rv) {
                    // Any non-null string matches this single item type, so all tiles share one
                    // layout.
                    isForViewType { item, _ ->
                        item != null
                    }
                    // The position picks the icon, so a label list longer than its icon list would
                    // go out of range here.
                    bindViewHolder { item, position, holder ->
                        holder.findViewById<ImageView>(R.id.rv_imag).setImageResource(ypjj_list_imag.get(position))
                        setText(R.id.textView17, item)
                        itemClicked {
                            // Permission is requested on each tap; granted is true only when both
                            // permissions are granted.
                            RxPermissions(this@AudioFragment)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe { granted ->
                                    if (granted) {
                                        var intent = Intent(activity, AudiochoiceActivity::class.java)
                                        // All three launch paths put this same extra, so the
                                        // intent does not record which tile was tapped.
                                        intent.putExtra("type", true)
                                        startActivity(intent)
                                    }else{
                                        ToastUtil.showLongToast(activity,"没有权限,无法使用!")
                                    }
                                }
                        }
                    }
                }
            }
        }
        viewBinding.rvYpcl.setup {
            dataSource(ypcl_list_name)
            withLayoutManager {
                // The two tiles here take half of a single row.
                GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
            }
            adapter {
                addItem<String, ViewHolderCreator.ItemViewHolder>(R.layout.itemlist_dialog_rv) {
                    isForViewType { item, _ ->
                        item != null
                    }
                    bindViewHolder { item, position, holder ->
                        holder.findViewById<ImageView>(R.id.rv_imag).setImageResource(ypcl_list_imag.get(position))
                        setText(R.id.textView17, item)
                        itemClicked {
                            RxPermissions(this@AudioFragment)
                                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe { granted ->
                                    if (granted) {
                                        // Both labels in this list lead to the same launch; any
                                        // other label would do nothing even when granted.
                                        when (item) {
                                            "效果","淡入淡出" -> {
                                                var intent = Intent(activity, AudiochoiceActivity::class.java)
                                                intent.putExtra("type", true)
                                                startActivity(intent)
                                            }
                                        }
                                    }else{
                                        ToastUtil.showLongToast(activity,"没有权限,无法使用!")
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * Left empty because the grid data comes from the list fields above.
     */
    override fun initData() {

    }

    override fun initClick() {
        // The ll view runs the same permission-then-launch flow as the tiles, with no tile chosen.
        viewBinding.ll.setOnClickListener {
            RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        var intent = Intent(activity, AudiochoiceActivity::class.java)
                        intent.putExtra("type", true)
                        startActivity(intent)
                    }else{
                        ToastUtil.showLongToast(activity,"没有权限,无法使用!")
                    }
                }
        }
    }
}
