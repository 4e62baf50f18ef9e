package com.norvaza.diagnosis.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存清理
 */
public class CacheUtils {

    /**
     * 删除内部缓存目录和外部缓存目录中的全部文件 (目录本身保留)
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        // null when external storage is not mounted
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        // listFiles is null for a plain file
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteChildren(child);
            child.delete();
        }
    }
}
