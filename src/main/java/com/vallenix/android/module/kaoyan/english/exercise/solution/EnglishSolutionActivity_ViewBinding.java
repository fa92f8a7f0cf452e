/*
 * Looks up EnglishSolutionActivity's toolbar views and pager by id in a source view and assigns
 * them to its fields, and clears them again on unbind. Each lookup passes a field description for
 * the error raised when a required view is missing or of the wrong type.
 */
package com.vallenix.android.module.kaoyan.english.exercise.solution;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;

import unnamed.ViewBinder;

/**
 * answerCardView等具体view的赋值
 */
public class EnglishSolutionActivity_ViewBinding implements Unbinder {
    public EnglishSolutionActivity target;

    @UiThread
    public EnglishSolutionActivity_ViewBinding(EnglishSolutionActivity target, View source) {
        this.target = target;

        target.barDownload = ViewBinder.findRequiredView(source, R.id.question_bar_download, "field 'barDownload'");
        target.barScratch = ViewBinder.findRequiredView(source, R.id.question_bar_scratch, "field 'barScratch'");
        target.answerCardView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_answercard, "field 'answerCardView'", ImageView.class);
        target.favoriteView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_favorite, "field 'favoriteView'", ImageView.class);
        target.moreView = ViewBinder.findRequiredViewAsType(source, R.id.question_bar_more, "field 'moreView'", ImageView.class);
        target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.solution_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EnglishSolutionActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.barDownload = null;
        target.barScratch = null;
        target.answerCardView = null;
        target.favoriteView = null;
        target.moreView = null;
        target.viewPager = null;
    }
}
