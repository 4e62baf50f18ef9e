// Stand-in for the Umeng share SDK's ShareAction: no Umeng share board; open() sends a plain
// Android share intent (text/plain: title, description and page URL) through the system chooser.
// The user picks the app there, so the listener is told of no platform (null).
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        // The system chooser lists the apps that can take the share.
        return this;
    }

    public ShareAction withText(String text) {
        // The page's description is the text that goes out.
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        StringBuilder text = new StringBuilder();
        append(text, mWeb.getTitle());
        append(text, mWeb.getDescription());
        append(text, mWeb.toUrl());

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, mWeb.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());

        mListener.onStart(null);
        try {
            mActivity.startActivity(Intent.createChooser(intent, mWeb.getTitle()));
            mListener.onResult(null);
        } catch (ActivityNotFoundException e) {
            mListener.onError(null, e);
        }
    }

    private static void append(StringBuilder text, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        if (text.length() > 0) {
            text.append('\n');
        }
        text.append(part);
    }
}
