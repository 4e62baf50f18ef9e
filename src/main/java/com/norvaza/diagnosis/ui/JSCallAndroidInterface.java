/*
 * Moves calls from web page JavaScript onto the thread that created this object by packing each
 * request into a Message for mHandler. The handler then opens a WeChat mini program or the WeChat
 * app with the given path, using the application context.
 */
package com.norvaza.diagnosis.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.norvaza.diagnosis.NorvazaApplication;
import com.norvaza.diagnosis.utils.CallWechatProgramUtils;

public class JSCallAndroidInterface {

    /**
     * Created with no Looper argument, so it handles messages on the looper of the thread that
     * built this object. Code 1000 reads "miniPath" and code 2000 reads "appPath"; any other code
     * is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                String path = msg.getData().getString("miniPath");
                CallWechatProgramUtils.callWechatProgram(NorvazaApplication.getAppContext(), path);
            } else if (msg.what == 2000) {
                String path = msg.getData().getString("appPath");
                CallWechatProgramUtils.openWechatApp(NorvazaApplication.getAppContext(), path);
            }
        }
    };

    @JavascriptInterface
    public void callMiniProgram(String miniPath) {
        Message msg = new Message();
        Bundle data = new Bundle();
        // The literal text "undefined" becomes an empty path, so the handler never receives that
        // word as a path.
        if ("undefined".equals(miniPath)) {
            data.putString("miniPath", "");
        } else {
            data.putString("miniPath", miniPath);
        }
        msg.setData(data);
        msg.what = 1000;
        mHandler.sendMessage(msg);
    }

    @JavascriptInterface
    public void openAPP(String appPath){
        Message msg = new Message();
        Bundle data = new Bundle();
        if ("undefined".equals(appPath)) {
            data.putString("appPath", "");
        } else {
            data.putString("appPath", appPath);
        }
        msg.setData(data);
        // This code must match the 2000 branch in mHandler, just as 1000 pairs with
        // callMiniProgram.
        msg.what = 2000;
        mHandler.sendMessage(msg);
    }
}
