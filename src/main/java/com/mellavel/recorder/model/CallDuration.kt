package com.mellavel.recorder.model

import org.litepal.crud.LitePalSupport

/** 一次通话录音开启到关闭的时间段（毫秒） */
class CallDuration(var startTime: Long = 0, var stopTime: Long = 0) : LitePalSupport()
