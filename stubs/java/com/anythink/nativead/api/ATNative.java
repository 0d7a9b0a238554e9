// Stand-in for the ad SDK's ATNative for this project: not the real SDK; no network. makeAdRequest
// answers on the main looper with onNativeAdLoadFail("4001", "no fill"), or, when
// ATSDK.isStandInFill(), with onNativeAdLoaded; getNativeAd then hands out that ad once.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import java.util.Map;

public class ATNative {
    private final ATNativeNetworkListener listener;
    private NativeAd loaded;

    /**
     * Context and placement id are dropped, so fill depends only on ATSDK, not on the placement as
     * in the SDK.
     */
    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ATSDK.isStandInFill()) {
                loaded = new NativeAd();
                if (listener != null) listener.onNativeAdLoaded();
            } else if (listener != null) {
                listener.onNativeAdLoadFail(new AdError("4001", "no fill"));
            }
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
