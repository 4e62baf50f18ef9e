/*
 * Adapts the banner's ImageLoader to ImageLoaderUtils by casting each path to String and loading
 * it into the given ImageView.
 */
package com.norvaza.diagnosis.widget;

import android.content.Context;
import android.widget.ImageView;

import com.norvaza.banner.loader.ImageLoader;
import com.norvaza.common.utils.ImageLoaderUtils;

/**
 * Loads the home banner images (their URLs) with Glide.
 */
public class GlideImageLoaderBanner implements ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageLoaderUtils.loadImage(context, (String) path, imageView);
    }
}
