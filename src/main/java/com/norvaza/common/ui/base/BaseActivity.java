/*
 * Base activity that puts a layout on screen, binds its views and colours the status bar. On
 * destroy it unsubscribes any presenter a subclass assigned and unbinds the views. Subclasses
 * change the layout step, the colour or the inset handling by overriding the hooks.
 */
package com.norvaza.common.ui.base;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvaza.common.R;
import com.norvaza.common.contact.BasePresenter;
import com.norvaza.common.utils.statusbar.StatusBarHelper;

/**
 * 描述：activity基类. 设置布局, 绑定控件, 状态栏着色; 销毁时解绑并取消presenter的订阅
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    protected T mPresenter;

    protected StatusBarHelper mStatusBarHelper;

    private Unbinder mUnbinder;

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind, which looks up views in the content this call sets.
        setContentLayout();
        mUnbinder = ButterKnife.bind(this);

        // Child 0 of android.R.id.content, used below, is the root that setContentLayout placed
        // there.
        mStatusBarHelper = new StatusBarHelper(this);
        mStatusBarHelper.setColor(ContextCompat.getColor(this, getStateColor()));
        //内容是否避开状态栏
        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).setFitsSystemWindows(isFitSystemWindows());
    }

    /**
     * 设置内容视图, BaseTitleActivity 在标题栏下放入子类布局
     */
    protected void setContentLayout() {
        setContentView(getLayoutId());
    }

    /**
     * 状态栏颜色(颜色资源id)
     */
    @ColorRes
    public int getStateColor() {
        return R.color.colorPrimary;
    }

    public boolean isFitSystemWindows() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is not assigned here, so the null check covers subclasses that have none.
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        mUnbinder.unbind();
    }
}
