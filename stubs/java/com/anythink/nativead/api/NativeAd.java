// Stand-in for the ad SDK's NativeAd for this project: not the real SDK; an express ad whose
// renderAdContainer puts a blank view into the ATNativeAdView. Tests simulate the close button
// with standInClose.
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private ATNativeDislikeListener dislikeListener;

    /**
     * Always true here, while the SDK reports per ad whether it is express or self-rendered.
     */
    public boolean isNativeExpress() {
        return true;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        if (view == null) return;
        view.removeAllViews();
        View blank = new View(view.getContext());
        blank.setBackgroundColor(Color.LTGRAY);
        view.addView(blank, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void prepare(ATNativeAdView view, ATNativePrepareExInfo info) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destory() {
        dislikeListener = null;
    }

    /** Test hook: acts as if the close button of the ad in view was pressed. */
    public void standInClose(ATNativeAdView view) {
        ATNativeDislikeListener l = dislikeListener;
        if (l != null) l.onAdCloseButtonClick(view, new ATAdInfo());
    }
}
