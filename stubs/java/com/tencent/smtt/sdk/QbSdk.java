// Stand-in for the Tencent X5 browser SDK (com.tencent.smtt.sdk.QbSdk): there is no X5 core to
// load here, pages are drawn by the system android.webkit.WebView, so init reports at once that
// the core is ready and that the X5 view is not in use.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
