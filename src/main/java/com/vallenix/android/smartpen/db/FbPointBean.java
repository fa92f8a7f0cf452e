/*
 * Holds one pen point, read from JSON through Gson or written to SQLite through a ContentValues
 * built by convert. It carries the page, paper size code, coordinates, pressure, stroke
 * boundaries, timestamp, color code and thickness code. Paper sizes come from the static
 * paper_config table, which the instance and static getPaperWidth/getPaperHeight read. Color and
 * thickness codes are turned into display values through Pen.PenColor and Pen.PenThickness.
 * getSmartpenTime normalizes the timestamp to milliseconds in place, so later reads see the
 * converted value.
 */
package com.vallenix.android.smartpen.db;

import android.content.ContentValues;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.smartpen.manager.Pen;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FbPointBean extends BaseData {
    /**
     * Threshold for getSmartpenTime: any nonzero timestamp below this is treated as seconds and
     * multiplied by 1000.
     */
    public static final long MILLISECONDS_2000 = 946656001000L;
    public static final long SECONDS_2000 = 946656001;
    public static final long SECONDS_2999 = 32472115201L;
    /**
     * Maps each paper_type code to [width, height] in millimetres. The list is List<Object>
     * because entries mix Integer and Double (23 and 24), so the getters parse through toString.
     * For example, code 23 gives "215.9", which becomes 215.9f.
     */
    public static Map<Integer, List<Object>> paper_config = new HashMap<Integer, List<Object>>() {{
        put(0, Arrays.asList(210, 297));    // A4
        put(1, Arrays.asList(297, 210));
        put(2, Arrays.asList(148, 210));    // A5
        put(3, Arrays.asList(210, 148));
        put(4, Arrays.asList(420, 297));    // A3
        put(5, Arrays.asList(297, 420));
        put(6, Arrays.asList(420, 594));    // A2
        put(7, Arrays.asList(176, 250));    // B5
        put(8, Arrays.asList(250, 176));
        put(9, Arrays.asList(250, 353));    // B4 ISO
        put(10, Arrays.asList(353, 250));
        put(11, Arrays.asList(570, 420));
        put(12, Arrays.asList(420, 285));
        put(13, Arrays.asList(370, 260));
        put(14, Arrays.asList(210, 285));
        put(15, Arrays.asList(285, 210));
        put(16, Arrays.asList(185, 260));
        put(17, Arrays.asList(260, 185));
        put(18, Arrays.asList(170, 230));
        put(19, Arrays.asList(130, 185));
        put(20, Arrays.asList(185, 130));
        put(21, Arrays.asList(115, 170));
        put(22, Arrays.asList(170, 115));
        put(23, Arrays.asList(215.9, 279.4));
        put(24, Arrays.asList(215.9, 355.6));
        put(25, Arrays.asList(130, 185));
    }};

    @SerializedName("page_id")
    public Long smartpenPageId;
    public Integer paper_type;
    public Float x;          //横坐标
    public Float y;          //纵坐标
    public Integer press;
    @SerializedName("width")
    public Float smartpenRawWidth; //笔迹实际粗细
    public Boolean stroke_start;//是否笔画刚开始
    @SerializedName("is_last")
    public Boolean stroke_end;  //是否笔画结束
    @SerializedName("time_stamp")
    public Long smartpenTime;   //smartpen时间
    public Integer color; //参考Pen.PenColor.type
    public Integer stroke_width;

    /**
     * Transient, so Gson neither reads nor writes it, but convert still stores it in the uid
     * column.
     */
    public transient Long uid;

    public Long id;

    public FbPointBean() {
        super();
    }

    public ContentValues convert() {
        return convert(this);
    }

    /**
     * 单位：毫米(mm)
     */
    public float getPaperHeight() {
        // paper_type is unboxed here, so it must be non-null or a NullPointerException is thrown.
        return getPaperHeight(paper_type);
    }

    public float getPaperWidth() {
        return getPaperWidth(paper_type);
    }

    public int getRealColor() {
        // Only blue and red codes are matched; any other code falls back to black.
        if (Pen.PenColor.BLUE.type == color) {
            return Pen.PenColor.BLUE.color;
        } else if (Pen.PenColor.RED.type == color) {
            return Pen.PenColor.RED.color;
        }
        return Pen.PenColor.BLACK.color;
    }

    public float getRealThickness() {
        // Thin and thick codes are matched; anything else gets the normal width.
        if (Pen.PenThickness.THIN.type == stroke_width) {
            return Pen.PenThickness.THIN.width;
        } else if (Pen.PenThickness.THICK.type == stroke_width) {
            return Pen.PenThickness.THICK.width;
        }
        return Pen.PenThickness.NORMAL.width;
    }

    public Long getSmartpenTime() {
        // A zero timestamp is returned as is and never scaled.
        if (this.smartpenTime == 0) {
            return 0L;
        }
        // Example: 1000000000 is below the threshold and becomes 1000000000000. The field itself
        // is overwritten, so a second call leaves it unchanged.
        if (this.smartpenTime < MILLISECONDS_2000) {
            this.smartpenTime = this.smartpenTime * 1000;//s转换为ms
        }
        return this.smartpenTime;
    }

    public void setSmartpenTime(Long smartpenTime) {
        this.smartpenTime = smartpenTime;
    }


    /**
     * Copies the point data only: uid and id are left null, as are subclass fields such as
     * serverPointId.
     */
    public FbPointBean(FbPointBean bean) {
        smartpenPageId = bean.smartpenPageId;
        paper_type = bean.paper_type;
        x = bean.x;
        y = bean.y;
        press = bean.press;
        smartpenRawWidth = bean.smartpenRawWidth;
        stroke_start = bean.stroke_start;
        stroke_end = bean.stroke_end;
        smartpenTime = bean.smartpenTime;
        color = bean.color;
        stroke_width = bean.stroke_width;
    }


    /**
     * Keys match the point_sync and point_server_cache column names. id is not put, which matches
     * the AUTOINCREMENT id column. smartpenTime is written from the field, not from
     * getSmartpenTime, so a seconds value stays in seconds unless the getter ran earlier.
     */
    public static ContentValues convert(FbPointBean bean) {
        ContentValues values = new ContentValues();
        values.put("uid", bean.uid);
        values.put("smartpenPageId", bean.smartpenPageId);
        values.put("paper_type", bean.paper_type);
        values.put("x", bean.x);
        values.put("y", bean.y);
        values.put("press", bean.press);
        values.put("smartpenRawWidth", bean.smartpenRawWidth);
        values.put("stroke_start", bean.stroke_start);
        values.put("stroke_end", bean.stroke_end);
        values.put("smartpenTime", bean.smartpenTime);
        values.put("color", bean.color);
        values.put("stroke_width", bean.stroke_width);
        return values;
    }

    /**
     * 单位：毫米(mm)
     */
    public static float getPaperHeight(int paperType) {
        // An unknown code logs an error and yields 0 instead of throwing. For example, code 26
        // gives height 0.
        if (!paper_config.containsKey(paperType)) {
            unnamed.AppLog.errorLogger.error(unnamed.LogTags.TAG,
                    String.format("illegal paperType:%s", paperType));
            return 0;

        }
        // Index 1 of the pair is the height. For example, code 0 gives 297.
        return Float.valueOf(paper_config.get(paperType).get(1).toString());
    }

    public static float getPaperWidth(int paperType) {
        if (!paper_config.containsKey(paperType)) {
            unnamed.AppLog.errorLogger.error(unnamed.LogTags.TAG,
                    String.format("illegal paperType:%s", paperType));
            return 0;

        }
        // Index 0 of the pair is the width. For example, code 1 gives 297.
        return Float.valueOf(paper_config.get(paperType).get(0).toString());
    }
}
