/*
 * Renders a writing question the same way the parent fragment does, except that the question's
 * writing accessory first has its word count raised to 5000. The static factory builds the
 * fragment with the question id and title as arguments.
 */
package com.vallenix.android.module.souti.courseset.paper.question;

import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.accessory.WritingAccessory;
import com.vallenix.android.question.common.fragment.BaseQuestionFragment;
import com.vallenix.android.question.common.fragment.BaseWritingFragment;

import unnamed.AccessoryUtils;

public class SoutiBaseWritingFragment extends BaseWritingFragment {

    public static BaseWritingFragment create(long id, String title) {
        BaseWritingFragment fragment = new SoutiBaseWritingFragment();
        fragment.setArguments(BaseQuestionFragment.createArguments(id, title));
        return fragment;
    }

    @Override
    public void renderQuestion(LinearLayout container, Question question, Answer answer) {
        // Looks up the accessory with key 182. A question without one renders unchanged, because
        // the super call still runs afterwards.
        final WritingAccessory writingAccessory = (WritingAccessory) AccessoryUtils.findAccessory(question.accessories, 182);
        if (writingAccessory != null) {
            writingAccessory.wordCount = 5000;
        }
        super.renderQuestion(container, question, answer);
    }

}
