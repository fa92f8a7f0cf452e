/*
 * Renders a matching question where an option is picked for each blank. prepareQuestion replaces
 * the question's materials with one placeholder and passes MatchContent's factory to bindQuestion,
 * so the material view is a MatchMaterialView. renderQuestion then adds the description panel and
 * an optional hint text, and MatchContent.bind adds one OptionPanel per blank. MatchContent keeps
 * the answer and a (row, column) selection in a ValueLiveData. The material view reports the
 * tapped cell, the panel for the selected column becomes active, and tapping an option writes it
 * into that cell, saves the answer and recomputes which options are still free. setEditable
 * decides whether taps change anything.
 */
package com.vallenix.android.question.common.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.business.question.data.accessory.kaoyan.MatchAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.kaoyan.MatchAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.question.common.view.match.MatchMaterialView;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.FlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.Callback;
import unnamed.DensityUtils2;
import unnamed.EmptyUtils;
import unnamed.ListUtils2;
import unnamed.MatchClickListener;
import unnamed.PanelBinder;
import unnamed.QuestionViews;
import unnamed.ViewUtils;
import unnamed.t70;
import unnamed.ValueLiveData;

public class MatchFragment extends BaseQuestionFragment {
    public MatchContent matchContent;
    public LinearLayout rootLayout;

    /**
     * Spacing values in pixels, converted once when the class loads.
     */
    public static final int smallPadding = DensityUtils2.dp2px(8.0F);
    public static final int mediumPadding = DensityUtils2.dp2px(12.0F);
    public static final int largePadding = DensityUtils2.dp2px(15.0F);
    public static final int sideMargin = DensityUtils2.dp2px(20.0F);

    /**
     * Accepts only type code 2053.
     */
    public static boolean isMatchType(Question question) {
        return question.getType() == 2053;
    }

    /**
     * Static accessor that showDataError uses to reach the root layout.
     */
    public static LinearLayout rootOf(MatchFragment fragment) {
        return fragment.rootLayout;
    }

    public static BaseQuestionFragment newInstance(long questionId, String tiCourse) {
        MatchFragment fragment = new MatchFragment();
        fragment.setArguments(createArgs(questionId, tiCourse));
        return fragment;
    }

    @Nullable
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        rootLayout = new LinearLayout(container.getContext());
        return rootLayout;
    }

    @Override
    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public void prepareQuestion(Question question) {
        // placeholder material for the match material view
        List<Material> fakeMaterials = new ArrayList<>();
        fakeMaterials.add(new Material());
        question.setMaterials(fakeMaterials);
        // MatchContent must exist before bindQuestion, because its factory's createView stores the
        // material view in it. setEditable has no effect until this line runs.
        matchContent = new MatchContent();
        super.bindQuestion(question, matchContent.createMaterialFactory());
    }

    @Override
    public void renderQuestion(LinearLayout layoutView, Question question, Answer answer) {
        // The mark processor's store is keyed by
        // QuestionDescPanel.getExerciseDescKey(question.id), which gives one key per question.
        UbbMarkProcessor ubbProcessor = new UbbMarkProcessor(getActivity(),
                new UbbMarkProcessor.StoredMarkStore(
                        QuestionDescPanel.getExerciseDescKey(question.id)
                ));

        QuestionDescPanel descPanel = new QuestionDescPanel(getContext());
        PanelBinder.from(MatchFragment.this).bind(descPanel, question);
        descPanel.setQuestion(question, ubbProcessor, QuestionViews.findScrollView(layoutView));
        ViewUtils.addMatchWrapContent(layoutView, descPanel);
        ViewUtils.setMargins(descPanel, sideMargin, largePadding, sideMargin, 0);

        // 问题描述显示
        LabelContentAccessory descAccessory = ListUtils2.findLabelContent(question.getAccessories(),
                "questionDesc");
        // The hint is added only when a "questionDesc" label accessory exists and its content has
        // text. It appears as 12sp hint-coloured UBB text with an 8dp-style small top margin.
        if (descAccessory != null && EmptyUtils.hasText(descAccessory.getContent())) {
            UbbView descView = new UbbView(layoutView.getContext());
            descView.setUbb(descAccessory.getContent());
            descView.setTextSize(DensityUtils2.sp2px(12.0F));
            descView.setTextColor(layoutView.getResources().getColor(R.color.fb_hint));
            ViewUtils.addWrapContent(layoutView, descView);
            ViewUtils.setMargins(descView, sideMargin, smallPadding, sideMargin, 0);
        }

        // Option panels are appended after the description views, so they sit below them.
        matchContent.bind(layoutView, question, answer);
    }

    @Override
    public void setEditable(boolean isEditable) {
        // matchContent stays null until prepareQuestion runs.
        if (matchContent != null) {
            matchContent.setEditable(isEditable);
        }
    }

    /**
     * State for one matching question. answer.getAnswers().get(column).get(row) holds the option
     * picked for each cell, and optionGroups and optionPanels are indexed by column. selection
     * holds the active (row, column) cell, with first as the row and second as the column.
     */
    public class MatchContent {
        public MatchMaterialView materialView;
        public MatchAccessory matchAccessory;
        public MatchAnswer answer;
        public boolean editable = true;
        public final List<List<MatchOption>> optionGroups = new ArrayList<>();
        public final List<OptionPanel> optionPanels = new ArrayList<>();
        public final ValueLiveData<Pair<Integer, Integer>> selection = new ValueLiveData<>();
        /**
         * Numerals used in panel labels. addOptionPanels reads index + 1, so labels start at one.
         */
        public final String[] numerals = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

        public QuestionViews.MaterialViewFactory createMaterialFactory() {
            return new QuestionViews.MaterialViewFactory() {
                @Override
                public View createView(Context context, Material material, UbbView.UbbViewDelegate processor) {
                    materialView = new MatchMaterialView(context);
                    // onRangeRemoved selects the tapped cell, but only while editable.
                    // onRangeInserted stores -1 in the current cell through onOptionSelected.
                    materialView.setListener(new MatchClickListener() {
                        @Override
                        public void onRangeRemoved(int selectedRow, int selectedColumn) {
                            if (!editable) {
                                return;
                            }
                            selection.updateValue(new Pair<>(selectedRow, selectedColumn));
                        }

                        @Override
                        public void onRangeInserted(int selectedRow, int selectedColumn) {
                            onOptionSelected(-1);
                        }
                    });
                    return materialView;
                }
            };
        }

        public final void bind(LinearLayout layoutView, Question question, Answer answer) {
            matchAccessory = (MatchAccessory) ListUtils2.findAccessory(
                    question.getAccessories(), 201
            );
            // A missing or invalid accessory shows an error text instead, and selection stays
            // unset, so later option taps return early in onOptionSelected.
            if (EmptyUtils.isEmpty(matchAccessory) || !matchAccessory.isValid()) {
                showDataError();
                return;
            }
            if (answer instanceof MatchAnswer) {
                this.answer = (MatchAnswer) answer;
            } else {
                // Without a stored MatchAnswer, an empty one is sized from the accessory's
                // material count and blank count.
                this.answer = MatchAnswer
                        .emptyMatchAnswer(matchAccessory.getMatchMaterialsCount(), matchAccessory.getMatchCount());
            }
            // The order matters. Option groups must exist before panels are built from
            // optionGroups.get(index), and both observers are attached before the initial
            // selection (0, 0) is set, so the first cell and first panel start active.
            buildOptionGroups();
            bindMaterialView();
            addOptionPanels(layoutView);
            selection.updateValue(new Pair<>(0, 0));
        }

        public final void bindMaterialView() {
            // Without a material view, only the option panels are bound.
            if (materialView == null) {
                return;
            }
            selection.observe(getViewLifecycleOwner(), materialView::updateSelected);
            materialView.setData(matchAccessory, answer);
        }

        public final void addOptionPanels(LinearLayout layoutView) {
            for (int index = 0; index < matchAccessory.getMatchCount(); index++) {
                // Labels appear only when there is more than one blank. For index 0 the label uses
                // numerals[1].
                if (matchAccessory.getMatchCount() > 1) {
                    TextView label = new TextView(layoutView.getContext());
                    label.setText(String.format("第%s空选项", numerals[index + 1]));
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils2.sp2px(12.0F));
                    label.setTextColor(layoutView.getResources().getColor(R.color.fb_hint));
                    ViewUtils.addWrapContent(layoutView, label);
                    ViewUtils.setMargins(label, sideMargin, smallPadding, sideMargin, 0);
                }
                OptionPanel optionPanel = new OptionPanel(
                        layoutView.getContext(),
                        this::onOptionSelected,
                        optionGroups.get(index)
                );
                ViewUtils.addMatchWrapContent(layoutView, optionPanel);
                ViewUtils.setMargins(optionPanel, sideMargin, largePadding, sideMargin, 0);
                optionPanels.add(optionPanel);
            }
            // On each selection change, only the panel whose index equals the selected column is
            // marked editable. For example, selection (2, 1) activates panel 1 and greys out
            // panels 0 and 2.
            selection.observe(getViewLifecycleOwner(), only -> {
                for (int j = 0; j < optionPanels.size(); j++) {
                    optionPanels.get(j).setOptions(optionGroups.get(j), only.second == j);
                }
            });
        }

        public final void showDataError() {
            TextView label = new TextView(rootOf(MatchFragment.this).getContext());
            label.setText("匹配题数据异常");
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils2.sp2px(15.0F));
            label.setTextColor(rootOf(MatchFragment.this).getResources().getColor(R.color.fb_hint));
            ViewUtils.addWrapContent(rootOf(MatchFragment.this), label);
            ViewUtils.setMargins(label, sideMargin, largePadding, sideMargin, 0);
        }

        public void setEditable(boolean isEditable) {
            this.editable = isEditable;
        }

        public final void buildOptionGroups() {
            // The groups are rebuilt from scratch from the current answer every time.
            optionGroups.clear();
            for (int index = 0; index < matchAccessory.getMatchCount(); index++) {
                List<String> optionStrings = matchAccessory.getMatchOptions(index);
                List<MatchOption> options = new ArrayList<>();
                for (int i = 0; i < optionStrings.size(); i++) {
                    // An option is enabled only when answer.findOptionUsed returns false for its
                    // column index and position. Taken options are therefore shown disabled.
                    options.add(new MatchOption(
                            optionStrings.get(i),
                            !answer.findOptionUsed(index, i)
                    ));
                }
                optionGroups.add(options);
            }
        }

        /**
         * Receives the tapped option position, or -1 from the material view. The cell is written
         * first, then the whole answer is saved through exerciseHost, the option groups are
         * rebuilt from it, and finally the material view and every panel are refreshed. For
         * example, with selection (0, 1) and option 2 tapped, column 1 row 0 becomes 2.
         */
        public final void onOptionSelected(int option) {
            if (!editable) {
                return;
            }
            Pair<Integer, Integer> value = this.selection.getValue();
            if (value == null) {
                return;
            }
            List<MatchAnswer.MatchItem> inputs = answer.getAnswers().get(value.second);
            inputs.get(value.first).setAnswer(option);
            MatchFragment.this.exerciseHost.saveAnswer(questionId, answer);
            buildOptionGroups();
            if (materialView != null) {
                materialView.refreshAnswer(answer);
            }
            // updateOptions keeps each panel's current active state, unlike setOptions in the
            // selection observer.
            if (EmptyUtils.isNotEmpty(optionPanels)) {
                for (int index = 0; index < optionPanels.size(); ++index) {
                    optionPanels.get(index).updateOptions(optionGroups.get(index));
                }
            }
        }
    }

    /**
     * One option label plus whether it may still be picked.
     */
    public static class MatchOption {
        public String text;
        public boolean enabled;

        public MatchOption(String text, boolean enabled) {
            this.text = text;
            this.enabled = enabled;
        }

        public String getText() {
            return text;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * A flow of option chips for one column. editable marks whether this is the active column, and
     * it controls both clicks and styling.
     */
    public static class OptionPanel extends FlowLayout<MatchOption> {
        public final Callback<Integer> selectListener;
        public final int optionWidth;
        public OptionAdapter adapter;
        public boolean editable = true;

        public OptionPanel(Context context, Callback<Integer> selectListener, List<MatchOption> initOptions) {
            super(context);
            // Minimum chip width that fits three chips per row after 60dp of margins. For example,
            // if t70.b() gives 1080 and 60dp is 180 px, 900 px remain, so each chip is at least
            // 300 px wide.
            optionWidth = (t70.b() - DensityUtils2.dp2px(60.0F)) / 3;
            this.selectListener = selectListener;
            bindOptions(initOptions);
        }

        @Override
        public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
            super.init(context, inflater, attrs);
            setItemSpacing(DensityUtils2.dp2px(10.0F));
            setLineSpacing(DensityUtils2.dp2px(12.0F));
        }

        @Override
        public FlowLayout<MatchOption>.Adapter createAdapter(MatchOption[] data) {
            adapter = new OptionAdapter(data);
            return adapter;
        }

        public void updateOptions(List<MatchOption> options) {
            adapter.refreshItems(options);
        }

        public void setOptions(List<MatchOption> options, boolean editable) {
            this.editable = editable;
            adapter.refreshItems(options);
        }

        /**
         * refreshItems indexes the adapter's views by position, so createAdapter and getView must
         * have run for every option before it is called. That is why setItems runs first.
         */
        public void bindOptions(List<MatchOption> options) {
            setItems(options.toArray(new MatchOption[0]));
            adapter.refreshItems(options);
        }

        public class OptionAdapter extends FlowLayout<MatchOption>.Adapter {
            public final List<TextView> views = new ArrayList<>();

            public OptionAdapter(MatchOption[] data) {
                super(data);
            }

            @Override
            public CharSequence getItemText(MatchOption item) {
                return item.getText();
            }

            /**
             * Restyles the existing chips in place without rebuilding them. newDataList must not
             * be longer than views.
             */
            public void refreshItems(List<MatchOption> newDataList) {
                for (int i = 0; i < newDataList.size(); i++) {
                    TextView textView = views.get(i);
                    MatchOption option = newDataList.get(i);

                    //focus color
                    int textColor = editable ? getResources().getColor(R.color.question_match_option_text_color) :
                            getResources().getColor(R.color.question_match_option_item_not_selected_text_color);
                    textView.setTextColor(textColor);
                    // focus bg
                    int bgResId = editable ? R.drawable.question_match_option_item_bg :
                            R.drawable.question_match_option_item_bg_not_selected;
                    textView.setBackgroundResource(bgResId);

                    // In the active panel, used options are disabled and faded to 40% opacity.
                    // Inactive panels show every chip at full opacity, and their clicks are
                    // ignored in getView's listener.
                    if (editable) {
                        textView.setEnabled(option.isEnabled());
                        textView.setAlpha(option.isEnabled() ? 1f : 0.4f);
                    } else {
                        textView.setAlpha(1f);
                    }
                }
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MatchOption item = (MatchOption) getItem(position);
                // A fresh chip is built on every call and appended to views.
                TextView textView = new TextView(getContext());
                textView.setTextSize(13f);
                textView.setText(getItemText(item));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setGravity(Gravity.CENTER);
                textView.setMinWidth(optionWidth);
                textView.setPadding(mediumPadding, smallPadding, mediumPadding, smallPadding);
                // While the panel is active, a tap sends the chip's position to selectListener,
                // which is onOptionSelected. The click is tracked either way.
                textView.setOnClickListener((View view) -> {
                    if (editable) {
                        selectListener.accept(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                // The line count is only known after layout, so it is checked 10 ms later. Text
                // that wraps onto several lines is then aligned to the start instead of centred.
                textView.postDelayed(() -> {
                    if (textView.getLineCount() > 1) {
                        textView.setGravity(Gravity.START);
                    }
                }, 10);
                views.add(textView);
                return textView;
            }
        }
    }
}
