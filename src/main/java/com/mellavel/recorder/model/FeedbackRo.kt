/*
 * Mutable request fields for feedback; all start null except mjVersion at 0.
 */
package com.mellavel.recorder.model

/** 反馈接口的请求体 */
class FeedbackRo {
    var appId: String? = null
    var channel: String? = null
    var content: String? = null
    var mjVersion: Int = 0
    var phone: String? = null
    var deviceNumber: String? = null
}
