/*
 * Models a question with raw accessories, labelled solution accessories and optional nested
 * sub-questions, and offers typed views of those lists. getAccessories picks at most one
 * WritingAccessory out of the raw list, getBaseAccessories hands back the raw list or a fresh
 * empty one, and getLabelContentAccessory searches the solution list by label. Because
 * subQuestions holds more ShenlunQuestion objects, a question can form a tree whose nodes also
 * carry parentContent.
 */
package com.vallenix.android.question.common.data.shenlun.question;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.business.question.data.accessory.WritingAccessory;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.EmptyUtils;
import unnamed.ListUtils2;

@Deprecated
public class ShenlunQuestion extends BaseQuestion {
    public List<Accessory> accessories;
    public List<LabelContentAccessory> solutionAccessories;

    public String parentContent;
    public List<ShenlunQuestion> subQuestions;

    public List<WritingAccessory> getAccessories() {
        // Builds a new list on every call, so callers may change the result without touching
        // accessories.
        List<WritingAccessory> writingAccessories = new ArrayList<>();
        // Copies into an array only so ListUtils2.findAccessory can be used; a null accessories list
        // throws here, unlike getBaseAccessories.
        Accessory[] ACCESSORIES_ARRAY = new Accessory[accessories.size()];
        accessories.toArray(ACCESSORIES_ARRAY);
        // Only the first accessory of type 182 is looked up, so at most one WritingAccessory is
        // returned.
        Accessory accessory = ListUtils2.findAccessory(ACCESSORIES_ARRAY, 182);
        // instanceof is false for null, so a null result from findAccessory leaves the list empty,
        // as does an accessory of any other class.
        if (accessory instanceof WritingAccessory) {
            writingAccessories.add((WritingAccessory) accessory);
        }
        return writingAccessories;
    }

    public List<Accessory> getBaseAccessories() {
        // The non-empty case returns the field itself, not a copy, so changes made through the
        // result show up in this question.
        return (CollectionUtils.isEmpty(accessories)) ?  new ArrayList<>() : accessories;
    }

    public LabelContentAccessory getLabelContentAccessory(String label) {
        if (EmptyUtils.isEmpty(solutionAccessories)) {
            return null;
        }
        // The first match wins. label must be non-null once the list is non-empty, since
        // label.equals is called on it, while an accessory whose getLabel() is null simply fails
        // to match.
        for (LabelContentAccessory accessory : solutionAccessories) {
            if (label.equals(accessory.getLabel())) {
                return accessory;
            }
        }
        return null;
    }

    public String getParentContent() {
        return parentContent;
    }

    public List<LabelContentAccessory> getSolutionAccessories() {
        return solutionAccessories;
    }

    public List<ShenlunQuestion> getSubQuestions() {
        return subQuestions;
    }

    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }

    public void setSolutionAccessories(List<LabelContentAccessory> solutionAccessories) {
        this.solutionAccessories = solutionAccessories;
    }

    public void setSubQuestions(List<ShenlunQuestion> subQuestions) {
        this.subQuestions = subQuestions;
    }
}
