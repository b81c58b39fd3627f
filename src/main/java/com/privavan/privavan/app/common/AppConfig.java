/*
 * Holds the app name from resources and a debug flag that is always true; loading this class
 * before MyApplication.onCreate sets appContext fails.
 */
package com.privavan.privavan.app.common;

import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;

public abstract class AppConfig {

    public static final String APP_NAME;

    public static final boolean DEBUG;

    static {
        APP_NAME = MyApplication.appContext.getString(R.string.app_name);
        DEBUG = true;
    }
}
