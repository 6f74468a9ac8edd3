/*
 * Sets up process-wide state when the app starts. It keeps the application context and instance in
 * static fields and configures the HTTP client with common user id and token parameters read from
 * SPM. It then starts the push, analytics, video-on-demand, utility and live-streaming SDKs and
 * opens the private shared preferences held in Constant. Lifecycle callbacks registered in
 * onCreate keep a weak reference to the latest created or resumed FragmentActivity, which
 * getmCurrentActivity hands out. attachBaseContext installs MultiDex before onCreate runs, so
 * classes in secondary dex files can load during SDK setup.
 */
package com.fenrirex.edu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v4.app.FragmentActivity;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.gensee.vod.VodSite;
import com.tencent.rtmp.TXLiveBase;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;
import com.fenrirex.edu.config.HttpConfig;
import com.fenrirex.edu.utils.Constant;
import com.fenrirex.edu.utils.SPM;

import java.lang.ref.WeakReference;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so getContext returns null if it is called before then.
     */
    private static Context context;
    /**
     * Weak so that holding the latest activity never keeps a finished screen alive; the lifecycle
     * callbacks replace it.
     */
    private WeakReference<FragmentActivity> mCurrentActivity;
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        instance = this;
        initEasyHttp();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        startLiftRecycleListener();
        VodSite.init(this, null);//Gensee点播初始化
        Utils.init(this);//UtilCode
        JAnalyticsInterface.init(this);//极光统计
        TXLiveBase.setConsoleEnabled(true);//腾讯云log开启
        TXLiveBase.setLogLevel(1);//腾讯云log开启
        Constant.sharedPreferences = getSharedPreferences("ZPPXconfig", MODE_PRIVATE);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    public void initEasyHttp() {
        EasyHttp.init(this);
        HttpParams params = new HttpParams();
        // Only a stored userid other than -1 counts as logged in, and the id is then sent as text
        // (42 becomes "42"); otherwise both params go out as empty strings.
        if (-1 != SPM.getInstance().getInt("userid", -1) && SPM.getInstance().getString("token", "") != null) {
            params.put("user_id", String.valueOf(SPM.getInstance().getInt("userid", -1)));
            params.put("access_token", SPM.getInstance().getString("token", ""));
        } else {
            params.put("user_id", "");
            params.put("access_token", "");
        }
        // The common params are attached to every request made through EasyHttp from here on.
        EasyHttp.getInstance()
                .setBaseUrl(HttpConfig.BASE_HOST())
                .addCommonParams(params)
                .debug("EasyHttp", true);
    }

    public static MyApplication instance() {
        return instance;
    }

    public FragmentActivity getmCurrentActivity() {
        // Returns null when nothing has been recorded yet or the activity has been garbage
        // collected.
        if (mCurrentActivity != null && mCurrentActivity.get() != null) {
            return mCurrentActivity.get();
        }
        return null;
    }

    private void startLiftRecycleListener() {
        // Activity lifecycle callbacks exist from API 14; on older versions nothing is tracked and
        // getmCurrentActivity stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    // Only FragmentActivity screens are recorded; other activities leave the
                    // previous reference in place.
                    if (activity instanceof FragmentActivity) {
                        mCurrentActivity = new WeakReference<>((FragmentActivity) activity);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (activity instanceof FragmentActivity) {
                        mCurrentActivity = new WeakReference<>((FragmentActivity) activity);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    public static Context getContext() {
        return context;
    }
}
