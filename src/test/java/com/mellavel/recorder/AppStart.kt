/*
 * Drives the app for inspection, not assertion: consent, then the intent that follows, then the
 * next screen. Both view trees are printed to standard output.
 */
package com.mellavel.recorder

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mellavel.recorder.activity.FacilitatorActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.AppServer
import java.nio.file.Paths
import java.time.Duration

/**
 * The README's start command: the stub server, then the app as Android starts it (App from the manifest,
 * the launcher activity, consent agreed, on to MainActivity), printing the view tree of each screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // Uses the fixed port 8787 and sets no SERVER_URL property, so the app reaches the server
        // through the base URL in its manifest meta-data.
        val server = AppServer.start(8787, Paths.get("stubs/server/data"))
        try {
            // the device's own id, which a phone has and Robolectric leaves empty
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
            val launcher = Robolectric.buildActivity(FacilitatorActivity::class.java).setup().get()
            // The launcher shows the consent dialog during setup, so the latest alert dialog is
            // that one.
            val consent = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
            println("== ${launcher.javaClass.simpleName}, dialog: ${shadowOf(consent).title} / ${shadowOf(consent).message}")
            print(launcher)
            consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            var next: Intent? = null
            // The next screen starts after network work. Each round therefore sleeps to let
            // background threads run, then runs 100 ms of main-looper time; the loop stops after
            // 500 rounds.
            for (i in 0 until 500) {
                next = shadowOf(launcher).nextStartedActivity
                if (next != null) break
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            // Robolectric only records started intents, so the test builds the next activity from
            // that intent itself.
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("== ${main.javaClass.simpleName}")
            print(main)
        } finally {
            // Frees the fixed port even when a step above throws.
            server.stop()
        }
    }

    private fun print(activity: Activity) = dump(activity.window.decorView, 0)

    private fun dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        // Only ids with a non-zero top byte are resource ids, so generated ids print nothing, and
        // a failed name lookup prints nothing either.
        val id = if (view.id ushr 24 != 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
