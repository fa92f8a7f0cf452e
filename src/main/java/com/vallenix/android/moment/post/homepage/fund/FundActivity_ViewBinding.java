/*
 * Binds the seven annotated views of FundActivity from a root view and clears them again. The
 * constructor looks up each id with a required-view lookup cast to the field's type and stores the
 * activity as target. unbind nulls every view field and the target. Because target is already null
 * afterwards, calling unbind a second time throws IllegalStateException, so each binding object
 * can be released only once.
 */
package com.vallenix.android.moment.post.homepage.fund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class FundActivity_ViewBinding implements Unbinder {
    public FundActivity target;

    @UiThread
    public FundActivity_ViewBinding(FundActivity fundActivity, View view) {
        this.target = fundActivity;
        fundActivity.unsettledValue = ViewBinder.findRequiredViewAsType(view, R.id.unsettled_value, "field 'unsettledValue'", TextView.class);
        fundActivity.settledValue = ViewBinder.findRequiredViewAsType(view, R.id.settled_value, "field 'settledValue'", TextView.class);
        fundActivity.fundQAView = ViewBinder.findRequiredViewAsType(view, R.id.fund_qa_view, "field 'fundQAView'", ImageView.class);
        fundActivity.settledAnswerFundValue = ViewBinder.findRequiredViewAsType(view, R.id.settled_answer_fund_value, "field 'settledAnswerFundValue'", TextView.class);
        fundActivity.settledFocusFundValue = ViewBinder.findRequiredViewAsType(view, R.id.settled_focus_fund_value, "field 'settledFocusFundValue'", TextView.class);
        fundActivity.settledEssenceFundValue = ViewBinder.findRequiredViewAsType(view, R.id.settled_essence_fund_value, "field 'settledEssenceFundValue'", TextView.class);
        fundActivity.settledOtherFundValue = ViewBinder.findRequiredViewAsType(view, R.id.settled_other_fund_value, "field 'settledOtherFundValue'", TextView.class);
    }

    @Override
    public void unbind() {
        FundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail at the check above
        // instead of touching a released activity.
        this.target = null;
        target.unsettledValue = null;
        target.settledValue = null;
        target.fundQAView = null;
        target.settledAnswerFundValue = null;
        target.settledFocusFundValue = null;
        target.settledEssenceFundValue = null;
        target.settledOtherFundValue = null;
    }
}
