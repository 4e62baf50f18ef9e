/*
 * Abstract FrameLayout base that subclasses extend to supply the IBackgroundLayout status views;
 * the one-argument constructor delegates with null attributes.
 */
package com.norvaza.common.refresh.background;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseBackgroundLayout extends FrameLayout implements IBackgroundLayout {

    public BaseBackgroundLayout(Context context) {
        this(context, null);
    }

    public BaseBackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
