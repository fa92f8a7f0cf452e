/*
 * Maps a document reference to a readable file path and throws instead of returning null. resolve
 * blocks while it copies or downloads, and load wraps it in an ApiObservable. Copies are kept in
 * the app cache's pdf folder, named from the uri's hash.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;


/**
 * Gives the local path of a document to show: a path or file:// uri as it is, a content:// uri
 * copied into the cache, an http(s) address downloaded into the cache once (a later load of the
 * same address reads the copy).
 */
public class PdfLoader {

    public static final PdfLoader INSTANCE = new PdfLoader();

    public static PdfLoader getInstance() {
        return INSTANCE;
    }

    public ApiObservable<String> load(String uri) {
        return ApiObservable.fromCallable(() -> resolve(uri));
    }

    public String resolve(String uri) throws IOException {
        if (TextUtils.isEmpty(uri)) {
            throw new FileNotFoundException("no document");
        }
        Uri parsed = Uri.parse(uri);
        String scheme = parsed.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            String path = scheme == null ? uri : parsed.getPath();
            if (!new File(path).isFile()) {
                throw new FileNotFoundException(path);
            }
            return path;
        }
        Context context = AppContext.get();
        File dir = new File(context.getCacheDir(), "pdf");
        dir.mkdirs();
        // Masking clears the sign bit so the name is never negative; for example, a hash of -5
        // becomes 2147483643.
        String name = String.valueOf(uri.hashCode() & 0x7fffffff);
        String last = parsed.getLastPathSegment();
        // The .pdf suffix is kept only when the last segment ends in .pdf in any letter case.
        File file = new File(dir, name + (last != null && last.toLowerCase().endsWith(".pdf") ? ".pdf" : ""));
        if ("content".equals(scheme)) {
            // A content uri is copied again on every call, overwriting the earlier copy, because
            // the reuse check below applies only to downloads.
            try (InputStream in = context.getContentResolver().openInputStream(parsed)) {
                if (in == null) {
                    throw new FileNotFoundException(uri);
                }
                copy(in, file);
            }
            return file.getAbsolutePath();
        }
        // Any other scheme, such as http or https, reuses a non-empty earlier download of the same
        // address.
        if (file.isFile() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        // A download that does not report success ends in an IOException.
        if (new FileDownloadRequest(uri, file.getAbsolutePath(), null).download() != FileDownloadRequest.SUCCESS) {
            throw new IOException("download failed: " + uri);
        }
        return file.getAbsolutePath();
    }

    public static void copy(InputStream in, File to) throws IOException {
        try (OutputStream out = new FileOutputStream(to)) {
            StreamUtils.copy(in, out);
        }
    }
}
