/*
 * Application class that installs a process-wide crash handler, starts QbSdk's X5 environment and
 * TCAgent analytics, and keeps the application context in a static field. That field serves code
 * that has no Context of its own. Setup happens once, in onCreate.
 */
package com.norvaza.diagnosis;

import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.tendcloud.tenddata.TCAgent;

public class NorvazaApplication extends MultiDexApplication implements Thread.UncaughtExceptionHandler {

    private static Context mContext;


    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before the SDK setup, so a crash inside initQbSdk already reaches
        // uncaughtException.
        Thread.setDefaultUncaughtExceptionHandler(this);
        initQbSdk();
        // getAppContext returns null until this assignment has run.
        mContext = getApplicationContext();
        initTD();
    }

    private void initTD(){
        TCAgent.LOG_ON = true;
        TCAgent.init(this);
        TCAgent.setReportUncaughtExceptions(true);

    }
    private void initQbSdk() {
        // The callback only logs whether the X5 core loaded. The core-finished hook does nothing.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回调
                Log.d("app", " onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void umengConfig(){


    }

    public static Context getAppContext() {
        return mContext;
    }


    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("NorvazaApplication", "进入uncaughtException处理");
        throwable.printStackTrace();
        // Kills its own process after logging, so the exception never reaches the platform's
        // default handler.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
