/*
 * Builds the on-device paths for chat media from one root folder and offers small file checks.
 * ROOT is computed once, when the class loads, and each folder constant and path builder is joined
 * onto it, so a message's media path follows from its uuid alone. exists, fileExists and
 * isDirExists return false for a null path instead of throwing, and no folder is created until
 * createDir is called.
 */
package com.vallenix.android.im.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

import unnamed.AppContext;

/**
 * Where chat media live on this device (one folder a kind, under the app's files folder, named by
 * the IM message's uuid) and small file checks.
 */
public class FileUtils {

    /**
     * This is fixed when the class loads. If the app context is not set yet at that moment, root()
     * returns "./im", and that value stays for the life of the process.
     */
    public static final String ROOT = root();

    public static final String imageDir = ROOT + "/image/";
    public static final String imageCacheDir = ROOT + "/image_cache/";
    public static final String THUMB_PREFIX = ROOT + "/thumb/";
    public static final String videoDir = ROOT + "/video/";
    public static final String SOUND_DIR = ROOT + "/sound/";
    public static final String fileDir = ROOT + "/file/";

    public static String root() {
        Context context = AppContext.get();
        File base = context == null ? null : context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external app storage is not available, so the
        // internal files folder is used as the fallback.
        if (base == null && context != null) {
            base = context.getFilesDir();
        }
        return (base == null ? "." : base.getAbsolutePath()) + "/im";
    }

    /** A received file keeps its name, in a folder of its own uuid so that names can repeat. */
    public static String buildFilePath(String uuid, String fileName) {
        return fileDir + uuid + "/" + fileName;
    }

    public static String getImagePath(String uuid) {
        return imageDir + uuid;
    }

    public static String getImageCachePath(String uuid) {
        return imageCacheDir + uuid;
    }

    public static String getVideoPath(String uuid) {
        return videoDir + uuid;
    }

    public static String getSoundPath(String uuid) {
        return SOUND_DIR + uuid;
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean isFileExist(String path) {
        return exists(path);
    }

    public static boolean isDirExists(String path) {
        return path != null && new File(path).isDirectory();
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        // Returns true when the folder already exists or was created along with its parents.
        // Returns false if mkdirs fails, for example when a plain file already has that name.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createDirectory(String path) {
        return createDir(path);
    }

    /** e.g. 512B, 1.5KB, 2.0MB, 1.2GB. */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        // The value is divided until it drops below 1024 or the units run out. 1536 gives 1.5
        // after one pass, so "1.5KB". 3·1024³ gives "3.0GB". Larger values stay in GB. The size is
        // at least 1024 here, so unit is at least 0 after the loop.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.CHINA keeps the decimal separator a dot whatever the device locale is.
        return String.format(Locale.CHINA, "%.1f%s", value, units[unit]);
    }
}
