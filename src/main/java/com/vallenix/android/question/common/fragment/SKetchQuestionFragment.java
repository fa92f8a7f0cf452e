/*
 * Renders a sketch-type question as one SketchQuestionView inside a LinearLayout created in
 * onCreateView, and stores every answer change through exerciseController under the fragment's
 * questionId. After rendering, while the guide is enabled, GuideDialog.showSketchGuide may show a
 * guide animation once per preference key, which is built from the launching intent's episodeId.
 * The guide waits until the view has been laid out and measures where the content's first line
 * ends on screen. It then passes that position as the top margin of the animation, so the
 * animation sits just below that line.
 */
package com.vallenix.android.question.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGACallback;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.PluginAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.databinding.QuestionSketchQuestionGuideBinding;
import com.vallenix.android.question.common.databinding.QuestionSketchQuestionViewBinding;
import com.vallenix.android.question.common.view.SketchQuestionView;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.AccessoryUtils;
import unnamed.BaseDialog;
import unnamed.BooleanPreferenceStore;
import unnamed.ViewUtils;

public class SKetchQuestionFragment extends BaseQuestionFragment {

    public LinearLayout rootLayout;
    /**
     * Defaults to true; setGuideEnabled only affects later calls to renderQuestion, not a guide
     * that is already showing.
     */
    public boolean guideEnabled = true;

    public static boolean isSketchQuestion(Question question) {
        return question.getType() == 0x58;
    }

    public static SKetchQuestionFragment newInstance(long questionId, String keypoint) {
        SKetchQuestionFragment fragment = new SKetchQuestionFragment();
        Bundle args = createArguments(questionId, keypoint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override @Nullable public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootLayout = new LinearLayout(container.getContext());
        return rootLayout;
    }

    @Override @NonNull public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override public void renderQuestion(@NonNull LinearLayout linearLayout, @NonNull Question question, Answer answer) {
        SketchQuestionView questionView = new SketchQuestionView(linearLayout.getContext());
        ViewUtils.addView(linearLayout, questionView);

        // The accessory is looked up by its type code and cast directly to PluginAccessory before
        // it is handed to the view.
        PluginAccessory sketchAccessory = (PluginAccessory) AccessoryUtils.getAccessory(question.getAccessories(), 115);
        // Each answer the view reports is stored at once under this fragment's questionId, so the
        // answer is kept on every change rather than when the page is left.
        questionView.renderContent(sketchAccessory, answer, null, ans -> exerciseController.setAnswer(questionId, ans));

        // Called on every render while guideEnabled, but showSketchGuide returns early once its
        // preference flag is set.
        if (guideEnabled) {
            GuideDialog.showSketchGuide(getFbActivity(), questionView);
        }
    }

    @Override public void setGuideEnabled(boolean enableOrNot) {
        guideEnabled = enableOrNot;
    }

    public static class GuideDialog extends BaseDialog {
        /**
         * Screen Y position in pixels, applied as the animation's top margin in onCreate.
         */
        public final int topMargin;
        @ViewBinding public QuestionSketchQuestionGuideBinding binding;

        public GuideDialog(@NonNull Context context, DialogManager dialogManager, int topMargin) {
            super(context, dialogManager, null, R.style.Dialog_Transparent);
            this.topMargin = topMargin;
        }

        public static void showSketchGuide(FbActivity activity, SketchQuestionView childView) {
            // The key is per episode: the episodeId extra of the launching intent is appended, so
            // each episode can show the guide once. With no intent, only the fixed prefix is used.
            String keyForGuide = "KEY_GUIDE_SKETCH" + (activity.getIntent() == null ? "" : activity.getIntent().getStringExtra("episodeId"));
            if (BooleanPreferenceStore.get("com.vallenix.android.gwy.question.pref", keyForGuide, false)) {
                return;
            }

            // The flag is written before the dialog is posted, so the guide counts as shown even
            // if the posted task never runs or the dialog is closed at once.
            BooleanPreferenceStore.put("com.vallenix.android.gwy.question.pref", keyForGuide, true);
            QuestionSketchQuestionViewBinding sketchViewBinding = QuestionSketchQuestionViewBinding.bind(childView);
            // Posting defers the measurement until the view has been laid out, when
            // getLocationOnScreen reports real coordinates.
            childView.post(() -> {
                int[] position = new int[2];
                sketchViewBinding.content.getLocationOnScreen(position);
                // Skips the top padding and one line with its spacing; for example, y 300, padding
                // 20, line height 48 and spacing 8 give 376.
                int topMargin1 = position[1] + sketchViewBinding.content.getPaddingTop() + sketchViewBinding.content.getLineHeight() + sketchViewBinding.content.getLineSpacing();
                new GuideDialog(activity, activity.getDialogManager(), topMargin1).show();
            });
        }

        @Override public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // The margin is only set when the layout params support margins; otherwise the
            // animation keeps its layout position.
            if (binding.guideAnimation.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) binding.guideAnimation.getLayoutParams()).topMargin = topMargin;
            }
            binding.guideAnimation.setCallback(new SVGACallback() {
                @Override public void onFinished() {
                    // Tap-to-dismiss is attached only once the animation has played, so taps
                    // before then do not close the guide.
                    binding.getRoot().setOnClickListener(v -> GuideDialog.this.dismiss());
                }

                @Override public void onPause() {
                }

                @Override public void onStep(int frame, double percent) {
                }

                @Override public void onRepeat() {
                }
            });
            // The animation starts only after the callback is set, so its onFinished reaches this
            // dialog.
            binding.guideAnimation.startAnimation();
        }
    }

}
