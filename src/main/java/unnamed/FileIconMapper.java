/*
 * Picks a drawable for a file from its name's extension. A static block fills one shared map from
 * dotted lowercase extensions to type icons (image, video, music, Word, slides, spreadsheet, PDF,
 * archive, text) and a generic icon, and getIconResId cuts the name at its last dot and looks that
 * suffix up, falling back to the generic icon when nothing matches.
 */
package unnamed;

import com.vallenix.android.kefu.R;

import java.util.HashMap;

public class FileIconMapper {

    /**
     * Keys keep the leading dot and are lower case; lookups are exact, so case matters. The map is
     * public and built once when the class loads.
     */
    public static final HashMap<String, Integer> ICON_BY_EXTENSION;

    static {
        ICON_BY_EXTENSION = new HashMap<>();
        // Image formats, including design files such as .psd and .cdr, all share the image icon.
        ICON_BY_EXTENSION.put(".jpg", R.drawable.file_icon_type_image);
        ICON_BY_EXTENSION.put(".png", R.drawable.file_icon_type_image);
        ICON_BY_EXTENSION.put(".jpeg", R.drawable.file_icon_type_image);
        ICON_BY_EXTENSION.put(".bmp", R.drawable.file_icon_type_image);
        ICON_BY_EXTENSION.put(".gif", R.drawable.file_icon_type_image);
        ICON_BY_EXTENSION.put(".exif", R.drawable.file_icon_type_image);
        ICON_BY_EXTENSION.put(".svg", R.drawable.file_icon_type_image);
        ICON_BY_EXTENSION.put(".psd", R.drawable.file_icon_type_image);
        ICON_BY_EXTENSION.put(".tiff", R.drawable.file_icon_type_image);
        ICON_BY_EXTENSION.put(".pcx", R.drawable.file_icon_type_image);
        ICON_BY_EXTENSION.put(".cdr", R.drawable.file_icon_type_image);
        ICON_BY_EXTENSION.put(".raw", R.drawable.file_icon_type_image);
        ICON_BY_EXTENSION.put(".eps", R.drawable.file_icon_type_image);
        ICON_BY_EXTENSION.put(".tga", R.drawable.file_icon_type_image);
        // Video containers; .dat, .ts and .mts are treated as video here, so any file with those
        // suffixes shows the video icon.
        ICON_BY_EXTENSION.put(".avi", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".mpeg", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".mpg", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".mpe", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".mov", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".rm", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".rmvb", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".wmv", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".mp4", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".3gp", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".mkv", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".flv", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".flash", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".f4v", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".m4v", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".dat", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".ts", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".mts", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".vob", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".asf", R.drawable.file_icon_type_video);
        ICON_BY_EXTENSION.put(".asx", R.drawable.file_icon_type_video);
        // Audio formats share the music icon.
        ICON_BY_EXTENSION.put(".mp3", R.drawable.file_icon_type_music);
        ICON_BY_EXTENSION.put(".wav", R.drawable.file_icon_type_music);
        ICON_BY_EXTENSION.put(".wma", R.drawable.file_icon_type_music);
        ICON_BY_EXTENSION.put(".ogg", R.drawable.file_icon_type_music);
        ICON_BY_EXTENSION.put(".real", R.drawable.file_icon_type_music);
        ICON_BY_EXTENSION.put(".ape", R.drawable.file_icon_type_music);
        ICON_BY_EXTENSION.put(".mid", R.drawable.file_icon_type_music);
        ICON_BY_EXTENSION.put(".au", R.drawable.file_icon_type_music);
        ICON_BY_EXTENSION.put(".aif", R.drawable.file_icon_type_music);
        ICON_BY_EXTENSION.put(".voc", R.drawable.file_icon_type_music);
        ICON_BY_EXTENSION.put(".svx", R.drawable.file_icon_type_music);
        // Word-processing documents, including .pages and .wps, use the Word icon.
        ICON_BY_EXTENSION.put(".doc", R.drawable.file_icon_type_word);
        ICON_BY_EXTENSION.put(".docm", R.drawable.file_icon_type_word);
        ICON_BY_EXTENSION.put(".docx", R.drawable.file_icon_type_word);
        ICON_BY_EXTENSION.put(".dotx", R.drawable.file_icon_type_word);
        ICON_BY_EXTENSION.put(".dotm", R.drawable.file_icon_type_word);
        ICON_BY_EXTENSION.put(".pages", R.drawable.file_icon_type_word);
        ICON_BY_EXTENSION.put(".wps", R.drawable.file_icon_type_word);
        ICON_BY_EXTENSION.put(".wpt", R.drawable.file_icon_type_word);
        // Presentation formats, including .key and the .dps/.dpt pair, use the slides icon.
        ICON_BY_EXTENSION.put(".dps", R.drawable.file_icon_type_ppt);
        ICON_BY_EXTENSION.put(".dpt", R.drawable.file_icon_type_ppt);
        ICON_BY_EXTENSION.put(".key", R.drawable.file_icon_type_ppt);
        ICON_BY_EXTENSION.put(".ppt", R.drawable.file_icon_type_ppt);
        ICON_BY_EXTENSION.put(".pptx", R.drawable.file_icon_type_ppt);
        ICON_BY_EXTENSION.put(".pptm", R.drawable.file_icon_type_ppt);
        ICON_BY_EXTENSION.put(".ppsx", R.drawable.file_icon_type_ppt);
        ICON_BY_EXTENSION.put(".potx", R.drawable.file_icon_type_ppt);
        ICON_BY_EXTENSION.put(".potm", R.drawable.file_icon_type_ppt);
        ICON_BY_EXTENSION.put(".ppam", R.drawable.file_icon_type_ppt);
        ICON_BY_EXTENSION.put(".ppsm", R.drawable.file_icon_type_ppt);
        // Spreadsheets, including .numbers, use the Excel icon.
        ICON_BY_EXTENSION.put(".xls", R.drawable.file_icon_type_excel);
        ICON_BY_EXTENSION.put(".xlsx", R.drawable.file_icon_type_excel);
        ICON_BY_EXTENSION.put(".xlsm", R.drawable.file_icon_type_excel);
        ICON_BY_EXTENSION.put(".xltx", R.drawable.file_icon_type_excel);
        ICON_BY_EXTENSION.put(".xltm", R.drawable.file_icon_type_excel);
        ICON_BY_EXTENSION.put(".xlsb", R.drawable.file_icon_type_excel);
        ICON_BY_EXTENSION.put(".xlam", R.drawable.file_icon_type_excel);
        ICON_BY_EXTENSION.put(".numbers", R.drawable.file_icon_type_excel);
        // PDF is the only extension with its own icon.
        ICON_BY_EXTENSION.put(".pdf", R.drawable.file_icon_type_pdf);
        // Archive formats, .jar among them, share the archive icon.
        ICON_BY_EXTENSION.put(".zip", R.drawable.file_icon_type_rar);
        ICON_BY_EXTENSION.put(".7z", R.drawable.file_icon_type_rar);
        ICON_BY_EXTENSION.put(".gzip", R.drawable.file_icon_type_rar);
        ICON_BY_EXTENSION.put(".rar", R.drawable.file_icon_type_rar);
        ICON_BY_EXTENSION.put(".arj", R.drawable.file_icon_type_rar);
        ICON_BY_EXTENSION.put(".tar", R.drawable.file_icon_type_rar);
        ICON_BY_EXTENSION.put(".jar", R.drawable.file_icon_type_rar);

        // .txt is the only key for the text icon; other plain-text suffixes fall back to the
        // generic icon.
        ICON_BY_EXTENSION.put(".txt", R.drawable.file_icon_type_txt);
        // This entry maps to the same icon as the fallback, so a name ending in ".unknown" looks
        // like any unmatched name.
        ICON_BY_EXTENSION.put(".unknown", R.drawable.file_icon_type_other);
    }

    /**
     * Examples: "Report.pdf" gives the PDF icon; "photo.JPG" yields ".JPG", which is not a key, so
     * the generic icon; "README" has no dot and returns early.
     */
    public static int getIconResId(String fileName) {
        // A null fileName throws NullPointerException here.
        if (!fileName.contains(".")) {
            return R.drawable.file_icon_type_other;
        }

        // Only the text from the last dot counts: "a.tar.gz" yields ".gz", which is not a key, so
        // it gets the generic icon; a name ending in a dot yields ".", also unmatched.
        String extName = fileName.substring(fileName.lastIndexOf("."));
        // HashMap.get returns null for absent keys, hence the null check instead of unboxing
        // directly, which would throw.
        Integer icon = ICON_BY_EXTENSION.get(extName);
        return icon != null ? icon : R.drawable.file_icon_type_other;
    }
}
