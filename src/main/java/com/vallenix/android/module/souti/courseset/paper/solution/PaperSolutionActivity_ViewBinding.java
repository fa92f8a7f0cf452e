/*
 * Binds PaperSolutionActivity's views. The constructor looks up the seven title-bar, button, pager
 * and index views in the given source view and assigns them to the activity's fields, and unbind
 * sets them back to null.
 */
package com.vallenix.android.module.souti.courseset.paper.solution;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBinder;

public class PaperSolutionActivity_ViewBinding implements Unbinder {
    /**
     * Kept only between binding and unbind; becoming null marks the bindings as cleared.
     */
    public PaperSolutionActivity target;

    @UiThread
    public PaperSolutionActivity_ViewBinding(PaperSolutionActivity target, View source) {
        this.target = target;
        // Ids come from the gwy.question R class, matching the @BindView annotations on the
        // activity. favoriteView, viewPager and questionIndex are looked up with their expected
        // types.
        target.titleBar = ViewBinder.findRequiredView(source, R.id.solution_bar, "field 'titleBar'");
        target.barDownloadView = ViewBinder.findRequiredView(source, R.id.question_bar_download, "field 'barDownloadView'");
        target.answerCardView = ViewBinder.findRequiredView(source, R.id.question_bar_answercard, "field 'answerCardView'");
        target.favoriteView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_favorite, "field 'favoriteView'", ImageView.class);
        target.moreView = ViewBinder.findRequiredView(source, R.id.question_bar_more, "field 'moreView'");
        target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.solution_view_pager, "field 'viewPager'", ViewPager.class);
        target.questionIndex = ViewBinder.findRequiredViewAsType(source, R.id.question_index, "field 'questionIndex'", QuestionIndexView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaperSolutionActivity target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.barDownloadView = null;
        target.answerCardView = null;
        target.favoriteView = null;
        target.moreView = null;
        target.viewPager = null;
        target.questionIndex = null;
    }
}
