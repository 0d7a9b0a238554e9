package com.mellavel.recorder.model

/** 录音方式卡片：名称、图标、说明、是否选中 */
class banner_model(var name: String, var imag: Int, var content: String, var select: Boolean)
