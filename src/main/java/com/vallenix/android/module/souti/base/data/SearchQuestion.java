/*
 * A search-result question: a Question extended with solution text, solution accessories, share
 * and log URLs, course prefix and ID, and copy text, all held in public fields with plain getters.
 */
package com.vallenix.android.module.souti.base.data;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.Accessory;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes the solutionAccessories elements, so any that are
 * present must be serializable.
 */
public class SearchQuestion extends Question implements Serializable {
    public String solution;
    public Accessory[] solutionAccessories;
    public String shareUrl;
    public String coursePrefix;
    public int courseId;
    public String copyText;
    public String logUrl;

    public String getCopyText() {
        return copyText;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCoursePrefix() {
        return coursePrefix;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSolution() {
        return solution;
    }

    public Accessory[] getSolutionAccessories() {
        return solutionAccessories;
    }
}
