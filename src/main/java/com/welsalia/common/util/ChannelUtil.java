/*
 * Reads manifest meta-data, including the channel, and builds per-channel agreement page URLs
 * under the server base.
 */
package com.welsalia.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.welsalia.common.net.Url;

/**
 * 渠道取自清单 meta-data CHANNEL；用户协议与隐私政策按渠道放在服务端。
 */
public class ChannelUtil {

    public static String getApplicationPlaceholders(Context context) {
        return getMetaData(context, "CHANNEL");
    }

    public static String getUserUrl(Context context) {
        // For channel c, the path under the base is agreement/c/user.html.
        return Url.INSTANCE.base() + "agreement/" + getApplicationPlaceholders(context) + "/user.html";
    }

    public static String getPrivacyUrl(Context context) {
        return Url.INSTANCE.base() + "agreement/" + getApplicationPlaceholders(context) + "/privacy.html";
    }

    /**
     * Returns null if the package lookup fails or the key is missing. Bundle.getString also gives
     * null for a key that holds a non-string value.
     */
    public static String getMetaData(Context context, String key) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
