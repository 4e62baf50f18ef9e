/*
 * Static helpers that wrap Glide request chains to load a URL or a drawable resource into an
 * ImageView. Each overload builds one request with Glide.with and sets some mix of placeholder,
 * error image, target size, disk-cache strategy and priority. It ends with into, which starts the
 * load for that view. Callers choose an overload by the arguments they have.
 */
package com.norvaza.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoaderUtils {

    /**
     * 加载网络图片--宽高自定义
     */
    public static void loadImage(Context context, String imgUrl, final ImageView imageView, int placeImg, int errorImg, int w, int h){
        // override(w, h) makes Glide decode at the given pixel size instead of the view's measured
        // size. SOURCE keeps the original downloaded data in the disk cache.
        Glide.with(context)
                .load(imgUrl)
                .placeholder(placeImg)
                .error(errorImg)
                .override(w, h)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .priority(Priority.LOW)
                .into(imageView);
    }

    /**
     * 加载网络图片
     */
    public static void loadImage(Context context, String imgUrl, final ImageView imageView, int placeImg, int errorImg){
        Glide.with(context)
                .load(imgUrl)
                .placeholder(placeImg)
                .error(errorImg)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .priority(Priority.LOW)
                .into(imageView);
    }

    /**
     * 用来处理加载网络图片 或者 本地图片
     */
    public static void loadImage(Context context, String url, int placeHolder, ImageView imageView, boolean isCache) {
        // isCache only picks the disk strategy. True keeps the source data on disk (SOURCE), and
        // false writes nothing to disk (NONE). In both branches the placeholder is a drawable
        // resolved through the context's resources.
        if (isCache) {
            Glide.with(context)
                    .load(url)
                    .placeholder(context.getResources().getDrawable(placeHolder))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .priority(Priority.LOW)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .placeholder(context.getResources().getDrawable(placeHolder))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.LOW)
                    .into(imageView);
        }
    }


    /**
     * 加载占位符
     */
    public static void loadImage(Context con, String imgUrl, ImageView imageView, int placeHolder) {
        // asBitmap decodes a static bitmap. The single placeHolder resource is shown while
        // loading, when the load fails, and as the fallback when imgUrl is null.
        Glide.with(con)
                .load(imgUrl)
                .asBitmap()
                .error(placeHolder)
                .fallback(placeHolder)
                .placeholder(placeHolder)
                .into(imageView);

    }

    /**
     * 加载网络图
     */
    public static void loadImage(Context con, String imgUrl, ImageView imageView) {
        Glide.with(con)
                .load(imgUrl)
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);

    }

    /**
     * 加载本地图片
     */
    public static void loadImage(Context con, int localPic, ImageView imageView) {
        // Takes a drawable resource id instead of a URL, with the same low priority and source
        // disk caching as the URL overload.
        Glide.with(con)
                .load(localPic)
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

}
