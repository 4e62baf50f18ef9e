/*
 * Wraps Umeng social sharing for one Activity. umShare builds a UMWeb link from a ShareParamsInfo
 * and opens the Umeng share board. It relays the board's start, success, error and cancel events
 * to the OnUMSharedCallBack taken from the same ShareParamsInfo. getmShareAPI exposes the
 * UMShareAPI fetched in the constructor.
 */
package com.norvaza.diagnosis.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.bean.ShareParamsInfo;

public class UMShareUtils {
    private Activity mContext;
    private UMWeb web;
    private UMShareAPI mShareAPI;
    /**
     * Replaced on each umShare call. The listener calls it directly, so ShareParamsInfo must carry
     * a non-null callback.
     */
    private OnUMSharedCallBack mCallBack;

    private UMShareUtils(Activity context) {
        this.mContext = context;
        mShareAPI = UMShareAPI.get(mContext);
    }

    public static UMShareUtils getInstance(Activity context) {
        // Nothing is cached: each call binds a new wrapper to the given Activity.
        return new UMShareUtils(context);
    }

    public UMShareAPI getmShareAPI() {
        return mShareAPI;
    }

    /**
     * The board lists Config.displaylist when the Sina client is installed and
     * Config.displaylistWithoutSina otherwise.
     */
    public void umShare(ShareParamsInfo shareParamsInfo) {
        //分享回调
        mCallBack = shareParamsInfo.getmCallBack();

        //判断新浪客户端是否安装
        boolean isSinaInstall = mShareAPI.isInstall(mContext, SHARE_MEDIA.SINA);

        web = new UMWeb(shareParamsInfo.getSharePath());

        //分享title
        web.setTitle(shareParamsInfo.getTitle());
        //分享图标，可以是网址也可以是资源文件（drawable下）
        if (!TextUtils.isEmpty(shareParamsInfo.getImageUrl())) {
            // A non-empty image URL takes priority; otherwise the thumbnail comes from
            // getImageResource.
            web.setThumb(new UMImage(mContext, shareParamsInfo.getImageUrl()));
        } else {
            web.setThumb(new UMImage(mContext, shareParamsInfo.getImageResource()));
        }

        //分享描述
        web.setDescription(shareParamsInfo.getWithText());

        //显示平台
        new ShareAction(mContext).setDisplayList(isSinaInstall ? Config.displaylist : Config.displaylistWithoutSina)
                .withText(shareParamsInfo.getWithText())
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    // Each Umeng event maps to one callback method. onError calls onSharedFailure
                    // without the throwable, and onCancel calls onSharedcancle.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        mCallBack.onShareStart();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        mCallBack.onSharedSuccess(share_media);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        mCallBack.onSharedFailure();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        mCallBack.onSharedcancle();
                    }
                })
                .open();
    }


    public interface OnUMSharedCallBack {
        void onShareStart();

        void onSharedSuccess(SHARE_MEDIA share_media);

        void onSharedFailure();

        void onSharedcancle();
    }
}
