/*
 * Reads the ANDROID_ID secure setting through the context's content resolver; the tests write this
 * same setting to fix its value.
 */
package com.welsalia.common.util;

import android.content.Context;
import android.provider.Settings;

public class TelephonyManagerUtil {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
