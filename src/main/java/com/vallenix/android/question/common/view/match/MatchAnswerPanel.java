/*
 * Lays out one row of a match question as answer slots with an "add" icon between each pair, in a
 * flow layout. A caller first runs setup to supply the display mode, question data and click
 * listener, then calls updateAnswers with the row index, the current (row, slot) selection and the
 * chosen items. On the first valid call, setItems is given placeholder items and createAdapter
 * stores the adapter. Later calls only rebind the existing slot views. The adapter keeps one
 * binding per answer slot, in the order getView created them, and bindItem styles each slot for
 * the current mode.
 */
package com.vallenix.android.question.common.view.match;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.vallenix.android.business.question.data.accessory.kaoyan.MatchAccessory;
import com.vallenix.android.business.question.data.answer.kaoyan.MatchAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.databinding.QuestionMatchAnswerItemBinding;
import com.vallenix.android.ui.FlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils2;
import unnamed.MatchClickListener;
import unnamed.ScreenUtils;
import unnamed.StringUtils;

public class MatchAnswerPanel extends FlowLayout<MatchAnswer.MatchItem> {
    public MatchAnswerType answerType;
    public MatchAccessory accessory;
    public MatchClickListener listener;
    /**
     * Row index of this panel, compared with selected.first and passed first to both listener
     * callbacks.
     */
    public int position;
    /**
     * Pair of (row, slot index) for the current selection; both parts are unboxed when compared,
     * so it needs non-null parts once views exist.
     */
    public Pair<Integer, Integer> selected;

    public AnswerAdapter adapter;

    public MatchAnswerPanel(Context context) {
        super(context);
    }

    public MatchAnswerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchAnswerPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // Keeps an 8dp gap between neighbouring slots and icons and between wrapped lines.
        setHorizontalSpacing(DensityUtils2.dp2px(8f));
        setVerticalSpacing(DensityUtils2.dp2px(8f));
    }

    @Override
    public FlowLayout<MatchAnswer.MatchItem>.Adapter createAdapter(MatchAnswer.MatchItem[] datas) {
        // Stored so that updateAnswers can call bindAll on it after setItems.
        this.adapter = new AnswerAdapter(datas);
        return adapter;
    }

    public void setup(MatchAnswerType answerType,
                      MatchAccessory accessory,
                      MatchClickListener listener) {
        this.answerType = answerType;
        this.accessory = accessory;
        this.listener = listener;
    }

    public void updateAnswers(int position,
                              Pair<Integer, Integer> selected,
                              List<MatchAnswer.MatchItem> items) {
        // Without setup nothing can be drawn, so the call is ignored entirely.
        if (answerType == null || accessory == null) {
            return;
        }
        // Position and selection are stored before the data checks, so they still change when a
        // check below returns early.
        this.position = position;
        this.selected = selected;
        if (StringUtils.isEmptyObject(accessory) || StringUtils.isEmptyList(items)) {
            return;
        }
        if (!accessory.isValid()) {
            return;
        }

        // Slots are built only while no adapter exists; later calls just rebind the existing views
        // with the new items.
        if (adapter == null) {
            // answer slots alternate with the "add" icons between them
            List<MatchAnswer.MatchItem> matchItems = new ArrayList<>();
            // For 3 options this adds 5 placeholders: slots at 0, 2 and 4, with icons at 1 and 3.
            for (int i = 0; i < accessory.getMatchCount() * 2 - 1; i++) {
                matchItems.add(MatchAnswer.MatchItem.empty());
            }
            setItems(matchItems.toArray(new MatchAnswer.MatchItem[0]));
        }
        // Runs on every valid call, including the first, once the new views have been created.
        adapter.bindAll(items);
    }

    public class AnswerAdapter extends FlowLayout<MatchAnswer.MatchItem>.Adapter {
        public final List<QuestionMatchAnswerItemBinding> bindings = new ArrayList<>();
        /**
         * Evaluated when the adapter is constructed, so accessory must already be set. One option
         * gives a fixed 80dp; otherwise two slots share the screen width left after 101dp, for
         * example (1080 - 303) / 2 = 388px at density 3.
         */
        public final int itemWidth = accessory.getMatchCount() == 1
                ? DensityUtils2.dp2px(80f)
                : (ScreenUtils.getScreenWidth() - DensityUtils2.dp2px(101f)) / 2;

        public AnswerAdapter(MatchAnswer.MatchItem[] datas) {
            super(datas);
        }

        /**
         * items needs at least as many entries as there are bindings, because item i goes to slot
         * i.
         */
        public void bindAll(List<MatchAnswer.MatchItem> items) {
            for (int i = 0; i < bindings.size(); i++) {
                bindItem(bindings.get(i), i, items.get(i));
            }
        }

        @Override
        public CharSequence getItemText(MatchAnswer.MatchItem data) {
            // Returns empty because getView builds every child itself.
            return "";
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Even positions are answer slots and odd ones are icons; position / 2 turns 0, 2, 4
            // into slot indexes 0, 1, 2.
            if (position % 2 == 0) {
                QuestionMatchAnswerItemBinding binding = QuestionMatchAnswerItemBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
                binding.answerText.setMinWidth(itemWidth);
                binding.answerText.setTypeface(Typeface.DEFAULT_BOLD);
                binding.answerText.setGravity(Gravity.CENTER);
                binding.answerText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Posted instead of run inline, so the line count is read later on the UI
                        // thread; text that wraps is start-aligned and single-line text stays
                        // centred.
                        binding.answerText.postDelayed(() -> {
                            binding.answerText.setGravity(binding.answerText.getLineCount() > 1
                                    ? Gravity.START
                                    : Gravity.CENTER);
                        }, 0);
                    }
                });
                if (listener != null) {
                    // Tapping the slot reports onRangeRemoved for this row and slot, and tapping
                    // its delete icon reports onRangeInserted.
                    binding.getRoot().setOnClickListener(v -> {
                        listener.onRangeRemoved(MatchAnswerPanel.this.position, position / 2);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    binding.deleteIcon.setOnClickListener(v -> {
                        listener.onRangeInserted(MatchAnswerPanel.this.position, position / 2);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
                // bindAll relies on this list order to match slot order.
                bindings.add(binding);
                return binding.getRoot();
            } else {
                ImageView addIcon = new ImageView(getContext());
                // The icon's selected state is set only when the view is created; bindAll does not
                // update it.
                addIcon.setSelected(MatchAnswerPanel.this.position == selected.first);
                int padding = DensityUtils2.dp2px(15f);
                addIcon.setPadding(0, padding, 0, padding);
                addIcon.setImageResource(R.drawable.question_match_answer_add);
                return addIcon;
            }
        }

        public final void bindItem(QuestionMatchAnswerItemBinding binding,
                                   int optionIndex,
                                   MatchAnswer.MatchItem item) {
            // Text and background depend only on whether the option for this slot is empty; the
            // mode switch below may override them.
            String option = accessory.getOption(optionIndex, item.getAnswer());
            binding.answerText.setTextColor(ContextCompat.getColor(getContext(), R.color.question_match_answer_text_color));
            binding.answerText.setBackgroundResource(StringUtils.isEmpty(option)
                            ? R.drawable.question_match_answer_bg_empty
                            : R.drawable.question_match_answer_bg_not_empty);
            binding.answerText.setText(option);

            switch (answerType) {
                case ANSWER:
                    // A slot is highlighted, and its delete icon shown, only when this row and
                    // this slot are both the selected ones; the icon also needs a non-empty
                    // option.
                    boolean recordSelected = selected.first == MatchAnswerPanel.this.position;
                    boolean answerSelected = selected.second == optionIndex;
                    binding.answerText.setSelected(recordSelected && answerSelected);
                    binding.deleteIcon.setVisibility(
                            StringUtils.isNotEmptyText(option) && recordSelected && answerSelected
                                    ? View.VISIBLE
                                    : View.GONE
                    );
                    break;
                case SOLUTION:
                    if (StringUtils.isNotEmptyText(option)) {
                        // Filled slots get the right background when status is 1 and the wrong one
                        // otherwise; empty slots keep the empty background.
                        binding.answerText.setBackgroundResource(item.getStatus() == 1
                                ? R.drawable.question_match_answer_right_bg
                                : R.drawable.question_match_answer_wrong_bg);
                    }
                    binding.answerText.setTextColor(getResources().getColor(R.color.question_match_answer_solution_text_color));
                    break;
                // CORRECT_ANSWER and any other mode keep the base styling set above.
                default:
                    break;
            }
        }
    }
}
