/*
 * Maps file-name extensions to drawable icon resources: getExtension cuts the extension, leading
 * dot included, from a file name, and getIconRes looks it up in a static table filled once when
 * the class loads, falling back to the generic other icon for anything not in the table. Lookups
 * are exact string matches, so case and the leading dot both matter.
 */
package unnamed;

import androidx.annotation.DrawableRes;

import com.vallenix.android.im.R;

import java.util.HashMap;

public class FileIconMapper2 {

    /**
     * Keys are lowercase and start with a dot, matching what getExtension returns; the map is
     * public and mutable, so a put elsewhere changes every later getIconRes result.
     */
    public static final HashMap<String, Integer> iconByExtension = new HashMap<>();

    static {
        // Each key gets one of a fixed set of category icons; several formats share an icon, as
        // every image type here maps to the image drawable.
        iconByExtension.put(".jpg", R.drawable.file_icon_type_image);
        iconByExtension.put(".png", R.drawable.file_icon_type_image);
        iconByExtension.put(".jpeg", R.drawable.file_icon_type_image);
        iconByExtension.put(".bmp", R.drawable.file_icon_type_image);
        iconByExtension.put(".gif", R.drawable.file_icon_type_image);
        iconByExtension.put(".exif", R.drawable.file_icon_type_image);
        iconByExtension.put(".svg", R.drawable.file_icon_type_image);
        iconByExtension.put(".psd", R.drawable.file_icon_type_image);
        iconByExtension.put(".tiff", R.drawable.file_icon_type_image);
        iconByExtension.put(".pcx", R.drawable.file_icon_type_image);
        iconByExtension.put(".cdr", R.drawable.file_icon_type_image);
        // Any .raw file counts as an image here.
        iconByExtension.put(".raw", R.drawable.file_icon_type_image);
        iconByExtension.put(".eps", R.drawable.file_icon_type_image);
        iconByExtension.put(".tga", R.drawable.file_icon_type_image);
        // 视频
        iconByExtension.put(".avi", R.drawable.file_icon_type_video);
        iconByExtension.put(".mpeg", R.drawable.file_icon_type_video);
        iconByExtension.put(".mpg", R.drawable.file_icon_type_video);
        iconByExtension.put(".mpe", R.drawable.file_icon_type_video);
        iconByExtension.put(".mov", R.drawable.file_icon_type_video);
        iconByExtension.put(".rm", R.drawable.file_icon_type_video);
        iconByExtension.put(".rmvb", R.drawable.file_icon_type_video);
        iconByExtension.put(".wmv", R.drawable.file_icon_type_video);
        iconByExtension.put(".mp4", R.drawable.file_icon_type_video);
        iconByExtension.put(".3gp", R.drawable.file_icon_type_video);
        iconByExtension.put(".mkv", R.drawable.file_icon_type_video);
        iconByExtension.put(".flv", R.drawable.file_icon_type_video);
        iconByExtension.put(".flash", R.drawable.file_icon_type_video);
        iconByExtension.put(".f4v", R.drawable.file_icon_type_video);
        iconByExtension.put(".m4v", R.drawable.file_icon_type_video);
        // Any name ending in .dat gets the video icon, whatever the file holds.
        iconByExtension.put(".dat", R.drawable.file_icon_type_video);
        // Likewise, .ts always maps to the video icon.
        iconByExtension.put(".ts", R.drawable.file_icon_type_video);
        iconByExtension.put(".mts", R.drawable.file_icon_type_video);
        iconByExtension.put(".vob", R.drawable.file_icon_type_video);
        iconByExtension.put(".asf", R.drawable.file_icon_type_video);
        iconByExtension.put(".asx", R.drawable.file_icon_type_video);
        // 音频
        iconByExtension.put(".mp3", R.drawable.file_icon_type_music);
        iconByExtension.put(".wav", R.drawable.file_icon_type_music);
        iconByExtension.put(".wma", R.drawable.file_icon_type_music);
        iconByExtension.put(".ogg", R.drawable.file_icon_type_music);
        iconByExtension.put(".real", R.drawable.file_icon_type_music);
        iconByExtension.put(".ape", R.drawable.file_icon_type_music);
        iconByExtension.put(".mid", R.drawable.file_icon_type_music);
        iconByExtension.put(".au", R.drawable.file_icon_type_music);
        iconByExtension.put(".aif", R.drawable.file_icon_type_music);
        iconByExtension.put(".voc", R.drawable.file_icon_type_music);
        iconByExtension.put(".svx", R.drawable.file_icon_type_music);
        // word
        iconByExtension.put(".doc", R.drawable.file_icon_type_word);
        iconByExtension.put(".docm", R.drawable.file_icon_type_word);
        iconByExtension.put(".docx", R.drawable.file_icon_type_word);
        iconByExtension.put(".dotx", R.drawable.file_icon_type_word);
        iconByExtension.put(".dotm", R.drawable.file_icon_type_word);
        // .pages is grouped with the word-processing icon here.
        iconByExtension.put(".pages", R.drawable.file_icon_type_word);
        iconByExtension.put(".wps", R.drawable.file_icon_type_word);
        iconByExtension.put(".wpt", R.drawable.file_icon_type_word);
        // ppt
        iconByExtension.put(".dps", R.drawable.file_icon_type_ppt);
        iconByExtension.put(".dpt", R.drawable.file_icon_type_ppt);
        // .key is grouped with the presentation icon, so any .key file shows it.
        iconByExtension.put(".key", R.drawable.file_icon_type_ppt);
        iconByExtension.put(".ppt", R.drawable.file_icon_type_ppt);
        iconByExtension.put(".pptx", R.drawable.file_icon_type_ppt);
        iconByExtension.put(".pptm", R.drawable.file_icon_type_ppt);
        iconByExtension.put(".ppsx", R.drawable.file_icon_type_ppt);
        iconByExtension.put(".potx", R.drawable.file_icon_type_ppt);
        iconByExtension.put(".potm", R.drawable.file_icon_type_ppt);
        iconByExtension.put(".ppam", R.drawable.file_icon_type_ppt);
        iconByExtension.put(".ppsm", R.drawable.file_icon_type_ppt);
        // excel
        iconByExtension.put(".xls", R.drawable.file_icon_type_excel);
        // Each string is matched exactly, so .xlsx needs its own key rather than matching .xls as
        // a prefix.
        iconByExtension.put(".xlsx", R.drawable.file_icon_type_excel);
        iconByExtension.put(".xlsm", R.drawable.file_icon_type_excel);
        iconByExtension.put(".xltx", R.drawable.file_icon_type_excel);
        iconByExtension.put(".xltm", R.drawable.file_icon_type_excel);
        iconByExtension.put(".xlsb", R.drawable.file_icon_type_excel);
        iconByExtension.put(".xlam", R.drawable.file_icon_type_excel);
        // .numbers shares the spreadsheet icon.
        iconByExtension.put(".numbers", R.drawable.file_icon_type_excel);
        // pdf
        iconByExtension.put(".pdf", R.drawable.file_icon_type_pdf);
        // zip
        iconByExtension.put(".zip", R.drawable.file_icon_type_rar);
        iconByExtension.put(".7z", R.drawable.file_icon_type_rar);
        // The key is .gzip, so a name such as a.tar.gz yields .gz, which is not a key and gets the
        // other icon.
        iconByExtension.put(".gzip", R.drawable.file_icon_type_rar);
        iconByExtension.put(".rar", R.drawable.file_icon_type_rar);
        iconByExtension.put(".arj", R.drawable.file_icon_type_rar);
        iconByExtension.put(".tar", R.drawable.file_icon_type_rar);
        // .jar shares the archive icon.
        iconByExtension.put(".jar", R.drawable.file_icon_type_rar);
        // text
        iconByExtension.put(".txt", R.drawable.file_icon_type_txt);
        // unknown
        iconByExtension.put(".unknown", R.drawable.file_icon_type_other);
    }

    /**
     * Takes the text from the last dot to the end: photo.jpg gives .jpg, a.b.PNG gives .PNG, and
     * .bashrc gives .bashrc; a name with no dot gives unknown, without a dot. A null name throws
     * from contains.
     */
    public static String getExtension(String fileName) {
        if (!fileName.contains(".")) {
            return "unknown";
        }
        return fileName.substring(fileName.lastIndexOf("."));
    }

    @DrawableRes
    public static int getIconRes(String extension) {
        // containsKey comes first, so an absent key such as unknown or .PNG returns the other icon
        // instead of reaching get.
        if (iconByExtension.containsKey(extension)) {
            return iconByExtension.get(extension);
        } else {
            // The other drawable is also what the .unknown entry maps to, so both paths show the
            // same icon.
            return R.drawable.file_icon_type_other;
        }
    }
}
