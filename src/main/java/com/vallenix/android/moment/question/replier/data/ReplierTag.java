package com.vallenix.android.moment.question.replier.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * A field that repliers answer in (e.g. 申论); its list of repliers opens by its id.
 */
public class ReplierTag extends BaseData implements Serializable {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
