/*
 * Binds the study screen's title bar, pager, two round-corner buttons and next text view from a
 * source view into fields of the activity. unbind later clears those same fields again.
 */
package com.vallenix.android.module.kaoyan.reciteword.study;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinder;

public class WordStudyActivity_ViewBinding implements Unbinder {
    public WordStudyActivity target;

    @UiThread
    public WordStudyActivity_ViewBinding(WordStudyActivity target, View source) {
        this.target = target;

        // Each lookup takes a view id, a quoted label naming the target field, and the class the
        // view is expected to have.
        target.titleBar = ViewBinder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.viewPager = ViewBinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FbViewPager.class);
        target.knowBtn = ViewBinder.findRequiredViewAsType(source, R.id.know_btn, "field 'knowBtn'", RoundCornerButton.class);
        target.unknownBtn = ViewBinder.findRequiredViewAsType(source, R.id.unknown_btn, "field 'unknownBtn'", RoundCornerButton.class);
        target.nextBtn = ViewBinder.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WordStudyActivity target = this.target;
        // Calling unbind a second time throws here, because the first call sets target to null
        // just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once the bindings are
        // released.
        target.titleBar = null;
        target.viewPager = null;
        target.knowBtn = null;
        target.unknownBtn = null;
        target.nextBtn = null;
    }
}
