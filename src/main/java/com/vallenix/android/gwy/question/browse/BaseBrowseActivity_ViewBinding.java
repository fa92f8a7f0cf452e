/*
 * Finds the seven toolbar, pager and index views of a BaseBrowseActivity by resource id when
 * constructed and writes them into its public fields; unbind later sets each of those fields back
 * to null.
 */
package com.vallenix.android.gwy.question.browse;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.QuestionIndexView;

import unnamed.ViewBindingUtils;

public class BaseBrowseActivity_ViewBinding implements Unbinder {
    public BaseBrowseActivity target;

    @UiThread
    public BaseBrowseActivity_ViewBinding(BaseBrowseActivity target, View source) {
        this.target = target;
        target.titleBar = ViewBindingUtils.findRequiredView(source, R.id.solution_bar, "field 'titleBar'");
        target.barDownloadView = ViewBindingUtils.findRequiredView(source, R.id.question_bar_download, "field 'barDownloadView'");
        target.progressView = ViewBindingUtils.findRequiredView(source, R.id.question_bar_progress, "field 'progressView'");
        target.favoriteView = ViewBindingUtils.findRequiredViewAsType(source, R.id.question_bar_favorite, "field 'favoriteView'", ImageView.class);
        target.moreView = ViewBindingUtils.findRequiredView(source, R.id.question_bar_more, "field 'moreView'");
        target.viewPager = ViewBindingUtils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.questionIndex = ViewBindingUtils.findRequiredViewAsType(source, com.vallenix.android.question.common.R.id.question_index, "field 'questionIndex'", QuestionIndexView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseBrowseActivity target = this.target;
        // A second unbind throws, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.barDownloadView = null;
        target.progressView = null;
        target.favoriteView = null;
        target.moreView = null;
        target.viewPager = null;
        target.questionIndex = null;
    }
}
