/*
 * Hosts four fragments behind a tab bar and lets other screens pick the tab through a one-shot
 * preference. onCreate builds the bar and registers the activity with SwitchFragmentManger, and
 * onResume and change() apply any pending index and then delete it.
 */
package com.mellavel.recorder

import android.os.Bundle
import com.mellavel.recorder.activity.BaseAdActivity
import com.mellavel.recorder.databinding.ActivityMainBinding
import com.mellavel.recorder.fragment.AudioFragment
import com.mellavel.recorder.fragment.FileFragment
import com.mellavel.recorder.fragment.MyFragment
import com.mellavel.recorder.fragment.RecordFragment
import com.mellavel.recorder.fragment.SwitchFragmentManger
import com.welsalia.common.util.SPUtils

/**
 * 底部导航：录音、文件、音频、我的。其他页面把要打开的页签存到 "fragmentsId"，
 * 经 SwitchFragmentManger.change() 或回到本页时切过去。
 */
class MainActivity : BaseAdActivity(), SwitchFragmentManger.OnSwitch {
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SwitchFragmentManger.add(this)
        // Titles, icons and fragments match by position, so a stored index of 1 selects 文件 with
        // FileFragment.
        val icons = intArrayOf(R.mipmap.tab_record, R.mipmap.tab_file, R.mipmap.tab_audio, R.mipmap.tab_my)
        binding.enbContent.titleItems(arrayOf("录音", "文件", "音频", "我的"))
            .normalIconItems(icons)
            .selectIconItems(icons)
            .fragmentList(listOf(RecordFragment(), FileFragment(), AudioFragment(), MyFragment()))
            .fragmentManager(supportFragmentManager)
            .build()
    }

    override fun onResume() {
        super.onResume()
        change()
    }

    override fun change() {
        if (SPUtils.contains(this, "fragmentsId")) {
            // Removing the key after selecting means a later onResume keeps the user's current
            // tab.
            binding.enbContent.selectTab(SPUtils.get(this, "fragmentsId", 0) as Int)
            SPUtils.remove(this, "fragmentsId")
        }
    }
}
