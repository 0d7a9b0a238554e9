/*
 * Shows two linked banners for choosing a recording mode: an image banner with action controls
 * (BannerViewHolder1) and a card banner (BannerViewHolder). initData relies on initView having
 * filled the card list first, because create() receives that list. Selecting a page in either
 * banner moves the other one to the same position. The card banner's callback also stores the
 * position in Status.status, which the card adapter reads to highlight the chosen card. Page 0
 * toggles call recording, kept in SPUtils under "mode", "startTime" and "fileSize". Page 1 opens
 * RecorderActivity.
 */
package com.mellavel.recorder.fragment

import android.Manifest
import android.app.AlertDialog
import android.app.Service
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.mellavel.recorder.R
import com.mellavel.recorder.activity.RecorderActivity
import com.mellavel.recorder.databinding.FragmentRecordBinding
import com.mellavel.recorder.model.CallDuration
import com.mellavel.recorder.model.banner_model
import com.mellavel.recorder.utils.AotuVoiceFileUtils
import com.mellavel.recorder.utils.FileUtils
import com.mellavel.recorder.utils.getSystemMsgUtil
import com.welsalia.common.AHZYApplication
import com.welsalia.common.activity.WebActivity
import com.welsalia.common.base.BaseViewBindingFragment
import com.welsalia.common.util.SPUtils
import com.welsalia.common.util.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhpan.bannerview.utils.BannerUtils
import java.io.File

class RecordFragment : BaseViewBindingFragment<FragmentRecordBinding>() {
    var mForegroundService: Service? = null

    val banner_card_list: MutableList<banner_model> = ArrayList()
    /**
     * The order must match banner_card_list. Index 0 is call recording and index 1 is normal
     * recording, and bindData branches on these positions.
     */
    val banner_image_list= mutableListOf(
        R.mipmap.bg_record,
        R.mipmap.bg_pt
    )
    override fun initView() {
        // Adds the two cards in the order bindData depends on: call recording at index 0 and
        // normal recording at index 1. Running initView a second time would append duplicate
        // cards.
        banner_card_list.add(
            banner_model(
                "通话录音",
                R.mipmap.iv_recorder,
                "拨通即录，来电即录",
                true
            )
        )
        banner_card_list.add(
            banner_model(
                "普通录音",
                R.mipmap.iv_local,
                "通用，声音还原度高",
                false
            )
        )
    }

    override fun initClick() {
        // This handler does nothing but write the recording directory and the device brand to the
        // log.
        viewBinding.id.setOnClickListener {
            Log.d("www", AotuVoiceFileUtils.pathFile().toString())

                Log.d("www",getSystemMsgUtil.getDeviceBrand())

        }
    }

    /**
     * One-based index of the page last selected in either banner; for example, position 1 gives 2.
     */
    var pos = 0

    //当前选中的录音方式位置
    object Status{
        /**
         * A nested Kotlin object is a single shared instance, so this selected index is shared by
         * every RecordFragment. It starts at 0, which highlights the first card.
         */
        var status=0
    }
    override fun initData() {
        // Looping is off on both banners, so page positions are just 0 and 1 and index both lists
        // directly.
        viewBinding.bannerNormal
            .setIndicatorView(viewBinding.indicator)
            .setIndicatorSliderColor(
                Color.parseColor("#D9D6F8"),Color.parseColor("#5A47F8")
            )
            .setAdapter(BannerViewHolder1())
            .setCanLoop(false).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the card banner on the same page as this image banner.
                    viewBinding.banner2.setCurrentItem(position)
                    pos = position + 1
                    BannerViewHolder().getItemViewType(position)

                }
            }).create(banner_image_list)

        var bannerViewHolder=BannerViewHolder()
        // The reveal width leaves part of the neighbouring cards visible. The adapter is kept in a
        // local so the callback below can refresh it.
        viewBinding.banner2.setAutoPlay(false).setCanLoop(false).setRevealWidth((BannerUtils.dp2px(100f)))
            .setAdapter(bannerViewHolder).setIndicatorHeight(100)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Mirrors the sync above. It also records the choice in Status.status and
                    // rebinds all cards, so only the selected card gets the bg_banner_below
                    // background.
                    viewBinding.bannerNormal.setCurrentItem(position)
                    pos = position + 1
                    bannerViewHolder.getItemViewType(position)
                    Status.status=position
                    bannerViewHolder.notifyDataSetChanged()

                }
            }).create(banner_card_list)


    }



    /**
     * Adapter for the image banner; each page's data is a drawable id, and the page also carries a
     * mode button. The view fields hold whatever page was bound last, so the click handlers use
     * the locals captured for their own page. startTime and fileSize are also written to SPUtils,
     * and the stop branch reads them back from there.
     */
    inner class BannerViewHolder1 : BaseBannerAdapter<Int?>() {
        private var mImageView: ImageView? = null
        private var mPhoneSet: LinearLayout? = null
        private var mTextLookSet: TextView? = null
        var startTime: Long = 0
        var stopTime: Long = 0
        var fileSize=0
        var fileSize2=0
        override fun bindData(
            holder: BaseViewHolder<Int?>?,
            data: Int?,
            position: Int,
            pageSize: Int
        ) {
            mImageView = holder?.findViewById(R.id.imageView6)
            mPhoneSet = holder?.findViewById(R.id.ll_phone_set)
            var itemtext: TextView? = holder?.findViewById(R.id.textView18)
            mImageView?.setImageResource(data!!)
            mTextLookSet = holder?.findViewById<TextView>(R.id.tv_look_set)!!
            var itemImg: ImageView = holder?.findViewById(R.id.imageView7)!!
            // Only the call recording page shows the phone settings row.
            if (position == 0) {
                mPhoneSet?.visibility = View.VISIBLE
            } else {
                mPhoneSet?.visibility = View.GONE
            }
            mTextLookSet?.setOnClickListener {
                val bundle = Bundle()

                Log.d(
                    "TAG",
                    "bindData: " + AHZYApplication.getInstance().getExtraVoInfo("record_set_url").toString().trim())
                // The tutorial url is read from the application's extra info under
                // "record_set_url" at tap time and trimmed before it goes into the bundle.
                bundle.putString("url",AHZYApplication.getInstance().getExtraVoInfo("record_set_url").toString().trim())
                bundle.putString("title", "使用教程")
                toClass(
                    activity,
                    WebActivity::class.java,
                    bundle
                )
            }
            if (position==0){
                // Mode counts as off when "mode" has never been stored. The true default passed to
                // get is never used, because contains is checked first.
                var isOn = if (SPUtils.contains(context, "mode")) SPUtils.get(
                    context,
                    "mode",
                    true
                ) as Boolean else false
               if (!isOn){
                   itemImg.setImageResource(R.mipmap.iv_star)
                   itemtext?.text="点击开启"

               }else{
                   itemImg.setImageResource(R.mipmap.gb)
                   itemtext?.text="点击关闭"
               }
            }

            itemImg.setOnClickListener {
                var canRequest = true
                // On Android 11 (API 30) and later, a tap without all-files access only shows a
                // dialog that leads to the system settings page. canRequest then skips the
                // permission request, so the user has to tap again after granting access. If no
                // activity handles that settings intent, a toast asks the user to open the setting
                // by hand.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android11适配申请所有文件
                    if (!Environment.isExternalStorageManager()) {
                        val builder =
                            AlertDialog.Builder(context)
                        builder.setMessage("此功能需要您同意允许访问所有文件权限")
                        builder.setPositiveButton("确定") { _, _ ->
                            try {
                                startActivity(
                                    Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                                )
                            } catch (e: ActivityNotFoundException) {
                                ToastUtil.showLongToast(
                                    activity,
                                    "权限设置有误,请自行前往设置打开所有文件访问的权限"
                                )
                            }
                        }
                        builder.show()
                        canRequest = false
                    }
                }
                if (canRequest) {
                    // RxPermissions emits true only when all three permissions are granted. Any
                    // denial therefore ends in the final toast.
                    RxPermissions(this@RecordFragment)
                        .request(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe { granted ->
                            if (granted) {
                                    if (position==0){
                                        // Mode is re-read from storage when permission is granted
                                        // rather than taken from the icon, so the toggle follows
                                        // the stored state.
                                        var isOn = if (SPUtils.contains(context, "mode")) SPUtils.get(
                                            context,
                                            "mode",
                                            true
                                        ) as Boolean else false

                                        if (!isOn) {//开启
                                            itemImg?.setImageResource(R.mipmap.gb)
                                            itemtext?.text="点击关闭"
                                            ToastUtil.showLongToast(activity, "已开启通话录音")
                                            SPUtils.put(context, "mode",true)
                                             // Switching on stores the start time and the current
                                             // number of files in the recording directory, or 0 if
                                             // the directory does not exist. The stop branch uses
                                             // this count to tell whether a new recording
                                             // appeared.
                                             startTime=System.currentTimeMillis()
                                            SPUtils.put(context, "startTime",startTime)

                                            if (File(AotuVoiceFileUtils.pathFile().path).exists()){
                                                fileSize=File(AotuVoiceFileUtils.pathFile().path).listFiles().size
                                            }else{
                                                fileSize=0
                                            }
                                            SPUtils.put(context,"fileSize",fileSize)

                                        } else {//关闭
                                            itemImg?.setImageResource(R.mipmap.iv_star)
                                            itemtext?.text="点击开启"
                                                   if (File(AotuVoiceFileUtils.pathFile().path).exists()){
                                                       fileSize2=File(AotuVoiceFileUtils.pathFile().path).listFiles().size
                                                   }else{
                                                       fileSize2=0
                                                   }
                                             // The earlier count comes from storage, not the
                                             // field. Example: 3 files at switch-on and 5 now
                                             // gives 5 > 3, so a CallDuration with the stored
                                             // start time and the current stop time is saved. With
                                             // 3 files now, only a failure toast is shown and
                                             // nothing is saved.
                                             fileSize = SPUtils.get(context,"fileSize",0) as Int
                                             if (fileSize2>fileSize){
                                                 stopTime=System.currentTimeMillis()
                                                 startTime= SPUtils.get(context, "startTime",0L) as Long
                                                 val callDuration = CallDuration(startTime,stopTime)
                                                 callDuration.save()
                                                 ToastUtil.showLongToast(activity, "保存成功")
                                                     // After a save, this stores 1 under "fragmentsId",
                                                     // sets FileUtils.recorderFileId to 2 and notifies
                                                     // every SwitchFragmentManger listener.
                                                     SPUtils.put(context, "fragmentsId",1)
                                                     FileUtils.recorderFileId=2
                                                     SwitchFragmentManger.change()

                                             }else{
                                                 ToastUtil.showLongToast(activity, "保存失败")
                                             }




                                            // Mode is cleared whether or not a recording was
                                            // saved.
                                            SPUtils.put(context, "mode",false)
                                        }

                                    }else if (position==1){
                                        // Once permissions are granted, the normal recording page
                                        // just opens RecorderActivity.
                                        startActivity(Intent(context, RecorderActivity::class.java))
                                    }

                            } else {
                                ToastUtil.showLongToast(activity, "没有权限,无法使用!")
                            }
                        }
                }
            }
        }

        /**
         * Every page uses the same layout, whatever the view type.
         */
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.record_banner
        }
    }


    /**
     * Adapter for the card banner. Its lateinit views are looked up again on each bind and end up
     * holding the last page bound.
     */
    inner class BannerViewHolder : BaseBannerAdapter<banner_model>() {
        private lateinit var mBelowBg: ConstraintLayout
        private lateinit var tv_content: TextView
        private var po=0
        private lateinit var tv_name: TextView
        private lateinit var imag: ImageView
        override fun bindData(
            holder: BaseViewHolder<banner_model>?,
            data: banner_model?,
            position: Int,
            pageSize: Int
        ) {
            if (holder != null) {
                tv_content = holder.findViewById(R.id.content)
                tv_name = holder.findViewById(R.id.textView8)
                imag = holder.findViewById(R.id.imageView2)
                mBelowBg = holder.findViewById(R.id.item_below_bg)
            }
            tv_name.text=data?.name
            tv_content.text=data?.content
            imag.setImageResource(data?.imag!!)

            // The card whose position equals Status.status gets the selected background. The page
            // callback calls notifyDataSetChanged, so this check runs again for every card after
            // each change.
            if (Status.status==position){
                mBelowBg.setBackgroundResource(R.drawable.bg_banner_below)
            }else{
                mBelowBg.setBackgroundResource(R.drawable.bg_banner_below_nor)
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.banner_below
        }
    }
}
