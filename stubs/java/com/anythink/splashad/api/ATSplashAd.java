// Stand-in for the ad SDK's ATSplashAd for this project: not the real SDK; no network. loadAd answers
// on the main looper with onNoAdError("4001", "no fill"), or, when ATSDK.isStandInFill(), with
// onAdLoaded(false); show then puts a blank view into the container and reports onAdShow.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import java.util.Map;

public class ATSplashAd {
    private ATSplashAdListener listener;
    private boolean ready;

    /**
     * The timeout is ignored, so onAdLoadTimeout never fires here, unlike the SDK, which reports
     * it when loading runs past the timeout.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int timeout,
                      String defaultConfig) {
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ATSplashAdListener l = listener;
            if (ATSDK.isStandInFill()) {
                ready = true;
                if (l != null) l.onAdLoaded(false);
            } else if (l != null) {
                l.onNoAdError(new AdError("4001", "no fill"));
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        show(activity, container, null);
    }

    public void show(Activity activity, ViewGroup container, ATSplashSkipInfo skipInfo) {
        if (!ready || container == null) return;
        ready = false;
        View blank = new View(container.getContext());
        blank.setBackgroundColor(Color.LTGRAY);
        container.addView(blank, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // onAdDismiss is never called in this stub, unlike the SDK, which reports it when the
        // splash ends or is skipped.
        if (listener != null) listener.onAdShow(new ATAdInfo());
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(Object listener) {
    }

    public void setAdSourceStatusListener(Object listener) {
    }
}
