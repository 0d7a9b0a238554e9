// Stand-in for the ad SDK's ATRewardVideoAutoAd for this project: not the real SDK; no network.
// init and addPlacementId start one load per placement, answered on the main looper with
// onRewardVideoAutoLoadFail("4001", "no fill"), or, when ATSDK.isStandInFill(), with the placement
// ready and onRewardVideoAutoLoaded. show consumes the ready ad, reports onRewardedVideoAdPlayStart and
// loads the next one. Nothing is drawn.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ATRewardVideoAutoAd {
    private static final Set<String> placements = new HashSet<>();
    private static final Set<String> ready = new HashSet<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) addPlacementId(placementIds);
    }

    public static void addPlacementId(String... placementIds) {
        if (placementIds == null) return;
        for (String id : placementIds) {
            if (id != null && placements.add(id) && !ready.contains(id)) load(id);
        }
    }

    public static void removePlacementId(String... placementIds) {
        if (placementIds == null) return;
        for (String id : placementIds) {
            placements.remove(id);
            ready.remove(id);
        }
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        if (!ready.remove(placementId)) return;
        if (listener != null) listener.onRewardedVideoAdPlayStart(new ATAdInfo());
        load(placementId);
    }

    public static void setLocalExtra(String placementId, Map<String, Object> extra) {
    }

    private static void load(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!placements.contains(placementId)) return;
            ATRewardVideoAutoLoadListener l = loadListener;
            if (ATSDK.isStandInFill()) {
                ready.add(placementId);
                if (l != null) l.onRewardVideoAutoLoaded(placementId);
            } else if (l != null) {
                l.onRewardVideoAutoLoadFail(placementId, new AdError("4001", "no fill"));
            }
        });
    }
}
