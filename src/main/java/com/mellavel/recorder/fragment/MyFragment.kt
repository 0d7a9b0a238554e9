/*
 * Profile-style page fragment whose work is all click wiring in initClick. One row copies the
 * contact text to the clipboard and one opens FeedbackActivity. Two open WebActivity through the
 * base class's toClass, each with a "url" and "title" bundle. initView and initData do nothing
 * here.
 */
package com.mellavel.recorder.fragment

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mellavel.recorder.activity.FeedbackActivity
import com.mellavel.recorder.databinding.FragmentMyBinding
import com.welsalia.common.activity.WebActivity
import com.welsalia.common.base.BaseViewBindingFragment
import com.welsalia.common.util.ChannelUtil
import com.welsalia.common.util.ToastUtil

class MyFragment : BaseViewBindingFragment<FragmentMyBinding>() {
    override fun initView() {

    }

    override fun initData() {

    }

    override fun initClick() {
        viewBinding.llMyConstractUs.setOnClickListener {
            // activity!! requires the fragment to be attached when the row is tapped. The copied
            // text is whatever tvContact shows at that moment.
            val cm = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setText(viewBinding.tvContact.text)
            ToastUtil.showLongToast(activity,"邮箱已复制")
        }
        viewBinding.llFeedback.setOnClickListener {
            var intent = Intent(activity, FeedbackActivity::class.java)
            activity?.startActivity(intent)
        }
        viewBinding.llUser.setOnClickListener {
            val bundle = Bundle()
            // The url is fetched from ChannelUtil at tap time, not when the listener is set. The
            // privacy row below builds a bundle of the same shape with a different url and title.
            bundle.putString("url", ChannelUtil.getUserUrl(activity))
            bundle.putString("title", "用户协议")
            toClass(
                activity,
                WebActivity::class.java,
                bundle
            )
        }
        viewBinding.llPrivacyPolicy.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", ChannelUtil.getPrivacyUrl(activity))
            bundle.putString("title", "隐私政策")
            toClass(
                activity,
                WebActivity::class.java,
                bundle
            )
        }
    }
}
