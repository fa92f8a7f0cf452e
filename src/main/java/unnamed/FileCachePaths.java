/*
 * Builds storage paths and cache keys for course data: getBaseDir picks the root, buildPath and
 * buildFileName append segments to it, and hashPath maps two path parts to a numeric key.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileCachePaths {

    public static String pdfExtension = "pdf";
    public static String jsonExtension = "json";

    /**
     * Falls back to a hand-built <storage>/Android/data/<package>/files/gwy path when the app's
     * external files dir does not exist.
     */
    public static String getBaseDir() {
        File file = AppContext.get().getExternalFilesDir("gwy");
        if (FileChecker.exists(file)) {
            return file.getAbsolutePath();
        } else {
            return Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + AppContext.get().getPackageName() + "/files/gwy";
        }
    }

    /**
     * Example: courseId 12, version v3, id a gives <base>/12/v3/a.
     */
    public static String buildPath(int courseId, String dataVersion, String id) {
        return String.format("%s/%s/%s/%s", new Object[]{getBaseDir(), Integer.valueOf(courseId), dataVersion, id});
    }

    public static String buildFileName(String dir, String id, String filename, String ext) {
        Object[] objArr = new Object[4];
        objArr[0] = dir;
        objArr[1] = id;
        // An empty or null filename falls back to id; slashes become underscores so a name like
        // a/b stays one segment, a_b.
        objArr[2] = !TextUtils.isEmpty(filename) ? filename.replaceAll("/", "_") : id;
        objArr[3] = ext;
        return String.format("%s/%s/%s.%s", objArr);
    }

    public static String buildJsonFileName(String filename) {
        return String.format("%s.%s", new Object[]{filename, jsonExtension});
    }

    /**
     * 缓存 key 值：两段路径拼接后取 MD5 十六进制串的 hashCode
     *
     * @param rawKey 路径前段
     * @param datakey 路径后段
     * @return 返回值为创建的 key 值
     */
    public static long hashPath(String rawKey, String datakey) {
        String key = rawKey + File.separator + datakey;
        byte[] digest;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            digest = messageDigest.digest(key.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder(digest.length * 2);
            for (byte aDigest : digest) {
                // Masking gives 0..255, and the zero pad keeps each byte at two hex digits.
                int value = (255 & aDigest);
                if (value < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(value));
            }
            // Returns the String hashCode of the 32-character hex text, so the long always holds
            // an int-sized value.
            return hexString.toString().hashCode();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
    }
}
