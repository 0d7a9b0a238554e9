/*
 * Application subclass that saves itself in a static field when created and calls TopOnLib
 * initFirst on every start. It calls the full TopOnLib init only when the inherited isAgree flag
 * is set. It also holds process-wide UI state (position, unClock, isFirst) that any screen can
 * read or change through getInstance().
 */
package com.mellavel.recorder;

import com.mellavel.recorder.utils.AdConstants;
import com.welsalia.common.AHZYApplication;
import com.welsalia.common.util.ChannelUtil;
import com.welsalia.topon.TopOnLib;

public class App extends AHZYApplication {

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static App application;

    public int position = 0;
    private boolean unClock = false;
    private boolean isFirst = true;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        TopOnLib.INSTANCE.initFirst();
        if (isAgree) {
            TopOnLib.INSTANCE.init(this,
                    AdConstants.ad_appid, AdConstants.ad_appkey, false,
                    ChannelUtil.getApplicationPlaceholders(this),
                    null);
        }

    }


    public static App getInstance() {
        return application;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isUnClock() {
        return unClock;
    }

    public void setUnClock(boolean unClock) {
        this.unClock = unClock;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

}
