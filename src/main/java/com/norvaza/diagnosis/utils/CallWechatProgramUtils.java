/*
 * Opens WeChat from the app through the WeChat open SDK. callWechatProgram launches a mini program
 * page, and openWechatApp fires an ACTION_VIEW intent for a given URI. Both create an IWXAPI for
 * the fixed appId and first check that WeChat is installed; when it is not, they show a toast
 * instead.
 */
package com.norvaza.diagnosis.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvaza.common.utils.ToastUtils;

public class CallWechatProgramUtils {
    private final static String appId = "YOUR_WECHAT_APP_ID";

    /**
     * 跳小程序页面，路径为空时跳首页
     *
     * @param mContext
     */
    public final static void callWechatProgram(Context mContext, String programPath) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, appId);
        if (isWechatAppInstalled(msgApi)) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            //这个是小程序原始id
            req.userName = "YOUR_MINI_PROGRAM_ID";
            //要跳转的小程序页面路径
            if (!TextUtils.isEmpty(programPath)) {
                req.path = programPath;
            } else {
                req.path = "pages/home/home";
            }
            req.miniprogramType = 0;//正式版:0，测试版:1，体验版:2
            // sendReq hands the request over to WeChat, and its result is not checked here.
            msgApi.sendReq(req);
        } else {
            ToastUtils.showToast(mContext, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * 打开微信app
     *
     * @param mContext
     */
    public final static void openWechatApp(Context mContext, String path) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, appId);
        if (isWechatAppInstalled(msgApi)) {
            // With an empty or null path nothing happens and no message is shown, even though
            // WeChat is installed.
            if (!TextUtils.isEmpty(path)) {
                //提供打开微信应用界面的功能
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
                // NEW_TASK is needed because mContext may not be an Activity. Starting an activity
                // from a non-Activity context without this flag throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } else {
            ToastUtils.showToast(mContext, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    private static boolean isWechatAppInstalled(IWXAPI msgApi) {
        return msgApi.isWXAppInstalled();
    }

}
