/*
 * Gson target for the ad config payload: an on/off flag per ad slot key, and free-form string
 * settings.
 */
package com.welsalia.common.bean;

import java.util.Map;

/** 服务端下发的配置：各广告位是否打开，及额外配置 */
public class AdData {
    public Map<String, Boolean> ads;
    public Map<String, String> extraVo;
}
