/*
 * Shows a toast for the platform's long or short duration; it needs a thread with a Looper,
 * normally the main thread.
 */
package com.welsalia.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
