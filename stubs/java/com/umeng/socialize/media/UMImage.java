// Stand-in for the Umeng share SDK's UMImage: a share thumbnail from a URL or a drawable resource.
// The plain text share of the stand-in ShareAction does not carry it, so nothing is kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
