/*
 * Returns the upper-case first letter of a place name's romanization: null for empty input, and an
 * empty string for two fixed labels.
 */
package unnamed;

public class CityInitial {
    public static String getInitial(String text) {

        if (StringUtils2.isEmpty(text)) {
            return null;
        }

        if (StringUtils2.contentEquals(text, "国家") || StringUtils2.contentEquals(text, "全部")) {
            return "";
        }

        String initial = PinyinUtils.toPinyin(text);

        // Three names use fixed spellings in place of the converter's output, e.g. 重庆 gives
        // "chongqing", so the result is "C".
        if (StringUtils2.contentEquals(text, "重庆")) {
            initial = "chongqing";
        }

        if (StringUtils2.contentEquals(text, "内蒙古")) {
            initial = "neimenggu";
        }

        if (StringUtils2.contentEquals(text, "宁夏")) {
            initial = "ningxia";
        }

        return initial.substring(0, 1).toUpperCase();
    }
}
