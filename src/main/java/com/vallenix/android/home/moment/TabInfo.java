package com.vallenix.android.home.moment;

import com.vallenix.android.common.data.BaseData;

/**
 * A tab of the discovery page as the server lists it (/recommend/tablist): its id (the kind of
 * page: 0 recommend, 1 news, 2 circle, 3 follow, 4 questions, 5 zhaokao, 100 experience) and name.
 */
public class TabInfo extends BaseData {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
