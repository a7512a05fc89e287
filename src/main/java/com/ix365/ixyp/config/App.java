/*
 * Application subclass that sets up multidex and Tinker patching as the base context attaches.
 * onCreate then reads the system status bar height into a static field for title-bar padding and
 * starts Bugly.
 */
package com.ix365.ixyp.config;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.mob.MobApplication;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

/**
 * <br/>类描述:    App 基类
 * <br/>功能详细描述
 */
public class App extends MobApplication {
    public static int statusBarHeight = 0;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before classes from secondary dex files are loaded.
        MultiDex.install(base);
        Beta.installTinker();
    }

    @Override
    public void onCreate() {
        // Looks up the platform's status_bar_height dimen by name before super.onCreate, so
        // statusBarHeight is set before any activity reads it.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        super.onCreate();
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);

    }
}
