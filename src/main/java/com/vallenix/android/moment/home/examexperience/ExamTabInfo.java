/*
 * Plain holder for one tab: its id, its name and a selected flag.
 */
package com.vallenix.android.moment.home.examexperience;

import com.vallenix.android.common.data.BaseData;

/**
 * @Description : 考试经验页TAB实体类
 */
public class ExamTabInfo extends BaseData {
    public int id;
    public String name;
    public boolean selected;
}
