/*
 * Shows a static page under the shared custom title bar. onCreate sets the title text and shows
 * the back icon, and tapping that icon finishes the activity. getLayoutId supplies the page
 * layout.
 */
package com.norvaza.diagnosis.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.ui.base.CustomerTitleActivity;

import rx.functions.Action1;

public class AboutUsActivitry extends CustomerTitleActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        tvTitle.setText("关于我们");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.back_black);
    }

    private void initListener() {
        // Each tap on the back icon closes the page.
        RxView.clicks(ivLeft).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    /**
     * Opens the page from any Context; the Intent carries no extras.
     */
    public static void startAboutUsActivitry(Context mContext) {
        Intent intent = new Intent(mContext, AboutUsActivitry.class);
        mContext.startActivity(intent);
    }

}
