/*
 * Connects an OptionQuestionFragment to its inflated views. The constructor looks up five views
 * under the source root and writes them into the fragment's fields, and unbind clears those fields
 * again. A view missing from the layout makes the lookup throw instead of leaving a field null.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.ui.math.MathView;

/**
 * Binds the description, expression, options, correct-answer and next views by id. The ids must
 * exist in exercise_math_question_option_fragment.
 */
public class OptionQuestionFragment_ViewBinding implements Unbinder {
    private OptionQuestionFragment target;

    @UiThread
    public OptionQuestionFragment_ViewBinding(OptionQuestionFragment target, View source) {
        this.target = target;
        // Each lookup also checks the view's class, so an id that points at another kind of view
        // fails here; nextView is taken as a plain View with no class check.
        target.descView = Utils.findRequiredViewAsType(source, R.id.question_desc, "field 'descView'", TextView.class);
        target.mathView = Utils.findRequiredViewAsType(source, R.id.question_math, "field 'mathView'", MathView.class);
        target.optionView = Utils.findRequiredViewAsType(source, R.id.question_options, "field 'optionView'", OptionView.class);
        target.correctView = Utils.findRequiredViewAsType(source, R.id.question_correct_answer, "field 'correctView'", TextView.class);
        target.nextView = Utils.findRequiredView(source, R.id.question_next, "field 'nextView'");
    }

    @Override
    public void unbind() {
        OptionQuestionFragment target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target first makes a second unbind call return at once; nulling the fields lets
        // the fragment let go of its views.
        this.target = null;
        target.descView = null;
        target.mathView = null;
        target.optionView = null;
        target.correctView = null;
        target.nextView = null;
    }
}
