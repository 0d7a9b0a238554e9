// Stand-in for the ad SDK's ATInterstitialAutoAd for this project: not the real SDK; no network.
// Loads through AutoAdPool; show uses up the ready ad and reports onInterstitialAdShow. Nothing is drawn.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AutoAdPool;
import java.util.Map;

public class ATInterstitialAutoAd {
    private static final AutoAdPool pool = new AutoAdPool();

    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        pool.init(placementIds,
                id -> { if (listener != null) listener.onInterstitialAutoLoaded(id); },
                (id, error) -> { if (listener != null) listener.onInterstitialAutoLoadFail(id, error); });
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

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        // No click or close callback ever follows, unlike the SDK once the ad is used.
        if (pool.take(placementId) && listener != null) listener.onInterstitialAdShow(new ATAdInfo());
    }

    /**
     * Drops the extra, which the SDK applies to the placement's loads.
     */
    public static void setLocalExtra(String placementId, Map<String, Object> extra) {
    }
}
