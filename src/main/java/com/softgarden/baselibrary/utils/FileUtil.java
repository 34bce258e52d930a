package com.softgarden.baselibrary.utils;

import android.content.Context;

import com.softgarden.baselibrary.BaseApplication;

import java.io.File;
import java.net.URLConnection;
import java.util.Locale;

/**
 * Files: the app's cache size and clearing, and a file's MIME type.
 */
public class FileUtil {

    /**
     * The size of the app's internal and external cache folders, e.g. "1.25MB".
     */
    public static String getCacheSize() {
        Context context = BaseApplication.getInstance();
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return String.format(Locale.US, "%.2fMB", size / (1024f * 1024f));
    }

    /**
     * Deletes everything in the app's internal and external cache folders.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * The MIME type of the file by its name, e.g. "image/jpeg" or "video/mp4";
     * "application/octet-stream" when the name tells nothing.
     */
    public static String getFileType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type == null ? "application/octet-stream" : type;
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
