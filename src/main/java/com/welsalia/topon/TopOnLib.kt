/*
 * Groups ATSDK configuration so the debug flag, channel and custom map are set in one place before
 * the SDK starts.
 */
package com.welsalia.topon

import android.content.Context
import com.anythink.core.api.ATSDK

/**
 * 广告 SDK 初始化：同意协议前只做 initFirst，同意后 init。
 */
object TopOnLib {
    fun initFirst() {
        ATSDK.setNetworkLogDebug(false)
    }

    fun init(
        context: Context,
        appId: String,
        appKey: String,
        debug: Boolean,
        channel: String?,
        customMap: Map<String, Any>?
    ) {
        ATSDK.setNetworkLogDebug(debug)
        // A null channel or map skips its setter entirely.
        channel?.let { ATSDK.setChannel(it) }
        customMap?.let { ATSDK.initCustomMap(it) }
        ATSDK.init(context, appId, appKey)
    }
}
