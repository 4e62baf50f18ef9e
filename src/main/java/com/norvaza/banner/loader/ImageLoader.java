package com.norvaza.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner image (path is an item of Banner.setImages) into the page's ImageView.
 */
public interface ImageLoader {
    void displayImage(Context context, Object path, ImageView imageView);
}
