/*
 * Full-screen transparent popup over an Activity that shows an ad image, an action button and a
 * close button. show dims the activity window to 0.4 alpha before displaying, and the dismiss
 * listener restores full alpha, so the two must stay paired. The image comes from imgPath when it
 * is non-empty, otherwise from a bundled resource.
 */
package com.norvaza.diagnosis.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.jakewharton.rxbinding.view.RxView;
import com.norvaza.common.utils.DensityUtil;
import com.norvaza.common.utils.ImageLoaderUtils;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.utils.CallWechatProgramUtils;

import rx.functions.Action1;

public class MainGoldPopupwindow extends PopupWindow {
    /**
     * Activity whose window is dimmed and restored; also the context for inflating and image
     * loading.
     */
    private Activity mContext;
    private ImageView ivAd;
    private ImageView ivGoldStock;
    private ImageView ivCancel;
    private String imgPath;

    public MainGoldPopupwindow(Activity context, String imgPath) {
        mContext = context;
        this.imgPath = imgPath;
        init();
    }

    private void init() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_main_gold_popupwindow, null);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        // Focusable so that key events, including back, go to the popup instead of the activity.
        setFocusable(true);
        ivAd = (ImageView) view.findViewById(R.id.iv_ad);
        ivGoldStock = (ImageView) view.findViewById(R.id.iv_gold_stock);
        ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        //加载广告图片
        if (!TextUtils.isEmpty(imgPath)) {
            // The bundled image is passed as the placeholder, matching the fallback used when the
            // path is empty.
            ImageLoaderUtils.loadImage(mContext, imgPath, R.mipmap.main_gold_popupwindow, ivAd, false);
        } else {
            //设置默认背景
            ivAd.setImageResource(R.mipmap.main_gold_popupwindow);
        }

        initListener();
    }

    private void initListener() {
        //动金选股
        ivGoldStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 唤起微信小程序
                CallWechatProgramUtils.callWechatProgram(mContext, "");
                // Dismissing here also fires the listener that restores the window alpha.
                dismiss();
            }
        });
        //取消
        RxView.clicks(ivCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
        // Runs on every dismissal, from either button or a back press, so the dimming is undone
        // whichever way the popup closes.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().setAttributes(lp);
            }
        });
    }

    public void show() {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.4f;
        mContext.getWindow().setAttributes(lp);
        // 30 dp converted to pixels. With CENTER gravity, a positive y offset shifts the popup
        // down, for example 60 px where one dp is two pixels.
        int offHeight = DensityUtil.dip2px(mContext, 30);
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, offHeight);
    }
}
