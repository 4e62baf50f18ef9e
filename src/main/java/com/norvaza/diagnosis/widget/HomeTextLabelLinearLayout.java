/*
 * Horizontal row of text labels: setData clears the row and inflates one label view per string, in
 * list order.
 */
package com.norvaza.diagnosis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvaza.diagnosis.R;

import java.util.List;

/**
 * Describe: 文字标签 LinearLayout
 */
public class HomeTextLabelLinearLayout extends LinearLayout {
    public HomeTextLabelLinearLayout(Context context) {
        this(context, null);
    }

    public HomeTextLabelLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTextLabelLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super has read any XML attributes, so labels always run left to right whatever
        // orientation the layout file gives.
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setData(List<String> typeList) {
        // Clearing first makes repeated calls replace the labels rather than append to them; an
        // empty list leaves the row empty, and a null list throws.
        removeAllViews();
        for (int i = 0; i < typeList.size(); i++) {
            String typeName = typeList.get(i);
            // attachToRoot is false, so the inflated view comes back unattached and is added below
            // with explicit wrap_content params.
            View childView = LayoutInflater.from(getContext()).inflate(R.layout.linearlayout_home_text_label, this, false);
            TextView tvType = (TextView) childView.findViewById(R.id.tv_type);
            tvType.setText(typeName);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(childView, layoutParams);
        }
        requestLayout();
    }
}
