/*
 * Reads app and device facts with static helpers that need only a Context. These are the version
 * code, the package name, a device id and manifest meta-data. getDeviceIMEI tries sources in a
 * fixed order and ends with a random id stored in shared preferences, so the id it returns is
 * never empty. The lookups that can fail with NameNotFoundException return 0 or null instead of
 * throwing.
 */
package com.norvaza.diagnosis.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.norvaza.common.utils.SharePreferenceUtils;

import java.util.UUID;

/**
 * 应用和设备信息
 */
public class AppUtils {

    /**
     * Preference key for the random id that getDeviceIMEI falls back to.
     */
    private static final String KEY_DEVICE_ID = "deviceId";

    /**
     * 应用的versionCode, 取不到时为0
     */
    public static int getAppVersionCode(Context context, String packageName) {
        try {
            // Flags 0 asks for only the basic package info, which is enough for versionCode.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 终端设备号: 有READ_PHONE_STATE权限且系统给出时用IMEI, 否则用ANDROID_ID;
     * 两者都没有时生成一个随机号保存下来, 以后一直用它.
     */
    public static String getDeviceIMEI(Context context) {
        String deviceId = null;
        // Without the permission the IMEI step is skipped entirely.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
            } catch (SecurityException e) {
                // Android 10起普通应用不能读IMEI
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Reached only when both the IMEI and the ANDROID_ID are empty.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = SharePreferenceUtils.getString(context, KEY_DEVICE_ID);
            // A saved id wins, so the random value is made only once and reused on later calls.
            if (TextUtils.isEmpty(deviceId)) {
                // A 36-character UUID minus its 4 dashes gives 32 hex characters.
                deviceId = UUID.randomUUID().toString().replace("-", "");
                SharePreferenceUtils.putString(context, KEY_DEVICE_ID, deviceId);
            }
        }
        return deviceId;
    }

    /**
     * manifest中application下的meta-data值, 没有时为null
     */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Covers both an application with no meta-data at all and a missing key.
            if (info.metaData == null || info.metaData.get(key) == null) {
                return null;
            }
            // String.valueOf turns non-string meta-data such as an integer into text, so 100 comes
            // back as "100".
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
