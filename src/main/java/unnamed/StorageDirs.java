package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app's own storage folders: the root of its files, its cache and a temporary folder in the
 * cache (external storage when mounted, else internal).
 */
public class StorageDirs {

    public static String getRootDir() {
        Context context = AppContext.get();
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static File getCacheDir() {
        Context context = AppContext.get();
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    public static File getTempDir() {
        File dir = new File(getCacheDir(), "temp");
        dir.mkdirs();
        return dir;
    }
}
