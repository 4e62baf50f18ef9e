/*
 * Shows a swipeable guide of two images in a ViewPager, driven by GuideImageAdapter. When the
 * adapter reports that the user is entering the app, the activity saves the installed version code
 * under Config.VERSIONCODE, opens MainActivity and finishes. WelcomeActivity compares that saved
 * code with the installed one to decide whether to show this guide. Saving it here is what keeps
 * the guide away until the version code rises.
 */
package com.norvaza.diagnosis.ui.welcome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.norvaza.common.utils.SharePreferenceUtils;
import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.adapter.GuideImageAdapter;
import com.norvaza.diagnosis.ui.MainActivity;
import com.norvaza.diagnosis.ui.base.CustomerActivity;
import com.norvaza.diagnosis.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends CustomerActivity {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        List<Integer> imageList = new ArrayList<>();
        imageList.add(R.mipmap.guide_1);
        imageList.add(R.mipmap.guide_2);

        // With two images the limit is 2, so both guide pages stay alive and none is rebuilt while
        // swiping.
        vpGuide.setOffscreenPageLimit(imageList.size());
        GuideImageAdapter mGuideImageAdapter = new GuideImageAdapter(imageList, this);
        vpGuide.setAdapter(mGuideImageAdapter);
        mGuideImageAdapter.setOnEnterAppListener(new GuideImageAdapter.onEnterAppListener() {
            @Override
            public void enter() {
                int currentVersion = AppUtils.getAppVersionCode(GuidePageActivity.this, AppUtils.getAppPackageName(GuidePageActivity.this));
                SharePreferenceUtils.putInt(GuidePageActivity.this, Config.VERSIONCODE, currentVersion);
                MainActivity.startMainActivity(GuidePageActivity.this);
                // Finishing removes the guide from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        });
    }

    public static void startGuideActivity(Context context) {
        Intent intent = new Intent(context, GuidePageActivity.class);
        context.startActivity(intent);
    }
}
