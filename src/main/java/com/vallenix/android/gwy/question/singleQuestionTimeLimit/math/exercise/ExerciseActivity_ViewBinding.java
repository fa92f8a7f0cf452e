/*
 * Binds the activity's five view fields by resource id. Each lookup is required, and all but
 * backView are cast to their type. unbind here leaves the fields set.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.question.R;

public class ExerciseActivity_ViewBinding implements Unbinder {
    public ExerciseActivity target;

    @UiThread
    public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
        this.target = target;

        // Each required lookup names its field, and that text is used when the view cannot be
        // found in source.
        target.backView = Utils.findRequiredView(source, R.id.title_bar_back, "field 'backView'");
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.question_bar_time_text, "field 'timeView'", TextView.class);
        target.indexView = Utils.findRequiredViewAsType(source, R.id.question_index, "field 'indexView'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FbViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
