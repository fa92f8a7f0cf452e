/*
 * A question found by search: the Question fields plus a solution text, its accessories, a log URL
 * and a share URL, all exposed read-only through getters.
 */
package com.vallenix.android.module.souti.data;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.Accessory;

public class SearchQuestion extends Question {
    private String solution;
    private Accessory[] solutionAccessories;
    private String logUrl;
    private String shareUrl;

    public String getSolution() {
        return solution;
    }

    public Accessory[] getSolutionAccessories() {
        return solutionAccessories;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
