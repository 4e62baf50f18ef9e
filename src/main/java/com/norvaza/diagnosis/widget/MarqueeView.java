package com.norvaza.diagnosis.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.norvaza.diagnosis.R;

import java.util.Collections;
import java.util.List;

/**
 * Describe: 滚动文字
 * Shows one line of text at a time; with several texts it flips to the next every 3 s, the new line
 * coming in with inAnim while the old one leaves with outAnim.
 */
public class MarqueeView extends ViewFlipper {
    private static final int FLIP_INTERVAL = 3000;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
    }

    public void startWithText(String text) {
        startWithText(text, R.anim.anim_bottom_in, R.anim.anim_top_out);
    }

    public void startWithText(String text, int inAnim, int outAnim) {
        startWithList(Collections.singletonList(text), inAnim, outAnim);
    }

    /**
     * Replaces whatever was shown before, so a recycled row shows only its own texts.
     */
    public void startWithList(List<String> texts, int inAnim, int outAnim) {
        stopFlipping();
        removeAllViews();
        setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnim));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnim));
        for (String text : texts) {
            addView(createTextView(text));
        }
        if (texts.size() > 1) {
            startFlipping();
        }
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xff666666);
        textView.setText(text);
        return textView;
    }
}
