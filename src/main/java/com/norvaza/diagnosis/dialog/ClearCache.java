/*
 * Builds the clear-cache confirmation dialog from R.layout.dialog_clear_cache and pins it to the
 * bottom of the window. The constructor inflates the layout and wires both buttons. The confirm
 * action goes to whoever registered through setOnClearConfirm, so that callback must be set before
 * the dialog is shown. The dialog does no clearing itself.
 */
package com.norvaza.diagnosis.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvaza.diagnosis.R;

/**
 * Bottom dialog asking the user to confirm clearing the cache. Confirm calls onClearConfirm and
 * closes; cancel only closes.
 */
public class ClearCache extends BaseDialog {
    /**
     * Called by the confirm button; must be non-null by the time the user taps it.
     */
    private onClearConfirm mOnClearConfirm;

    public ClearCache(Context context, int themeResId) {
        super(context, themeResId);
        // Inflated without a parent, so the layout params come from the params object below
        // instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_clear_cache, null, false);
        // Full width along the bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setContentView(view, params);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_clear_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_clear_confirm);
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确定清除
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it still sees the dialog showing.
                mOnClearConfirm.confirm();
                dismiss();
            }
        });
    }

    public void setOnClearConfirm(onClearConfirm onClearConfirm) {
        mOnClearConfirm = onClearConfirm;
    }

    public interface onClearConfirm {
        void confirm();
    }
}
