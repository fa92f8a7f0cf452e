/*
 * Shows a fill-in-the-blank question whose blanks are filled by tapping option buttons rather than
 * by typing. The fragment supplies a material view factory that builds the question's UbbView and
 * binds it to a BlankController. renderContent then adds a description panel and a flow layout of
 * option buttons below it. The controller keeps the chosen text for each blank index, draws that
 * text into the blanks, moves focus from blank to blank and highlights the option that matches the
 * focused blank. restoreAnswer and renderOptions read the controller's ubbView without checking
 * it, so the factory's createView must have bound it before they run.
 */
package com.vallenix.android.question.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.OptionAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.utils.KaoyanQuestionUtils;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.render.inputrenders.BlankStyle;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Callback;
import unnamed.DensityUtils2;
import unnamed.ListUtils2;
import unnamed.MaterialViewFactoryDefaults;
import unnamed.PanelBinder;
import unnamed.QuestionElementContent;
import unnamed.QuestionTypeUtils2;
import unnamed.QuestionViews;
import unnamed.ScreenUtils;
import unnamed.StringUtils;
import unnamed.BaseTagElement;
import unnamed.ViewUtils;

/**
 * 考研填空题答题区
 */
public class KaoyanBlankFragment extends BaseQuestionFragment {

    /* ==================== Constants ==================== */
    public static final int PADDING_TINY = DensityUtils2.dp2px(8.0F);
    public static final int PADDING_SMALL = DensityUtils2.dp2px(12.0F);
    public static final int PADDING_MEDIUM = DensityUtils2.dp2px(15.0F);
    public static final int PADDING_LARGE = DensityUtils2.dp2px(20.0F);

    /**
     * Root created in createView; getContentLayout returns this same layout.
     */
    public LinearLayout rootLayout;
    public BlankController blankController;

    /**
     * True only for the two question type codes checked here; question must be non-null.
     */
    public static boolean isBlankQuestion(final Question question) {
        final int type = question.getType();
        return type == 2054
                || type == 2055;
    }

    /**
     * Arguments are built by BaseQuestionFragment.createArguments from the sheet id and the course
     * prefix.
     */
    public static KaoyanBlankFragment newInstance(long sheetId, String coursePrefix) {
        KaoyanBlankFragment fragment = new KaoyanBlankFragment();
        fragment.setArguments(BaseQuestionFragment.createArguments(sheetId, coursePrefix));
        return fragment;
    }

    @Override
    @Nullable
    public View createView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The container's context is used, so container must be non-null here even though it is
        // annotated nullable. The controller is also created here, so it exists only once the view
        // has been created.
        rootLayout = new LinearLayout(container.getContext());
        blankController = new BlankController();
        return rootLayout;
    }

    @Override
    public LinearLayout getContentLayout() {
        return rootLayout;
    }

    @Override
    public void loadQuestion(Question question) {
        // Replaces any material with a new empty Material; the factory from createBlankRenderer
        // builds the blank text from the question itself and does not read the material.
        question.setMaterial(new Material());
        super.showQuestion(question, blankController.createBlankRenderer(question));
    }

    @Override
    public void renderContent(LinearLayout contentLayout, Question question, Answer answer) {
        // The mark processor's store is keyed by the question id through getExerciseDescKey.
        UbbMarkProcessor tagHandler = new UbbMarkProcessor(getActivity(),
                new UbbMarkProcessor.StoredMarkStore(QuestionDescPanel.getExerciseDescKey(question.id)));
        QuestionDescPanel questionDescPanel = new QuestionDescPanel(getContext());
        questionDescPanel.getUbbView().setTextSize(DensityUtils2.sp2px(17.0F));
        questionDescPanel.getUbbView().setTextColor(getResources().getColor(R.color.fb_black));
        questionDescPanel.getUbbView().setLineSpacing(DensityUtils2.dp2px(2.0F));
        PanelBinder.from(this).bind(questionDescPanel, question);
        questionDescPanel.setDesc(
                QuestionTypeUtils2.getQuestionTypeName(question.type),
                KaoyanQuestionUtils.getQuestionHint(question),
                tagHandler,
                QuestionViews.findScrollView(contentLayout)
        );
        ViewUtils.addMatchWrapContent(contentLayout, questionDescPanel);
        ViewUtils.setMargins(questionDescPanel, PADDING_LARGE, PADDING_MEDIUM, PADDING_LARGE, 0);

        FbFlowLayout flowLayout = new FbFlowLayout(contentLayout.getContext());
        ViewUtils.addMatchWrapContent(contentLayout, flowLayout);
        ViewUtils.setMargins(flowLayout, PADDING_LARGE, PADDING_LARGE, PADDING_LARGE, 0);
        // The controller needs this flow layout before renderOptions or any refresh that
        // highlights options runs.
        blankController.flowLayout = flowLayout;

        // Options come from the accessory with type 101. With no such accessory or an empty option
        // list the method stops here, which leaves the flow layout empty and the saved answer
        // unrestored.
        OptionAccessory accessory = (OptionAccessory) ListUtils2.findAccessory(question.getAccessories(), 101);
        if (accessory == null || StringUtils.isEmptyArray(accessory.getOptions())) {
            return;
        }

        // Saved answers go into the controller's map and blanks before the options are built, so
        // the initial focus search in renderOptions skips blanks that already have text.
        if (answer instanceof BlankFillingAnswer) {
            blankController.restoreAnswer((BlankFillingAnswer) answer);
        }

        // Each option tap that fills a blank sends the rebuilt answer for this question id to the
        // question manager.
        blankController.renderOptions(contentLayout.getContext(),
                Arrays.asList(accessory.getOptions()),
                blankAnswer -> questionManager.updateAnswer(question.id, blankAnswer));
    }

    @Override
    public void onEditableChanged(boolean editable) {
        // The controller is created in createView, so a call that arrives before then is dropped.
        if(blankController!=null){
            blankController.setEditable(editable);
        }
    }

    /**
     * 空格管理器，管理空格的创建、选中关联与答案记录
     */
    public class BlankController {

        public FbFlowLayout flowLayout;
        public UbbView ubbView;
        /**
         * Chosen option text keyed by blank index; only non-negative indices are ever stored, and
         * buildAnswer turns this map into an array.
         */
        public final Map<Integer, String> answers = new HashMap<>();
        /**
         * Blank that the next option tap fills; null until a blank is focused, and cleared by
         * refreshBlanks(null).
         */
        public QuestionElementContent focusedBlank;
        //是否支持编辑
        public boolean editable=true;

        /**
         * While not editable, every element click is consumed and nothing changes. Clicks on
         * elements that are not blanks return false so they are left to other handling. A blank
         * click focuses that blank, redraws all blanks from the answer map and highlights its
         * option.
         */
        public void bindUbbView(UbbView ubbView) {
            this.ubbView = ubbView;
            this.ubbView.setElementClickListener((element, top, left) -> {
                // 不可编辑时不处理点击事件
                if(!editable){
                    return true;
                }
                if (!(element.getContent() instanceof QuestionElementContent)) {
                    return false;
                }
                refreshBlanks((QuestionElementContent) element.getContent());
                ubbView.requestLayout();
                ubbView.postInvalidate();
                return true;
            });
        }

        /**
         * 为flowLayout中的每一个option赋予行为逻辑
         */
        public void renderOptions(Context context, List<String> options, Callback<BlankFillingAnswer> onChange) {
            flowLayout.setHorizontalSpacing(DensityUtils2.dp2px(10.0F));
            flowLayout.setVerticalSpacing(PADDING_SMALL);
            // Existing buttons are removed first, so calling this again rebuilds the options
            // instead of adding duplicates.
            flowLayout.removeAllViews();
            // Minimum option width: a third of the screen width minus padding
            int itemWidth = ScreenUtils.getScreenWidth() / 3 - PADDING_LARGE;
            for (String option : options) {
                RoundCornerButton button = new RoundCornerButton(context);
                flowLayout.addView(button);
                button.setText(option);
                button.setGravity(Gravity.CENTER);
                button.setMinimumWidth(itemWidth);
                button.setTypeface(Typeface.DEFAULT_BOLD);
                button.setPadding(PADDING_SMALL, PADDING_TINY, PADDING_SMALL, PADDING_TINY);
                button.setBgColor(getResources().getColor(R.color.question_match_option_item_bg));
                button.setStrokeWidth(DensityUtils2.dp2px(1.0F));
                button.setCornerRadius(PADDING_SMALL);
                button.setTextColor(getResources().getColor(R.color.question_match_option_text_color));
                button.setOnClickListener(v -> {
                    // When not editable the tap is only tracked; no answer changes.
                    if(!editable){
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // An answer is stored only when a focused blank with a non-negative index
                    // exists. The whole map is then rebuilt into a BlankFillingAnswer for the
                    // callback, and the option text is shown in the blank.
                    if (focusedBlank != null && focusedBlank.getBlankInfo() != null
                            && focusedBlank.getBlankInfo().getIndex() >= 0) {
                        answers.put(focusedBlank.getBlankInfo().getIndex(), option);
                        if (onChange != null) {
                            onChange.accept(buildAnswer(answers));
                        }
                        focusedBlank.setDescription(option);
                    }
                    // focusBlank moves focus to the blank after the one passed, so filling a blank
                    // hands focus to the next one; with no focused blank, the first blank gets
                    // focus.
                    focusBlank(focusedBlank);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            // 初始化：所有选项均为非选中态
            highlightOption(flowLayout, null);
            // blank trails one step behind the loop so that focusBlank, which focuses the blank
            // after its argument, lands on the first blank with no text. For blanks A (filled) and
            // B (empty) the loop keeps A, then calls focusBlank(A), which focuses B. If the first
            // blank is empty, null is passed and the first blank is focused. If every blank has
            // text, focus is left unchanged.
            QuestionElementContent blank = null;
            // 默认选中第一个未作答的空格
            for (BaseTagElement element : ubbView.findElements("input")) {
                if (!(element instanceof QuestionElementContent)) {
                    continue;
                }
                if (TextUtils.isEmpty(element.getDescription())) {
                    focusBlank(blank);
                    highlightOption(flowLayout, null);
                    break;
                }
                blank = (QuestionElementContent) element;
            }
        }

        /**
         * 恢复答案
         */
        public void restoreAnswer(BlankFillingAnswer answer) {
            // Only non-empty entries are copied, keyed by array position, so empty slots stay
            // absent from the map; entries already in the map are kept unless overwritten.
            if (answer != null && StringUtils.isNotEmptyArray(answer.getBlanks())) {
                final String[] blanks = answer.getBlanks();
                for (int i = 0; i < blanks.length; i++) {
                    if (!TextUtils.isEmpty(blanks[i])) {
                        answers.put(i, blanks[i]);
                    }
                }
            }
            // Writes the stored texts into the blanks, sets every blank idle and clears
            // focusedBlank, then forces a relayout and redraw.
            refreshBlanks(null);
            ubbView.requestLayout();
            ubbView.postInvalidate();
        }

        /**
         * Focuses the blank that follows el, not el itself. The loop sets each blank idle, and
         * once it passes el it clears el, so the next blank gets FOCUS and becomes focusedBlank.
         * With el null, the first blank is focused and the rest are set idle. If el is the last
         * blank, every blank ends idle and focusedBlank keeps its old value. The option matching
         * the focused blank's stored answer is then highlighted.
         */
        public final void focusBlank(QuestionElementContent el) {
            if (ubbView == null) {
                return;
            }
            List<BaseTagElement> list = ubbView.findElements("input");
            if (StringUtils.isEmptyList(list)) {
                return;
            }
            for (BaseTagElement element : list) {
                if (!(element instanceof QuestionElementContent)) {
                    continue;
                }
                if (el == null) {
                    el = (QuestionElementContent) element;
                    el.setBlankStyle(BlankStyle.FOCUS);
                    focusedBlank = el;
                } else {
                    el = el == (QuestionElementContent) element ? null : el;
                    ((QuestionElementContent) element).setBlankStyle(BlankStyle.IDLE);
                }
            }
            if (focusedBlank.getBlankInfo() != null) {
                highlightOption(flowLayout, answers.get(focusedBlank.getBlankInfo().getIndex()));
            }
            ubbView.requestLayout();
            ubbView.postInvalidate();
        }

        /**
         * Builds the material view: a scroll container holding a UbbView styled like the
         * description. The UbbView is bound to this controller before the question's UBB text is
         * set on it, so the click listener and the ubbView field are already in place.
         */
        public QuestionViews.MaterialViewFactory createBlankRenderer(Question question) {
            return new QuestionViews.MaterialViewFactory() {
                @Override
                public View createView(Context context, Material material, UbbView.Processor processor) {
                    QuestionViews.DefaultContentContainer container = new QuestionViews.DefaultContentContainer(context);
                    UbbView ubbView = QuestionViews.createUbbView(context);
                    ViewUtils.addMatchWrapContent(container.getContentLayout(), ubbView);
                    ViewUtils.setMargins(ubbView, PADDING_LARGE, PADDING_LARGE, PADDING_LARGE, DensityUtils2.dp2px(40.0F));
                    ubbView.setTextSize(DensityUtils2.sp2px(17.0F));
                    ubbView.setTextColor(getResources().getColor(R.color.fb_black));
                    ubbView.setLineSpacing(DensityUtils2.dp2px(2.0F));
                    ubbView.setScrollView(container.getScrollView());
                    bindUbbView(ubbView);
                    KaoyanQuestionUtils.setQuestionUbb(ubbView, question);
                    return container.getRootView();
                }

                @Override
                public UbbView.Processor createProcessor(Activity a, Question q, Material m) {
                    return MaterialViewFactoryDefaults.createProcessor(this, a, q, m);
                }
            };
        }

        /**
         * The array length is one more than the larger of the highest index and size - 1, so
         * unanswered gaps stay null. For {0: "a", 3: "b"} the length is 4 and the blanks are [a,
         * null, null, b]; an empty map gives an empty array.
         */
        public final BlankFillingAnswer buildAnswer(Map<Integer, String> answers) {
            int length = answers.size() - 1;
            for (Integer index : answers.keySet()) {
                length = Math.max(index, length);
            }
            length++;
            String[] array = new String[length];
            for (Map.Entry<Integer, String> entry : answers.entrySet()) {
                int index = entry.getKey();
                String answer = entry.getValue();
                array[index] = answer;
            }
            BlankFillingAnswer answer = new BlankFillingAnswer();
            answer.setBlanks(array);
            return answer;
        }

        /**
         * 刷新空格的样式、内容、描述
         */
        public final void refreshBlanks(QuestionElementContent selectedBlank) {
            // Only blanks whose info has input type 2 and a non-negative index are restyled and
            // given text; a blank with no stored answer gets a null description.
            for (BaseTagElement element : ubbView.findElements("input")) {
                if (!(element instanceof QuestionElementContent)) {
                    continue;
                }
                QuestionElementContent blank = (QuestionElementContent) element;
                if (blank.getBlankInfo() != null &&
                        blank.getBlankInfo().getInputType() == 2 &&
                        blank.getBlankInfo().getIndex() >= 0) {
                    blank.setBlankStyle(selectedBlank == element ? BlankStyle.FOCUS : BlankStyle.IDLE);
                    element.setDescription(answers.get(blank.getBlankInfo().getIndex()));
                }
            }
            // focusedBlank is set even when selectedBlank is null or was skipped above, so a null
            // argument clears focus and leaves the option highlights as they were.
            focusedBlank = selectedBlank;
            if (selectedBlank != null && selectedBlank.getBlankInfo() != null) {
                highlightOption(flowLayout, answers.get(selectedBlank.getBlankInfo().getIndex()));
            }
        }

        /**
         * Set the editable property of the blank renderer
         */
        public void setEditable(boolean editable){
            // The flag is read on each click, so it takes effect without rebuilding any views.
            this.editable = editable;
        }

        /**
         * 将text对应的option高亮显示，text匹配不上任何option则这一项留空即可
         */
        public final void highlightOption(FbFlowLayout flowLayout, String text) {
            // Every child is cast to RoundCornerButton, so the flow layout must hold only the
            // buttons from renderOptions. A null text matches no button, which returns every
            // stroke to the unselected colour; only a button whose text equals the given text gets
            // the selected stroke.
            for (int i = 0; i < flowLayout.getChildCount(); ++i) {
                RoundCornerButton button = (RoundCornerButton) flowLayout.getChildAt(i);
                final boolean isSelected = TextUtils.equals(button.getText().toString(), text);
                button.setStrokeColor(getResources().getColor(isSelected
                        ? R.color.question_match_answer_item_empty_stroke_selected
                        : R.color.question_match_option_item_stroke));
            }
        }
    }

}
