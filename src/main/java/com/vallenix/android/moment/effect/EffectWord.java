/*
 * Maps each effect id to the resource that plays it, and models one trigger word paired with its
 * effect id. Values in numberResMap are either Integer drawable ids, which EffectViewManager plays
 * as a FallingView, or String SVGA asset file names decoded from assets. Ids with no entry, such
 * as 13 or the -1 used when no word matches, show nothing.
 */
package com.vallenix.android.moment.effect;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;

import java.util.HashMap;
import java.util.Map;

public class EffectWord extends BaseData {
    /**
     * Key into numberResMap. word is matched as a substring of the typed text, and the first
     * matching entry in list order decides the effect.
     */
    public int effectId;
    public String word;

    /**
     * Value types are told apart with instanceof at play time, so any new entry must be either an
     * Integer drawable id or a String asset name; any other type fails the String cast. Example:
     * id 5 maps to an Integer and plays as a FallingView, while id 2 maps to a String and plays as
     * SVGA.
     */
    public static final Map<Integer, Object> numberResMap = new HashMap<>();

    static {
        // Filled once here when the class loads, with 34 entries for ids 1 to 35 excluding 13.
        numberResMap.put(1, R.drawable.moment_effect_green_xingce);
        numberResMap.put(2, "moment_jiangbei.svga");
        numberResMap.put(3, "moment_taiyangshu.svga");
        numberResMap.put(4, "moment_suanzhu.svga");
        numberResMap.put(5, R.drawable.moment_effect_red_essay);
        numberResMap.put(6, R.drawable.moment_effect_980);
        numberResMap.put(7, "moment_jingpinban.svga");
        numberResMap.put(8, "moment_robot_vallenix.svga");
        numberResMap.put(9, "moment_vallenix.svga");
        numberResMap.put(10, "moment_gaozhao.svga");
        numberResMap.put(11, "moment_xiaolong.svga");
        numberResMap.put(12, R.drawable.moment_effect_universal_end);
        numberResMap.put(14, R.drawable.moment_effect_exam_success);
        numberResMap.put(15, R.drawable.moment_effect_serve_people);
        numberResMap.put(16, R.drawable.moment_effect_money_noend);
        numberResMap.put(17, R.drawable.moment_effect_delicious);
        numberResMap.put(18, R.drawable.moment_effect_shangan);
        numberResMap.put(19, R.drawable.moment_effect_tiefanwan);
        numberResMap.put(20, "moment_kaoshen.svga");
        numberResMap.put(21, R.drawable.moment_effect_baoyou);
        numberResMap.put(22, "moment_jinli.svga");
        numberResMap.put(23, R.drawable.moment_effect_75);
        numberResMap.put(24, "moment_mengyuan.svga");
        numberResMap.put(25, "moment_niejia.svga");
        numberResMap.put(26, "moment_yuandong.svga");
        numberResMap.put(27, R.drawable.moment_effect_blue_shizheng);
        numberResMap.put(28, R.drawable.moment_effect_green5000);
        numberResMap.put(29, "moment_newyear.svga");
        numberResMap.put(30, "moment_chunjie.svga");
        numberResMap.put(31, "moment_7_year.svga");
        numberResMap.put(32, "moment_tangsong.svga");
        numberResMap.put(33, "moment_guoxi.svga");
        numberResMap.put(34, "moment_zhaoxiaoxi.svga");
        numberResMap.put(35, "moment_shuling.svga");
    }
}
