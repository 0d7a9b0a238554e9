/*
 * Holds a response's numeric code and optional message, both initially unset.
 */
package com.mellavel.recorder.model

/** 服务端通用应答 */
class PublicData {
    var code: Int = 0
    var msg: String? = null
}
