package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * Names and texts made from what the server sends.
 */
public class UbbTextUtils {

    /** A file name for a url: the same url always gives the same name (its MD5 in hex). */
    public static String getFileName(String url) {
        return EncryptUtils.encryptMD5ToString(url == null ? "" : url).toLowerCase();
    }
}
