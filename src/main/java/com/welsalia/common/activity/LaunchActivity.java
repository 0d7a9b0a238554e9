/*
 * Base launch screen that fixes the setup order and gates entry on the stored agreement flag.
 * launch either continues at once through onLaunchListener or shows a non-cancelable dialog. That
 * dialog hands control to onShowDialog on agree and finishes the activity on refuse.
 */
package com.welsalia.common.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welsalia.common.AHZYApplication;
import com.welsalia.common.base.BaseActivity;
import com.welsalia.common.myinterface.LaunchInterface;
import com.welsalia.common.util.SPUtils;

/**
 * 启动页基类：setLayout 的布局，再依次调用 setView、setClick、setData；launch 处理首次启动的协议弹框。
 */
public abstract class LaunchActivity extends BaseActivity {

    protected AHZYApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with ClassCastException unless the running Application is an
        // AHZYApplication.
        application = (AHZYApplication) getApplication();
        // Content is set before the hooks, so setView can already look up views, for example with
        // fvbi.
        setContentView(setLayout());
        setView();
        setClick();
        setData();
    }

    protected abstract int setLayout();

    protected abstract void setView();

    protected abstract void setClick();

    protected abstract void setData();

    public void launch(LaunchInterface launchInterface) {
        if ((Boolean) SPUtils.get(this, "isAgress", false)) {
            launchInterface.onLaunchListener();
            return;
        }
        // Agreeing only calls onShowDialog; nothing here stores "isAgress" or calls openGS.
        new AlertDialog.Builder(this)
                .setTitle("用户协议与隐私政策")
                .setMessage("请您阅读并同意《用户协议》和《隐私政策》后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> launchInterface.onShowDialog())
                .setNegativeButton("不同意", (dialog, which) -> finish())
                .show();
    }

    public void toClass(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    public <T extends View> T fvbi(int id) {
        return findViewById(id);
    }
}
