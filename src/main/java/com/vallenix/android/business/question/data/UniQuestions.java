/*
 * Groups materials and questions with a map from a question id to its sub-question ids.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;
import java.util.Map;

public class UniQuestions extends BaseData {

    public List<Material> materials;
    public List<Question> questions;
    public Map<Long, List<Long>> q2subQuestionIds;

}
