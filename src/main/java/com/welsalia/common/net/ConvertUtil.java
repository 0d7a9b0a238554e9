/*
 * Unwraps an ad config reply into its data for the caller.
 */
package com.welsalia.common.net;

import android.content.Context;

import com.welsalia.common.bean.AdModel;

/**
 * 把广告配置应答转成其中的数据；服务端没给（code 不是 200）时为 null。
 */
public class ConvertUtil<T> {

    public ConvertUtil(Context context) {
    }

    @SuppressWarnings("unchecked")
    public T convert(AdModel model) {
        if (model == null || model.code != 200) {
            return null;
        }
        // The cast is unchecked, so a T other than AdData fails only where the result is used.
        return (T) model.data;
    }
}
