package unnamed;

import android.icu.text.Transliterator;

/**
 * Chinese characters to plain pinyin letters (no tones), other characters kept: 张三 gives
 * "zhang san", "Tom" stays "Tom".
 */
public class PinyinUtils {

    public static Transliterator transliterator;

    public static synchronized String toPinyin(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text);
    }
}
