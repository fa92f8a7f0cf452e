/*
 * Lists the candidate groups offered for a step; each group has a name, a description and its own
 * list of candidate strings.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 步骤候选项accessory
 */
public class CandidateAccessory extends Accessory {

    public List<Candidate> candidates;

    /**
     * One candidate group; its candidates list is plain strings, not nested groups.
     */
    public static class Candidate extends BaseData {
        public String name;
        public List<String> candidates;
        public String desc;
    }
}
