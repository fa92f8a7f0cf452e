/*
 * Adds a rule button to a score report panel and shows the score rules in a popup dialog. bindView
 * lets ScoreRender bind the panel first, then places a 46dp icon in the panel's top-right corner.
 * Tapping the icon builds a ScoreRulePopup from the data's rule text, or from a built-in text when
 * that has none. The popup slides its content view in after show and slides it out on dismiss. The
 * window closes only when the exit transition ends.
 */
package com.vallenix.android.gwy.question.exercise.report.shenlun;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Slide;
import androidx.transition.Transition;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.question.view.report.ReportScorePanel;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.databinding.QuestionShenlunReportScoreRulePopupDialogBinding;
import com.vallenix.android.gwy.question.exercise.report.ScoreRender;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.ContextUtils2;
import unnamed.DensityUtils2;
import unnamed.MarkRenderer;
import unnamed.StringUtils;
import unnamed.TransitionListenerAdapter;
import unnamed.TransitionUtils;

public class ShenlunScoreRender extends ScoreRender {

    public ShenlunScoreRender(Context context, MarkRenderer markRenderer, ViewGroup anchor) {
        super(context, markRenderer, anchor);
    }

    @Override
    public void bindView(final View view, final ScoreRender.Data data) {
        super.bindView(view, data);
        if (!(view instanceof ReportScorePanel)) {
            ToastUtils.showShort("Unmatched score render view");
        }
        // The panel is cast to ConstraintLayout below, and the constraints pin the icon to the
        // parent's top and right edges. The 15dp padding on every side leaves 46 − 30 = 16dp for
        // the drawable, while the whole 46dp square stays tappable.
        ImageView imageView = new ImageView(view.getContext());
        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(DensityUtils2.dp2px(46.0F), DensityUtils2.dp2px(46.0F));
        imageView.setImageResource(R.drawable.question_report_faq_icon);
        imageView.setPadding(DensityUtils2.dp2px(15.0F), DensityUtils2.dp2px(15.0F), DensityUtils2.dp2px(15.0F), DensityUtils2.dp2px(15.0F));
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        ((ConstraintLayout) view).addView(imageView, layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog manager comes from the activity behind this context, which is cast to
                // FbActivity. StringUtils.hasText decides whether the data's rule text is used;
                // otherwise the fixed three-item rule text is shown.
                new ShenlunScoreRender.ScoreRulePopup(context, ((FbActivity) ContextUtils2.findActivity(context)).getDialogManager(), StringUtils.hasText(data.scoreRule) ? data.scoreRule : "1. \u5355\u9009\u9898\u6ee1\u52061\u5206\n2.\u4e0d\u5b9a\u9879\u9009\u62e9\u9898\u6ee1\u52062\u5206\uff0c\u9009\u4e2d\u6b63\u786e\u9009\u9879\u3001\u53ca\u672a\u9009\u4e2d\u9519\u8bef\u9009\u9879\u53ef\u5f97\u90e8\u5206\u5206\u6570\n3. \u586b\u7a7a\u9898\u548c\u6279\u6539\u9898\u6839\u636e\u6279\u6539\u89c4\u5219\u8fdb\u884c\u5224\u5206").show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Transparent-style dialog that shows one rule text. The text is fixed at construction and
     * written to ruleTextView in onCreate.
     */
    public static class ScoreRulePopup extends BaseDialog {

        @ViewBinding
        public QuestionShenlunReportScoreRulePopupDialogBinding binding;

        public final String scoreRule;

        public ScoreRulePopup(@androidx.annotation.NonNull Context context, DialogManager dialogManager, String scoreRule) {
            super(context, dialogManager, null, R.style.Dialog_Transparent);
            this.scoreRule = scoreRule;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The close view goes through the overridden dismiss, so it also gets the exit
            // animation.
            binding.closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            binding.ruleTextView.setText(scoreRule);
        }

        @Override
        public void dismiss() {
            // Without a binding there is nothing to animate, so the dialog closes at once.
            QuestionShenlunReportScoreRulePopupDialogBinding b = binding;
            if (b == null) {
                super.dismiss();
                return;
            }
            final ViewGroup scoreRuleRootView = b.containerView;
            final View popupContentView = b.contentView;
            // 退场动画
            Transition popupTransition = new Slide();
            popupTransition.setDuration(250);
            // The real dismiss waits for the end of the 250 ms slide. Calling super.dismiss right
            // away would remove the window before the content could slide out.
            popupTransition.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(@androidx.annotation.NonNull Transition transition) {
                    ScoreRulePopup.super.dismiss();
                }
            });
            // beginDelayedTransition captures the current layout, so hiding the content view on
            // the next line is the change the slide animates.
            TransitionUtils.beginDelayedTransition(scoreRuleRootView, popupTransition);
            popupContentView.setVisibility(View.GONE);
        }

        @Override
        public void show() {
            // getWindow can be null. The window animation is set before super.show so that it
            // applies to this showing.
            if (getWindow() != null) {
                getWindow().setWindowAnimations(R.style.InputDialog);
            }
            super.show();
            QuestionShenlunReportScoreRulePopupDialogBinding b = binding;
            if (b == null) {
                return;
            }
            final ViewGroup scoreRuleRootView = b.containerView;
            final View popupContentView = b.contentView;
            // A tap on the root container closes the popup through the animated dismiss.
            scoreRuleRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // 进场动画
            scoreRuleRootView.post(new Runnable() {
                @Override
                public void run() {
                    Transition popupTransition = new Slide().setDuration(250);
                    TransitionUtils.beginDelayedTransition(scoreRuleRootView, popupTransition);
                    popupContentView.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
