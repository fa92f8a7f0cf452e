/*
 * Shows a key-word writing question: the question description, then a titled card with the
 * learner's written answer, and an input bar that opens a separate input fragment for editing. The
 * answer is not edited in this fragment. Instead it watches the exercise controller's answer cache
 * and redraws the card whenever the answer for its own question id changes. The editable flag
 * decides whether the input bar is shown, and renderQuestion applies the stored flag, so a change
 * made before rendering still takes effect. The nested WritingBlock only displays the answer text
 * or clears its content.
 */
package com.vallenix.android.question.common.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.accessory.PluginAccessory;
import com.vallenix.android.business.question.data.accessory.WritingAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseCardView;
import unnamed.CourseInfoProvider;
import unnamed.DensityUtils;
import unnamed.DensityUtils2;
import unnamed.FragmentResultUtils;
import unnamed.ListUtils2;
import unnamed.PanelBinder;
import unnamed.QuestionViews;
import unnamed.StringUtils;
import unnamed.ViewHelper;
import unnamed.ViewUtils;

public class KeyWordWritingFragment extends BaseQuestionFragment{

    /**
     * True when the sheet is of the key-word writing exercise type, or, whatever the sheet, when
     * the question type is 90; sheet may be null but question may not.
     */
    public static boolean isKeyWordWritingQuestion(Sheet sheet,Question question) {
        return (sheet != null && sheet.getType() == Sheet.SHEET_TYPE_TIKU_KEY_WORD_WRITING_EXERCISE) ||
                question.getType() == 90;
    }

    public static BaseQuestionFragment newInstance(long sheetId, String coursePrefix){
        KeyWordWritingFragment fragment = new KeyWordWritingFragment();
        fragment.setArguments(BaseQuestionFragment.createArguments(sheetId, coursePrefix));
        return fragment;
    }

    @BindView(R.id.writing_fragment_content)
    public LinearLayout rootView;
    @BindView(R.id.question_input_bar)
    public View inputBar;
    @BindView(R.id.input_status)
    public TextView inputStatusView;

    /**
     * Last value given to onEditableChanged; it defaults to false, so the input bar stays hidden
     * until editing is enabled.
     */
    public boolean editable;
    public KeyWordWritingFragment.WritingBlock writingView;

    @Override
    public View createView(LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {
        return inflater.inflate(R.layout.question_common_writing_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Edits made in the input fragment come back through the answer cache, so each change for
        // this question re-renders the card from the cached answer; changes for other questions
        // are ignored.
        exerciseController.getAnswerCache().getAnswerChanged().observe(getViewLifecycleOwner(), changedId -> {
            if (writingView != null && changedId == questionId) {
                writingView.showAnswer(getActivity(), exerciseController.getAnswerCache().getAnswer(questionId));
            }
        });
    }

    @Override
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    public void renderQuestion(LinearLayout contentLayout, Question question, Answer answer) {
        //设置问题和题干间的分割线样式
        if(contentLayout instanceof FbLinearLayout){
            ((FbLinearLayout)contentLayout).setSpaceRender(new FbLinearLayout.DividerRender(new Paint(Paint.ANTI_ALIAS_FLAG),
                    contentLayout.getResources().getColor(R.color.question_solution_divider),
                    DensityUtils2.dp2px(12.0F)));
        }
        // The mark processor's store is keyed by the question id through getExerciseDescKey.
        UbbMarkProcessor tagHandler = new UbbMarkProcessor(getActivity(),
                new UbbMarkProcessor.StoredMarkStore(QuestionDescPanel.getExerciseDescKey(question.id)));
        QuestionDescPanel questionDescPanel = new QuestionDescPanel(getContext());
        PanelBinder.from(this).bind(questionDescPanel,question);
        questionDescPanel.setQuestion(question, tagHandler, QuestionViews.findScrollView(contentLayout));
        ViewUtils.addMatchWrapContent(contentLayout, questionDescPanel);
        questionDescPanel.setPadding(DensityUtils.dp2px(20),DensityUtils.dp2px(0),DensityUtils.dp2px(20),DensityUtils.dp2px(20));
        //增加问题题干和答案间的间隔
        Space space = new Space(contentLayout.getContext());
        // The spacer is shown only while the answer card has visible content, as set by the
        // content callback below.
        ViewUtils.addMatchWrapContent(contentLayout,space);
        ViewUtils.setHeight(space,DensityUtils.dp2px(10));

        writingView = new WritingBlock(contentLayout.getContext());
        View cardView = new BaseCardView.TitledCard(getContext(), "我的作答", writingView).getView();
        ViewUtils.addMatchWrapContent(contentLayout, cardView);

        // A missing or non-visible content view hides the spacer, so no empty gap remains above
        // the card.
        writingView.setContentCallback(childView -> {
            if(childView!=null && childView.getVisibility()==View.VISIBLE){
                space.setVisibility(View.VISIBLE);
            }else{
                space.setVisibility(View.GONE);
            }
        });

        // Draws the answer passed in for the first render; later updates come from the observer
        // set up in onViewCreated.
        writingView.showAnswer(getActivity(), answer);
        //初始化编辑作答内容
        inputBar.setOnClickListener(v -> {
            BaseInputFragment.InputConfig config = new BaseInputFragment.InputConfig();
            config.enableOrcInput = false;
            config.enableOrcInput = false;
            // The input limit comes from the max length of the accessory with type 115 when
            // present, otherwise from the word count of the accessory with type 182, and is 0 when
            // neither exists.
            PluginAccessory accessory = (PluginAccessory) ListUtils2.getAccessory(question.getAccessories(), 115);
            if(accessory!=null){
                config.editMaxCount = accessory.getMaxLength();
            }else{
                WritingAccessory writingAccessory = (WritingAccessory) ListUtils2.getAccessory(question.accessories, 182);
                config.editMaxCount = writingAccessory == null ? 0 : writingAccessory.getWordCount();
            }

            // The input fragment is added over the whole activity content; the activity is cast to
            // CourseInfoProvider to supply the course prefix, so it must implement that interface.
            FragmentResultUtils.addFragment(getFragmentManager(),
                    BaseInputFragment.newInstance(
                            ((CourseInfoProvider)getActivity()).getCoursePrefix(),
                            questionId,
                            config),
                    android.R.id.content,
                    0,
                    false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Reapplies the stored flag now that the input bar is wired.
        onEditableChanged(editable);
    }

    @Override
    public void onEditableChanged(boolean editable) {
        // The flag is stored before the null check, so a call made before the views are bound is
        // still applied later by renderQuestion.
        this.editable = editable;
        if(inputBar == null){
            return;
        }
        if(!editable){
            inputBar.setVisibility(View.GONE);
        }else{
            inputBar.setEnabled(true);
            inputBar.setVisibility(View.VISIBLE);
            inputStatusView.setText("编辑答案");
        }
    }

    @Override
    public void hideInputBarLayout() {
        super.hideInputBarLayout();
        // The speech, camera and smart-pen entries are hidden as well as the bar, so they stay
        // hidden if the bar is shown again.
        inputBar.setVisibility(View.GONE);
        ViewHelper viewHelper = new ViewHelper(inputBar);
        viewHelper.setVisible(R.id.input_speech, false);
        viewHelper.setVisible(R.id.input_camera, false);
        viewHelper.setVisible(R.id.input_smartpen, false);
    }

    /**作答展示区域*/
    public static class WritingBlock extends BaseCardView {

        public final FrameLayout container;

        public WritingBlock(Context context) {
            container = new FrameLayout(context);
        }

        @Override
        public void reload() {
        }

        @Override
        public View getContentView() {
            return container;
        }

        /**
         * 显示作答文本
         */
        public void showAnswer(Context context, Answer answer) {
            // Does nothing without a context; an answer that is not a WritingAnswer, or one with
            // empty text, clears the card content through setContentView(null).
            if (context == null) {
                return;
            }
            if (!(answer instanceof WritingAnswer)) {
                setContentView(null);
                return;
            }
            WritingAnswer writingAnswer = (WritingAnswer) answer;
            if (StringUtils.isEmpty(writingAnswer.getAnswer())) {
                setContentView(null);
                return;
            }
            TextView textView = QuestionViews.createTextView(context);
            textView.setText(writingAnswer.getAnswer());
            // Old text is removed first, so repeated calls keep a single text view.
            container.removeAllViews();
            container.addView(textView);
            setContentView(container);
        }
    }


}
