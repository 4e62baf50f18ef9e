package com.norvaza.banner;

import android.content.Context;
import android.widget.ImageView;

/**
 * The ImageView of one banner page; it fills the page and crops the image to it.
 */
public class BannerImageView extends ImageView {
    public BannerImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
