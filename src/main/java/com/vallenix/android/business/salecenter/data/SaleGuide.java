package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Bundles a sale guide for one item: title, slogan, jump path, highlights, teachers and the nested
 * SaleCenterSummary, all bound from JSON and exposed through getters only.
 */
public class SaleGuide extends BaseData {
    public int id;
    public String title;
    public String marketingSlogan;
    public String jumpPath;
    public List<Highlight> highlights;
    public List<Teacher> teachers;
    public SaleCenterSummary saleCenter;

    /**
     * Both list getters return the stored list itself, which is null when the JSON left it out.
     */
    public List<Highlight> getHighlights() {
        return highlights;
    }

    public int getId() {
        return id;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public String getMarketingSlogan() {
        return marketingSlogan;
    }

    public SaleCenterSummary getSaleCenter() {
        return saleCenter;
    }

    public List<Teacher> getTeachers() {
        return teachers;
    }

    public String getTitle() {
        return title;
    }

}
