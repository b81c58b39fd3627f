package com.privavan.privavan.app.common;

import android.content.Context;

import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;

public abstract class AppConfig {

    public static final String APP_NAME;

    public static final boolean DEBUG;

    static {
        // Needs appContext to be already set; loading this class earlier makes getString fail on
        // null.
        Context context = MyApplication.appContext;
        int resId = R.string.app_name;
        String name = context.getString(resId);
        APP_NAME = name;
        // A constant true, so Notifier always keeps the inbox history.
        boolean bool = true;
        DEBUG = bool;
    }
}
