/*
 * Extends Question with explanation data: tag and flag lists of IdName, the solution text, its
 * source, label/content accessories and a deprecated nested list of sub-solutions. Each field has
 * a plain getter and setter with no checks, and any field never set stays null.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;

import java.util.List;

public class Solution extends Question {
    public List<IdName> tags;
    public List<IdName> flags;
    public String solution;
    public String source;
    /**
     * Each entry is itself a Solution, so entries can carry their own subQuestions in turn.
     */
    @Deprecated
    public List<Solution> subQuestions;
    public List<LabelContentAccessory> solutionAccessories;

    public List<IdName> getFlags() {
        return flags;
    }

    public String getSolution() {
        return solution;
    }

    public List<LabelContentAccessory> getSolutionAccessories() {
        return solutionAccessories;
    }

    public String getSource() {
        return source;
    }

    @Deprecated
    public List<Solution> getSubQuestions() {
        return subQuestions;
    }

    public List<IdName> getTags() {
        return tags;
    }

    public void setFlags(List<IdName> flags) {
        this.flags = flags;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setSolutionAccessories(List<LabelContentAccessory> solutionAccessories) {
        this.solutionAccessories = solutionAccessories;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Deprecated
    public void setSubQuestions(List<Solution> subQuestions) {
        this.subQuestions = subQuestions;
    }

    public void setTags(List<IdName> tags) {
        this.tags = tags;
    }
}
