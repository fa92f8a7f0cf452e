/*
 * Response payload listing recommended lectures; items is null in the empty wrapper built for
 * responses without data.
 */
package com.vallenix.android.business.advert;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class RecLectureWrapper extends BaseData {

    public List<RecLecture> items;

    public List<RecLecture> getItems() {
        return items;
    }
}
