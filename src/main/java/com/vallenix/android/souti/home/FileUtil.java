package com.vallenix.android.souti.home;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AppContext;

/**
 * New files for content the app takes in (e.g. a photo from the camera), in the app's own files.
 */
public class FileUtil {

    public enum FileType {
        IMG("images", ".jpg");

        public final String dir;
        public final String suffix;

        FileType(String dir, String suffix) {
            this.dir = dir;
            this.suffix = suffix;
        }
    }

    /**
     * A new empty file of that type, named by the time, or null when it can't be made.
     */
    public static File createFile(FileType type) {
        Context context = AppContext.get();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, type.dir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(dir, name + type.suffix);
        try {
            return file.createNewFile() || file.exists() ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
