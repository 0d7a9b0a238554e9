/*
 * Each test's setUp calls this first. Skipping it would let an earlier test's tab set, file id,
 * play or recording flag, or record status carry into the next test.
 */
package com.mellavel.recorder

import android.provider.Settings
import com.anythink.core.api.ATSDK
import com.mellavel.recorder.fragment.RecordFragment
import com.mellavel.recorder.fragment.SwitchFragmentManger
import com.mellavel.recorder.mediarecorder.PlayerManager
import com.mellavel.recorder.utils.FileUtils
import org.robolectric.RuntimeEnvironment

/** Resets the app's static state, which outlives one test in the JVM, and gives the device the id a phone has. */
fun resetAppState() {
    SwitchFragmentManger.set.clear()
    FileUtils.recorderFileId = 0
    FileUtils.isShowPlay = false
    PlayerManager.type = false
    RecordFragment.Status.status = 0
    ATSDK.setStandInFill(false)
    // StartTest's firstLaunch expects exactly this id to be stored as deviceNum.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
}
