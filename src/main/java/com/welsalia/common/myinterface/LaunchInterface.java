/*
 * Callbacks the launch flow uses to continue once consent is known, whether it was stored earlier
 * or just given.
 */
package com.welsalia.common.myinterface;

public interface LaunchInterface {
    /** 已同意过协议，不弹框 */
    void onLaunchListener();

    /** 弹框后用户点了同意 */
    void onShowDialog();
}
