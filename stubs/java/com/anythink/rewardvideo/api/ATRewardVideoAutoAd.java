// Stand-in for the ad SDK's ATRewardVideoAutoAd for this project: not the real SDK; no network.
// Loads through AutoAdPool; show uses up the ready ad and reports onRewardedVideoAdPlayStart. Nothing is drawn.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AutoAdPool;

public class ATRewardVideoAutoAd {
    private static final AutoAdPool pool = new AutoAdPool();

    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        pool.init(placementIds,
                id -> { if (listener != null) listener.onRewardVideoAutoLoaded(id); },
                (id, error) -> { if (listener != null) listener.onRewardVideoAutoLoadFail(id, error); });
    }

    public static void addPlacementId(String... placementIds) {
        pool.add(placementIds);
    }

    public static void removePlacementId(String... placementIds) {
        pool.remove(placementIds);
    }

    public static boolean isAdReady(String placementId) {
        return pool.isReady(placementId);
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        // Only play start is reported; onReward and onRewardedVideoAdClosed never fire in this
        // stub, unlike the SDK after a watched, closed video.
        if (pool.take(placementId) && listener != null) listener.onRewardedVideoAdPlayStart(new ATAdInfo());
    }
}
