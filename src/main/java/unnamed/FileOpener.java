package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.FileUriExposedException;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Hands a local file to the app on the phone that views its type.
 */
public class FileOpener {

    /** Whether an app took the file; false when the file is missing or no app views its type. */
    public static boolean open(Context context, File file) {
        if (context == null || file == null || !file.exists()) {
            return false;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException | FileUriExposedException e) {
            return false;
        }
    }

    /** Opens the file, or says that no app can open it. */
    public static void openFile(Context context, File file) {
        if (!open(context, file)) {
            ToastUtils.show("没有可以打开此文件的应用");
        }
    }
}
