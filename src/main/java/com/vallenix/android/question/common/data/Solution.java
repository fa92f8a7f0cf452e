/*
 * Deprecated type that combines a question with its solution, as a Question subclass carrying
 * solution text, source, tags, flags and accessories. One constructor merges a Question with a
 * PureSolution. The from method instead builds it from the business-layer Solution and turns that
 * type's lists into arrays. isEmptyUbb decides whether a piece of solution markup counts as blank.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.Accessory;

import unnamed.CollectionUtils;

@Deprecated
public class Solution extends Question {
    /**
     * Exact strings that isEmptyUbb treats as blank; matching uses equals, so a string with
     * surrounding whitespace doesn't match.
     */
    public static String[] EMPTY_UBB = { "[p][/p]", "[p] [/p]", "[p]\u00A0[/p]", "[p]略[/p]" };

    public String solution;
    public String source;
    public IdName[] tags;
    public IdName[] flags;
    public Accessory[] solutionAccessories;
    @Deprecated
    public IdName[] keypoints;

    /**
     * Passes the question to super, then takes each field from the PureSolution; a null solution
     * throws a NullPointerException on the first getter.
     */
    public Solution(Question question, PureSolution solution) {
        super(question);
        this.solution = solution.getSolution();
        this.source = solution.getSource();
        this.tags = solution.getTags();
        this.flags = solution.getFlags();
        this.solutionAccessories = solution.getSolutionAccessories();
    }

    /**
     * Passes the business solution itself to the Question constructor, along with an empty
     * PureSolution whose null fields are then overwritten. Each list becomes an array, and a null
     * list stays null.
     */
    public static Solution from(com.vallenix.android.business.question.data.Solution solution) {
        Solution r = new Solution(solution, new PureSolution());
        r.solution = solution.getSolution();
        r.source = solution.getSource();
        r.tags = solution.getTags() == null ? null : solution.getTags().toArray(new IdName[0]);
        r.flags = solution.getFlags() == null ? null : solution.getFlags().toArray(new IdName[0]);
        r.solutionAccessories = solution.getSolutionAccessories() == null ? null : solution.getSolutionAccessories()
                .toArray(new Accessory[0]);
        return r;
    }

    /**
     * Returns true for input that CollectionUtils.isEmpty reports as empty, or for an exact match
     * with an EMPTY_UBB entry. For example, "[p][/p]" gives true and " [p][/p]" gives false.
     */
    public static boolean isEmptyUbb(String solution) {
        if (CollectionUtils.isEmpty(solution)) {
            return true;
        }
        for (String ubb : EMPTY_UBB) {
            if (solution.equals(ubb)) {
                return true;
            }
        }

        return false;
    }
}
