/*
 * Provides a feedback form that posts the user's message to the feedback endpoint. The submit
 * button checks that the message is not empty, then uploadMessage builds a FeedbackRo with app id,
 * channel, text, version code, phone and Android ID. It serializes that object with Gson and posts
 * it as a string body. A response code of 200 clears the fields, shows a toast and closes the
 * screen. Any other code or a network error only shows a toast, leaving the input in place for
 * another try.
 */
package com.mellavel.recorder.activity

import android.util.Log
import android.widget.Toast
import com.mellavel.recorder.databinding.ActivityFeedbackBinding
import com.mellavel.recorder.model.FeedbackRo
import com.mellavel.recorder.model.PublicData
import com.welsalia.common.base.BaseViewbindingActivity
import com.welsalia.common.net.GenericsCallback
import com.welsalia.common.net.HttpBuiler
import com.welsalia.common.net.JsonGenericsSerializator
import com.welsalia.common.net.Url
import com.welsalia.common.util.ChannelUtil
import com.welsalia.common.util.PackInfoUtil
import com.welsalia.common.util.TelephonyManagerUtil
import com.welsalia.common.util.ToastUtil
import com.google.gson.Gson
import okhttp3.Call

class FeedbackActivity : BaseViewbindingActivity<ActivityFeedbackBinding>() {
    override fun setView() {
    }

    override fun setClick() {
        viewBinding.run {
            imgBack.setOnClickListener {
                finish()
            }
            btnSubmit.setOnClickListener {
                // Only emptiness is checked, so whitespace-only text passes, and the phone field
                // is never validated and may be sent empty.
                if (viewBinding.edtMessage.text.isNotEmpty()) {
                    uploadMessage()
                } else {
                    ToastUtil.showLongToast(this@FeedbackActivity, "请输入正确的反馈意见！")
                }
            }
        }
    }


    private fun uploadMessage() {
        val feedbackRo = FeedbackRo()
        feedbackRo.appId = "YOUR_APP_ID"
        feedbackRo.channel = ChannelUtil.getApplicationPlaceholders(this)
        feedbackRo.content = viewBinding.edtMessage.text.toString()
        feedbackRo.mjVersion = PackInfoUtil.getVersionCode(this)
        feedbackRo.phone = viewBinding.edtPhone.text.toString()
        // Reads the Android ID directly rather than the stored deviceNum that FacilitatorActivity
        // saves in SPUtils.
        feedbackRo.deviceNumber = TelephonyManagerUtil.getAndroidId(this)

        val json = Gson().toJson(feedbackRo)
        HttpBuiler.postStringBuilder(Url.feedbackUrl, "")
            .content(json)
            .build()
            .execute(object : GenericsCallback<PublicData>(JsonGenericsSerializator()) {
                // The form is left unchanged so the user can submit again.
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    ToastUtil.showShortToast(this@FeedbackActivity, "反馈失败")
                    e.printStackTrace()
                }

                override fun onResponse(response: PublicData?, id: Int) {
                    // A null response yields a null code, which is not 200, so it falls to the
                    // else branch and logs "null".
                    if (response?.code == 200) {
                        viewBinding.edtMessage.setText("")
                        viewBinding.edtPhone.setText("")
                        Toast.makeText(this@FeedbackActivity, "提交成功", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Log.d("cuow", response?.code.toString())
                        Toast.makeText(
                            this@FeedbackActivity,
                            "未知错误，请稍后提交",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            })
    }

    override fun setData() {
    }

}
