// Stand-in for the ad SDK's ATInterstitialAutoLoadListener for this project: not the real SDK; load callbacks per placement.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError adError);
}
