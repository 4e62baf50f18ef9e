/*
 * Full-screen popup that shows a code string. Its accept button copies that code to the clipboard,
 * then hands off to CallWechatProgramUtils.openWechatApp and closes. As with the ad popup, show
 * dims the host activity window to 0.4 alpha and the dismiss listener restores it. setWxCode can
 * replace the shown code after construction.
 */
package com.norvaza.diagnosis.dialog;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.norvaza.common.utils.DensityUtil;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.utils.CallWechatProgramUtils;

import rx.functions.Action1;

public class MineGiftPopupwindow extends PopupWindow {
    private Activity mContext;
    private TextView tvWxCode;
    private ImageView ivAcceptPrize;
    private ImageView ivCancel;
    private String wxCode;


    public MineGiftPopupwindow(Activity context, String wxCode) {
        mContext = context;
        this.wxCode = wxCode;
        init();
    }

    private void init() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_mine_gift_popupwindow, null);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        setFocusable(true);
        tvWxCode = (TextView) view.findViewById(R.id.tv_wx_code);
        ivAcceptPrize = (ImageView) view.findViewById(R.id.iv_accept_prize);
        ivCancel = (ImageView) view.findViewById(R.id.iv_cancel);
        // A null or empty code shows as empty text, so the copy step below always gets a string.
        tvWxCode.setText(TextUtils.isEmpty(wxCode)?"":wxCode);

        initListener();
    }

    private void initListener() {
        //领取奖品
        ivAcceptPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //复制文字到剪切板后，打开微信
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvWxCode.getText().toString().trim());
                CallWechatProgramUtils.openWechatApp(mContext,"weixin://");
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
        // Restores full opacity on every dismissal path, undoing the 0.4 alpha set in show.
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
        // Same 30 dp downward offset from the centre as the ad popup.
        int offHeight = DensityUtil.dip2px(mContext, 30);
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, offHeight);
    }

    /**
     * Changes only the displayed text, which is also the copy source; the wxCode field keeps its
     * constructor value.
     */
    public void setWxCode(String wxCode) {
        tvWxCode.setText(wxCode);
    }
}
