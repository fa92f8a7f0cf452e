/*
 * Solution data without its question: text, source, tags, flags and accessories, exposed through
 * getters only. Solution's constructor reads each of these getters to merge the data into a
 * Question.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.common.data.BaseData;

public class PureSolution extends BaseData {
    public long id;
    public String solution;
    public String source;
    public IdName[] tags;
    public IdName[] flags;
    public Accessory[] solutionAccessories;

    public IdName[] getFlags() {
        return flags;
    }

    public long getId() {
        return id;
    }

    public String getSolution() {
        return solution;
    }

    public Accessory[] getSolutionAccessories() {
        return solutionAccessories;
    }

    public String getSource() {
        return source;
    }

    public IdName[] getTags() {
        return tags;
    }
}
