// Small replacement of an Rx runtime-permission library for this project.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable

/** Asks for runtime permissions on behalf of [fragment]; use it on the main thread. */
class RxPermissions(private val fragment: Fragment) {

    /**
     * Emits true (then completes) when every permission is granted, asking the user for the
     * missing ones first; emits false when any stays denied or the fragment cannot ask.
     */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        val context = fragment.context
        if (context == null) {
            emitter.onNext(false)
            emitter.onComplete()
            return@create
        }
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        // With no permissions passed, missing is empty and this emits true, unlike RxPermissions,
        // which throws IllegalArgumentException when asked for none.
        if (missing.isEmpty()) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        try {
            helper().ask(missing.toTypedArray()) { granted ->
                emitter.onNext(granted)
                emitter.onComplete()
            }
        } catch (e: IllegalStateException) {
            // The fragment manager cannot take the helper now (state saved or busy).
            emitter.onNext(false)
            emitter.onComplete()
        }
    }

    private fun helper(): PermissionHelperFragment {
        val fm = fragment.childFragmentManager
        val found = fm.findFragmentByTag(TAG) as? PermissionHelperFragment
        if (found != null) return found
        val created = PermissionHelperFragment()
        fm.beginTransaction().add(created, TAG).commitNow()
        return created
    }

    private companion object {
        const val TAG = "rx_permissions_helper"
    }
}

/** Headless fragment that asks for permissions and hands the result to a callback. */
class PermissionHelperFragment : Fragment() {
    private val pending = HashMap<Int, (Boolean) -> Unit>()
    private var nextCode = 1

    internal fun ask(permissions: Array<String>, callback: (Boolean) -> Unit) {
        val code = nextCode
        nextCode = if (nextCode >= 250) 1 else nextCode + 1
        pending[code] = callback
        @Suppress("DEPRECATION")
        requestPermissions(permissions, code)
    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val callback = pending.remove(requestCode) ?: return
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        callback(granted)
    }
}
