/*
 * An area that holds a column of four option boxes. After unit conversion, convert splits it into
 * one OptionAreaInfo per option, stacked top to bottom with a fixed gap between boxes. convertUnit
 * turns the relative gap into millimetres, so it must run before convert.
 */
package com.vallenix.android.smartpen.data;

import com.vallenix.android.smartpen.db.FbPointBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OptionGroupAreaInfo extends PageAreaInfo {
    public static final int OPTION_NUM = 4;

    @SerializedName("gap")
    public float optionGap;

    /**
     * Zero until convertUnit runs.
     */
    public float optionGapMm;

    @Override
    public void convertUnit() {
        super.convertUnit();
        // The relative gap is scaled by paper height, like the vertical coordinates in the base
        // class.
        optionGapMm = FbPointBean.getPaperHeight(pageType) * optionGap;
    }

    public static List<OptionAreaInfo> convert(OptionGroupAreaInfo group) {
        List<OptionAreaInfo> optionAreas = new ArrayList<>();

        // Four boxes share the height left after three gaps: a 40 mm group with a 4 mm gap gives
        // (40 - 12) / 4 = 7 mm per box.
        float optionHeightMm = (group.heightMm() - 3 * group.optionGapMm) / OPTION_NUM;
        float yGap = group.optionGapMm + optionHeightMm;
        for (int i = 0; i < OPTION_NUM; i++) {
            OptionAreaInfo optionArea = new OptionAreaInfo();
            optionArea.courseId = group.courseId;
            optionArea.sheetId = group.sheetId;
            optionArea.questionId = group.questionId;
            optionArea.areaType = group.areaType;
            optionArea.bookId = group.bookId;
            optionArea.pageIndex = group.pageIndex;
            optionArea.pageId = group.pageId;
            optionArea.pageType = group.pageType;
            // Boxes are numbered 0 to 3 from top to bottom.
            optionArea.optionIndex = i;
            optionArea.startXMm = group.startXMm;
            optionArea.endXMm = group.endXMm;
            // Each box starts one box plus one gap below the previous one: 7 + 4 = 11 mm steps, so
            // box 3 spans 33 to 40 mm below the group's top.
            optionArea.startYMm = group.startYMm + i * yGap;
            optionArea.endYMm = optionArea.startYMm + optionHeightMm;

            optionAreas.add(optionArea);
        }

        return optionAreas;
    }
}
