/*
 * An EditText that draws mCodeLength outlined boxes in place of its own look, with each typed
 * character centred in its box. The constructor removes the background and cursor, keeps input to
 * one line and caps its length with a LengthFilter. onTextChanged hands the text to the listener
 * once its length equals mCodeLength. The setters invalidate so onDraw picks up the new gap or
 * colour.
 */
package com.norvaza.diagnosis.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Describe: 验证码输入框，每个字符一个方框
 * The typed characters are drawn one per box, boxes mPadding pixels apart. Typing stops at
 * mCodeLength characters, and reaching it calls OnInputFinishListener with the text.
 */
public class CodeView extends EditText {
    /**
     * The LengthFilter reads this once in the constructor, while onDraw and onTextChanged read it
     * on every call.
     */
    private int mCodeLength = 4;
    /**
     * Gap in pixels between neighbouring boxes; onDraw takes mCodeLength - 1 gaps off the width
     * before splitting the rest into boxes.
     */
    private int mPadding = 20;
    private int mStrokeColor = Color.GRAY;
    private Paint mStrokePaint;
    private RectF mRect = new RectF();
    private OnInputFinishListener mOnInputFinishListener;

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        // One density-independent pixel, e.g. 3 px at density 3; half of it insets each box edge
        // so the whole stroke stays inside the view.
        mStrokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setBackground(null);
        setCursorVisible(false);
        setSingleLine();
        // Input stops at mCodeLength characters, so onTextChanged never sees a longer text.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCodeLength)});
    }

    public void setmPadding(int padding) {
        mPadding = padding;
        invalidate();
    }

    public void setmStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        invalidate();
    }

    public void setOnInputFinishListener(OnInputFinishListener listener) {
        mOnInputFinishListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the EditText constructor, before the fields here are set.
        if (mOnInputFinishListener != null && text.length() == mCodeLength) {
            mOnInputFinishListener.onInputFinish(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The EditText's own text is not drawn: each character goes into its box.
        float half = mStrokePaint.getStrokeWidth() / 2;
        float top = getPaddingTop() + half;
        float bottom = getHeight() - getPaddingBottom() - half;
        // E.g. width 400, no padding, mPadding 20, 4 boxes: (400 - 60) / 4 = 85, so the boxes
        // start at 0, 105, 210 and 315.
        float boxWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mPadding * (mCodeLength - 1)) * 1f / mCodeLength;
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so this puts the middle of the glyphs halfway between top and
        // bottom, centring the text vertically.
        float baseline = (top + bottom - metrics.ascent - metrics.descent) / 2;
        String text = getText().toString();
        mStrokePaint.setColor(mStrokeColor);
        for (int i = 0; i < mCodeLength; i++) {
            float boxLeft = getPaddingLeft() + i * (boxWidth + mPadding);
            mRect.set(boxLeft + half, top, boxLeft + boxWidth - half, bottom);
            canvas.drawRect(mRect, mStrokePaint);
            if (i < text.length()) {
                // Draws only character i, at the box's horizontal centre because the paint is
                // centre-aligned.
                canvas.drawText(text, i, i + 1, boxLeft + boxWidth / 2, baseline, textPaint);
            }
        }
    }

    public interface OnInputFinishListener {
        void onInputFinish(String content);
    }
}
