// Stand-in for the ad SDK's ATBannerView for this project: not the real SDK; no network. loadAd
// answers on the main looper with onBannerFailed("4001", "no fill"), or, when
// ATSDK.isStandInFill(), shows a blank child of the size asked for in the local extra
// ("key_width", "key_height"; else the whole view) and reports onBannerLoaded then onBannerShow.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import java.util.Map;

public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;
    private String placementId;
    private boolean destroyed;
    private Map<String, Object> extra;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setLocalExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    /**
     * Only stored; loadAd never reads it, while the SDK requests ads for the given placement.
     */
    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            ATBannerListener l = listener;
            if (!ATSDK.isStandInFill()) {
                if (l != null) l.onBannerFailed(new AdError("4001", "no fill"));
                return;
            }
            removeAllViews();
            View blank = new View(getContext());
            blank.setBackgroundColor(Color.LTGRAY);
            addView(blank, new LayoutParams(size("key_width"), size("key_height")));
            if (l != null) {
                l.onBannerLoaded();
                l.onBannerShow(new ATAdInfo());
            }
        });
    }

    private int size(String key) {
        Object value = extra == null ? null : extra.get(key);
        return value instanceof Integer ? (Integer) value : LayoutParams.MATCH_PARENT;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
