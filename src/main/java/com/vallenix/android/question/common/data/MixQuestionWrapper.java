/*
 * Deprecated container holding a list of Material and a list of MixQuestion, where MixQuestion is
 * a Question subclass that adds nothing of its own.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

@Deprecated
public class MixQuestionWrapper extends BaseData {
    public List<Material> materials;
    public List<MixQuestion> questions;

    /**
     * This class has an empty body, so it carries only what Question declares.
     */
    @Deprecated
    public static class MixQuestion extends Question {
    }
}
