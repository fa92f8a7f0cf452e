/*
 * A named set of solutions with their materials and a map from question id to sub-question ids.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class UniSolutions extends BaseData {

    public String name;
    /**
     * Gson fills this from either the solutions key or the questions key.
     */
    @SerializedName(value = "solutions", alternate = {"questions"})
    public List<Solution> solutions;
    public List<Material> materials;
    public Map<Long, List<Long>> q2subQuestionIds;
}
