/*
 * Forwards to PackageUtils, so both give the same version code, and 0 when the lookup fails.
 */
package com.welsalia.common.util;

import android.content.Context;

public class PackInfoUtil {

    public static int getVersionCode(Context context) {
        return PackageUtils.getVersionCode(context);
    }
}
