/*
 * Routes app start. It reads the installed version code and the one last saved by
 * GuidePageActivity, then opens the guide when the installed code is higher and MainActivity
 * otherwise. In both cases it finishes itself.
 */
package com.norvaza.diagnosis.ui.welcome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.norvaza.common.utils.SharePreferenceUtils;
import com.norvaza.diagnosis.Config;
import com.norvaza.diagnosis.R;
import com.norvaza.diagnosis.NorvazaApplication;
import com.norvaza.diagnosis.ui.MainActivity;
import com.norvaza.diagnosis.ui.base.CustomerActivity;
import com.norvaza.diagnosis.utils.AppUtils;

public class WelcomeActivity extends CustomerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int currentVersion = AppUtils.getAppVersionCode(NorvazaApplication.getAppContext(), AppUtils.getAppPackageName(NorvazaApplication.getAppContext()));
        // The saved code defaults to 0 when nothing is stored. On a first install with version
        // code 3, the check 3 > 0 sends the user to the guide. Once the guide saves 3, the next
        // start sees 3 > 3 as false and goes to MainActivity.
        int appVersion = SharePreferenceUtils.getInt(NorvazaApplication.getAppContext(), Config.VERSIONCODE, 0);
        if (currentVersion > appVersion) {
            GuidePageActivity.startGuideActivity(this);
        } else {
            MainActivity.startMainActivity(this);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }
}
