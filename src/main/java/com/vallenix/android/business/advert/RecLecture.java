/*
 * Data for one recommended lecture card: id and ordinal, title and description with their text
 * colours, a target url and a separate log url, a background image or gradient, an arrow image,
 * and an optional corner badge with its own text colour and gradient. Colours are kept as strings
 * as received, and the nested GradientColor holds a start and end colour pair used for both the
 * card background and the badge.
 */
package com.vallenix.android.business.advert;

import com.vallenix.android.common.data.BaseData;

public class RecLecture extends BaseData {

    public long id;
    public int ordinal;
    public String title;
    public String desc;
    public String url;
    public String logUrl;
    public String bgImg;
    public GradientColor bgColor;
    //右侧箭头
    public String arrowImg;
    public String titleTextColor;
    public String descTextColor;
    //角标
    public String corner;
    public String cornerTextColor;
    public GradientColor cornerBgColor;


    public String getArrowImg() {
        return arrowImg;
    }

    public GradientColor getBgColor() {
        return bgColor;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getCorner() {
        return corner;
    }

    public GradientColor getCornerBgColor() {
        return cornerBgColor;
    }

    public String getCornerTextColor() {
        return cornerTextColor;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescTextColor() {
        return descTextColor;
    }

    public long getId() {
        return id;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing RecLecture.
     */
    public class GradientColor extends BaseData {

        public String endColor;
        public String startColor;

        public String getEndColor() {
            return endColor;
        }

        public String getStartColor() {
            return startColor;
        }
    }
}
