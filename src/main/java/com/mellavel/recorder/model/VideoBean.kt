package com.mellavel.recorder.model

/** 文件列表的一行；date 为毫秒时间，duration 为毫秒时长，flag 为展开状态 */
class VideoBean(
    var id: Int,
    var title: String?,
    var artist: String?,
    var name: String?,
    var path: String?,
    var album: String?,
    var date: Long,
    var type: String?,
    var size: String?,
    var duration: Long,
    var cover: String?,
    var flag: Boolean,
    var selected: Boolean
)
