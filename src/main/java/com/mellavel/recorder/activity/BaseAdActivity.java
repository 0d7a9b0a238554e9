/*
 * Activities extending this show a WelcomeDialog and open FacilitatorActivity with extra skin=true
 * when resumed while the application's foreground flag is set.
 */
package com.mellavel.recorder.activity;

import android.content.Intent;

import com.mellavel.recorder.utils.WelcomeDialog;
import com.welsalia.common.AHZYApplication;
import com.welsalia.common.base.BaseActivity;

public  abstract class BaseAdActivity extends BaseActivity {
    @Override
    public void onResume() {
        super.onResume();
        if (AHZYApplication.getInstance().isForeground()) {
            WelcomeDialog mAdWelcomeDialog = new WelcomeDialog(this);
            mAdWelcomeDialog.show();
            // Cleared before startActivity so later resumes skip this block until the flag is set
            // again.
            AHZYApplication.getInstance().setForeground(false);
            Intent intent = new Intent(this, FacilitatorActivity.class);
            intent.putExtra("skin", true);
            startActivity(intent);
            mAdWelcomeDialog.dismiss();
        }
    }
}
