/*
 * Helpers for rich post editing: per-user storage paths under the device storage directory, regex
 * scanning of img tags in HTML, whitespace stripping and PNG Base64 encoding of bitmaps. The path
 * getters recompute from the current user id on every call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RichPostUtils {
    static {
        // 确保路径存在
        FileChecker.ensureDir(getBasePath());
        // Directories are created once per class load for the user id current at that moment;
        // later path getters may return paths for another user that are not created here.
        FileChecker.ensureDir(getDraftPath());
        FileChecker.ensureDir(getImagePath());
    }

    public static String getBasePath() {
        return String.format("%s/%s/moment/rich_post/", DeviceInfo2.getInstance().getStorageDir(),
                AccountManager.getInstance().getUserId());
    }

    public static String getDraftPath() {
        return getBasePath() + "draft/";
    }

    public static String getImagePath() {
        return getBasePath() + "img/";
    }

    public static Bitmap decodeBitmapResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Returns the first whole img tag whose first quoted src value equals postSrc, or an empty
     * string when no tag matches.
     */
    public static String findImgTagBySrc(String htmlText, String postSrc) {
        Pattern p = Pattern.compile("<img.*?>", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(htmlText);
        while (m.find()) {
            String imgTag = m.group();

            // The tag pattern ignores case but this one only accepts src or SRC, and only the
            // first src in each tag is read; group 3 is the text between the quotes.
            Pattern src = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')");
            Matcher matchSrc = src.matcher(imgTag);
            if (matchSrc.find()) {
                String imgSrc = matchSrc.group(3);
                if (StringUtils2.contentEquals(imgSrc, postSrc)) {
                    return imgTag;
                }
            }
        }
        return "";
    }

    public static List<String> collectLocalImageSrcs(String htmlText) {
        List<String> list = new ArrayList<>();
        Pattern p = Pattern.compile("<img.*?>", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(htmlText);
        while (m.find()) {
            String imgTag = m.group();

            Pattern src = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')");
            Matcher matchSrc = src.matcher(imgTag);
            if (matchSrc.find()) {
                String imgSrc = matchSrc.group(3);
                // Any src not starting with http counts as local, so a value like draft/a.png is
                // collected while http and https sources are skipped.
                if (!imgSrc.startsWith("http")) {
                    list.add(imgSrc);
                }
            }
        }
        return list;
    }

    public static String removeWhitespace(String src) {
        if (TextUtils.isEmpty(src)) {
            return src;
        } else {
            // Strips every whitespace character including newlines, e.g. "a b\nc" becomes "abc";
            // null or empty input is returned unchanged.
            return src.replaceAll("\\s*", "");
        }
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect; NO_WRAP keeps the Base64 output
        // on a single line.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] appicon = baos.toByteArray();
        return Base64.encodeToString(appicon, Base64.NO_WRAP);
    }
}
