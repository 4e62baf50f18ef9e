/*
 * Activity base that places the subclass layout under a shared title bar and exposes the title
 * text and left icon views.
 */
package com.norvaza.common.ui.base;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaza.common.R;
import com.norvaza.common.contact.BasePresenter;

/**
 * 描述：带标题栏的activity, 子类布局放在标题栏下面
 */
public abstract class BaseTitleActivity<T extends BasePresenter> extends BaseActivity<T> {

    protected TextView tvTitle;
    protected ImageView ivLeft;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.layout_base_title);
        tvTitle = (TextView) findViewById(R.id.base_title_tv_title);
        ivLeft = (ImageView) findViewById(R.id.base_title_iv_left);
        FrameLayout content = (FrameLayout) findViewById(R.id.base_title_content);
        // attachToRoot is true, so the subclass layout becomes a child of the content frame, and
        // BaseActivity's fitsSystemWindows applies to the title layout's root.
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);
    }
}
