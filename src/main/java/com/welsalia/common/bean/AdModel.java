/*
 * Gson target for the whole ad config reply, whose data part becomes AdData.
 */
package com.welsalia.common.bean;

/** 广告配置接口的应答：code 为 200 时 data 有效 */
public class AdModel {
    public int code;
    public String msg;
    public AdData data;
}
