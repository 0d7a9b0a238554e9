/*
 * Holds a static handle to itself plus process-wide state shared by screens: the agreement flag,
 * the device number and the server ad config. A lifecycle callback counts started activities to
 * detect a return from background, and sets foreground for another screen to read through
 * isForeground and reset through setForeground.
 */
package com.welsalia.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welsalia.common.bean.AdData;
import com.welsalia.common.util.SPUtils;

import org.litepal.LitePal;

/**
 * 应用基类：同意状态、前后台切换、设备号与服务端下发的广告配置。
 */
public class AHZYApplication extends Application {

    private static AHZYApplication instance;

    /** 用户是否已同意协议（启动页同意后存为 "isAgress"） */
    protected boolean isAgree;
    /** 应用从后台回到前台时为 true，由热启动页消费后清除 */
    private boolean foreground;
    private boolean wentBackground;
    private int startedActivities;
    private String deviceNum;
    private AdData adData;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        isAgree = (Boolean) SPUtils.get(this, "isAgress", false);
        // LitePal must be ready before any LitePalSupport model, such as CallDuration, is saved or
        // queried.
        LitePal.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment compares the old count. A cold start goes from 0 to 1 with
                // wentBackground false, so foreground stays false; once the count has hit 0, every
                // later start from 0 sets it.
                if (startedActivities++ == 0 && wentBackground) {
                    foreground = true;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // A newly opened activity starts before the old one stops, so moving between
                // screens never drops the count to 0.
                if (--startedActivities == 0) {
                    wentBackground = true;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Null until onCreate runs.
     */
    public static AHZYApplication getInstance() {
        return instance;
    }

    public boolean isForeground() {
        return foreground;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public AdData getAdData() {
        return adData;
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
    }

    /** 服务端是否打开了该广告位 */
    public boolean getIsShowAd(String position) {
        // Boolean.TRUE.equals treats an absent or null entry as false, so unknown positions return
        // false.
        return adData != null && adData.ads != null && Boolean.TRUE.equals(adData.ads.get(position));
    }

    /** 服务端下发的额外配置，没有时为 null */
    public String getExtraVoInfo(String key) {
        return adData == null || adData.extraVo == null ? null : adData.extraVo.get(key);
    }

    /** 用户已同意协议后由启动页调用：本次运行起按已同意处理 */
    public void openGS() {
        // Changes only the in-memory flag; the stored "isAgress" value is not written here.
        isAgree = true;
    }
}
