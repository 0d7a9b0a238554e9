/*
 * Endpoints are recomputed from base() on every read, so a SERVER_URL property set later takes
 * effect. The base must end with a slash, because paths are appended to it directly.
 */
package com.welsalia.common.net

import com.welsalia.common.AHZYApplication
import com.welsalia.common.util.ChannelUtil

/**
 * 服务端地址：系统属性 SERVER_URL，没有时取清单 meta-data SERVER_URL。
 */
object Url {
    val adUrl get() = base() + "ad/config"
    val feedbackUrl get() = base() + "feedback"

    fun base(): String = System.getProperty("SERVER_URL")
        ?: ChannelUtil.getMetaData(AHZYApplication.getInstance(), "SERVER_URL")
}
