/*
 * Deprecated container holding a list of Material and a list of MixSolution, where each
 * MixSolution is a Solution built by merging a Question with a PureSolution.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

@Deprecated
public class MixSolutionWrapper extends BaseData {
    public List<Material> materials;
    public List<MixSolution> solutions;

    @Deprecated
    public static class MixSolution extends Solution {
        /**
         * Passes both arguments straight to the Solution constructor, which takes the text,
         * source, tags, flags and accessories from the PureSolution.
         */
        public MixSolution(Question question, PureSolution solution) {
            super(question, solution);
        }
    }
}
