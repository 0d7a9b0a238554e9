// Stand-in for the ad SDK's ATSDK for this project: not the real SDK; no network. Every load
// answers "no fill" unless a test turns on setStandInFill(true).
package com.anythink.core.api;

import android.content.Context;
import java.util.Map;

public class ATSDK {
    private static volatile boolean inited;
    private static volatile boolean standInFill;

    private ATSDK() {
    }

    /**
     * Only sets the flag, ignoring the context, app id and key, which the SDK uses to start.
     */
    public static void init(Context context, String appId, String appKey) {
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void setChannel(String value) {
    }

    public static void initCustomMap(Map<String, Object> map) {
    }

    /** Test switch: when true every load of the stand-in succeeds and shows a blank view. */
    public static void setStandInFill(boolean fill) {
        standInFill = fill;
    }

    public static boolean isStandInFill() {
        return standInFill;
    }
}
