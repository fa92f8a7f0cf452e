/*
 * Returns the uppercase first letter of a province name's pinyin, or an empty string for the two
 * special labels.
 */
package unnamed;

public class ProvinceInitialUtil {
   public static String getProvinceInitial(String province) {
      if (!StringUtils.equals(province, "国家") && !StringUtils.equals(province, "全部")) {
         String pinyin = PinyinUtils.toPinyin(province);
         // Polyphonic names whose pinyin is fixed by hand
         if (StringUtils.equals(province, "重庆")) {
            pinyin = "chongqing";
         }

         if (StringUtils.equals(province, "内蒙古")) {
            pinyin = "neimenggu";
         }

         if (StringUtils.equals(province, "宁夏")) {
            pinyin = "ningxia";
         }

         // For example, 重庆 has its pinyin set to "chongqing", so the method returns "C".
         return pinyin.substring(0, 1).toUpperCase();
      } else {
         return "";
      }
   }
}
