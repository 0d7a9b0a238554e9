/*
 * Holds the app id, the app key and one placement id per ad format as compile-time constants in a
 * companion object, so callers read them without an instance.
 */
package com.mellavel.recorder.utils

class AdConstants {
    companion object {
        const val ad_appid = "YOUR_TOPON_APP_ID"
        const val ad_appkey = "YOUR_TOPON_APP_KEY"


        const val splash_ad_id = "YOUR_SPLASH_PLACEMENT_ID"

        const val native_ad_id = "YOUR_NATIVE_PLACEMENT_ID"

        const val rewarded_video_ad_id = "YOUR_REWARDED_VIDEO_PLACEMENT_ID"

        const val interstitial_ad_id_all = "YOUR_INTERSTITIAL_ALL_PLACEMENT_ID"

        const val interstitial_ad_id_inter = "YOUR_INTERSTITIAL_INTER_PLACEMENT_ID"
    }
}
