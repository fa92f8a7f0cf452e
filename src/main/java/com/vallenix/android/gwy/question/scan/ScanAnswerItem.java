/*
 * A list row for one answer-sheet slot that builds its input controls at run time and refreshes
 * them on each bind. For a choice answer it builds a grid of option buttons, for a blank-filling
 * answer one text field per blank, and for any other answer a single hint text. Every built view
 * is added both to contentContainer and to the Flow helper, which lays them out. The slot is kept
 * as the view's tag, so the click and text listeners read it when they fire and write edits back
 * into its answer. They then report the change through the Delegate, which must be set before bind
 * runs.
 */
package com.vallenix.android.gwy.question.scan;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.question.data.OptionType;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.view.OptionButton;
import com.vallenix.android.ui.RoundCornerShadowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AnswerSlot;
import unnamed.ArrayChecks;
import unnamed.ChoiceUtils;
import unnamed.CollectionUtils;
import unnamed.ColorResources;
import unnamed.DensityUtils2;
import unnamed.QuestionTypeUtils2;
import unnamed.TintUtils;

/**
 * Only the inflated layout is held in fields; the bound slot lives in the view tag, not in a
 * field.
 */
public class ScanAnswerItem extends FbFrameLayout {

    public TextView indexText;
    public Flow flow;
    public ConstraintLayout contentContainer;
    public Delegate delegate;

    public ScanAnswerItem(Context context) {
        super(context);
    }

    public ScanAnswerItem(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanAnswerItem(Context context,
                          AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        inflater.inflate(R.layout.view_scan_answer_item, this);

        indexText = findViewById(R.id.text_index);
        flow = findViewById(R.id.flow);

        contentContainer = findViewById(R.id.content_container);
    }

    /**
     * Judgement is tested before single choice, and any code that matches neither falls through to
     * MULTI.
     */
    public static OptionType optionTypeOf(int questionTypeCode) {
        return QuestionTypeUtils2.isJudgementType(questionTypeCode) ? OptionType.TRUE_OR_FALSE :
                QuestionTypeUtils2.isSingleChoiceType(questionTypeCode) ? OptionType.SINGLE :
                        OptionType.MULTI;
    }

    /**
     * Judgement options are labelled "true" for index 0 and "false" for any other index. Every
     * other type gets a letter counted from 'A', so index 2 gives "C".
     */
    public static String optionLabel(OptionType optionType, int index) {
        switch (optionType) {
            case TRUE_OR_FALSE:
                return index == 0 ? "true" : "false";
            default:
                return String.valueOf((char) ('A' + index));
        }
    }

    /**
     * The tag holds the slot so that listeners created in earlier binds read the slot that is
     * bound when they fire.
     */
    private void setData(AnswerSlot data) {
        setTag(data);
    }

    private AnswerSlot getData() {
        return (AnswerSlot) getTag();
    }

    /**
     * Each call removes the views built by the previous bind before building new ones. The row
     * number shown is one-based, so index 0 displays "1".
     */
    public void bind(AnswerSlot data) {
        clearViews();

        setData(data);

        int index = data.getIndex();

        indexText.setText(String.valueOf(index + 1));

        if (data.getAnswer() instanceof ChoiceAnswer) {
            bindChoice(data);
            updateItemStyle(index, data.getAnswer().isDone());
        } else if (data.getAnswer() instanceof BlankFillingAnswer) {
            bindBlankFilling(data);
            updateItemStyle(index, data.getAnswer().isDone());
        } else {
            // Unsupported answers are styled as done, so they never take the highlight used for
            // unanswered rows during submit.
            bindUnsupported(data);
            updateItemStyle(index, true);
        }
    }

    /**
     * An item gets the warning background only while the delegate reports submitting and the item
     * is not done; otherwise it is white. This dereferences delegate, so setDelegate must come
     * first.
     */
    public final void updateItemStyle(int index, boolean doneState) {
        RoundCornerShadowLayout root = findViewById(R.id.view_scan_answer_item);

        if (delegate.isSubmitting() && !doneState) {
            root.setBgColor(ColorResources.getColor(R.color.option_solution_bg_incorrect));
            root.setShadowWidth(1);
            root.setShadowColor(150492733);
        } else {
            root.setBgColor(ColorResources.getColor(R.color.fb_white));
            root.setShadowWidth(1);
            root.setShadowColor(ColorResources.getColor(R.color.fb_white));
        }
    }

    public final void bindBlankFilling(AnswerSlot data) {
        clearViews();

        // This must come after clearViews, because clearViews resets the wrap to 4; a wrap of 1
        // gives each blank its own row.
        flow.setMaxElementsWrap(1);

        String[] blanks = null;
        if (data.getAnswer() instanceof BlankFillingAnswer) {
            blanks = ((BlankFillingAnswer) data.getAnswer()).getBlanks();
        }

        // getStatus is used as the number of blanks. A stored array shorter than that count leaves
        // the extra fields empty; for example two stored blanks with status 3 fill fields 0 and 1
        // and leave field 2 as "".
        for (int i = 0; i < data.getStatus(); i++) {
            addBlankEditText(ArrayChecks.hasElements(blanks) && blanks.length > i ? blanks[i] : "", i);
        }
    }

    public final void addBlankEditText(String text, int index) {
        final EditText editText = new EditText(getContext());

        editText.setTextSize(17f);

        editText.setMinWidth(DensityUtils2.toPx(75f));

        // The field's colours follow focus: blue when focused, gray when not. While unfocused the
        // text is black.
        OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> {
            if (!(v instanceof EditText)) {
                return;
            }
            final int tintColor = ColorResources.getColor(hasFocus ? R.color.fb_blue : R.color.fb_gray);
            ((EditText) v).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ubb_input_icon, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                v.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TintUtils.setTint((TextView) v, ColorStateList.valueOf(tintColor));
            }
            ((EditText) v).setTextColor(hasFocus ? tintColor : ColorResources.getColor(R.color.fb_black));
        };

        // Calling the listener once by hand gives a new field its unfocused look before it ever
        // gains focus.
        onFocusChangeListener.onFocusChange(editText, false);

        editText.setOnFocusChangeListener(onFocusChangeListener);

        // The text is set before the watcher is attached, so filling in the stored value does not
        // count as a user edit.
        editText.setText(text);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                AnswerSlot data = getData();

                BlankFillingAnswer answer =
                        (BlankFillingAnswer) data.getAnswer();
                String[] blanks = answer.getBlanks();

                // The blanks array is grown to getStatus() entries when missing or short, copying
                // the old values and filling the rest with "". This lets blanks[index] be written
                // for any field shown.
                if (blanks == null || blanks.length < data.getStatus()) {
                    blanks = new String[data.getStatus()];
                    Arrays.fill(blanks, "");

                    if (answer.getBlanks() != null) {
                        for (int i = 0; i < answer.getBlanks().length; i++) {
                            blanks[i] = answer.getBlanks()[i];
                        }
                    }
                }

                // Input is trimmed before it is stored; the field itself keeps what was typed.
                blanks[index] = s.toString().trim();
                answer.setBlanks(blanks);
                data.setAnswer(answer);

                // The edit is reported on every text change, which marks the sheet as changed for
                // the hosting screen.
                delegate.onAnswerChanged();
            }
        });

        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils2.toPx(25f);
        layoutParams.rightMargin = DensityUtils2.toPx(25f);
        layoutParams.topMargin = DensityUtils2.toPx(15f);
        layoutParams.bottomMargin = DensityUtils2.toPx(15f);

        editText.setId(View.generateViewId());
        contentContainer.addView(editText, layoutParams);
        flow.addView(editText);
    }

    public final void bindChoice(AnswerSlot data) {
        clearViews();
        // getCount is passed as the question type code, so it decides whether buttons act as
        // multi-select or single-select.
        OptionType type = optionTypeOf(data.getCount());

        int optionCount = data.getStatus();

        // pad with empty views up to a multiple of four
        if (optionCount % 4 != 0) {
            // Rounds up to the next multiple of four so each Flow row of four is full; for example
            // status 5 gives (5+4)/4*4 = 8, adding three blank views. A status that is already a
            // multiple of four, including 0, is left as is.
            optionCount = (data.getStatus() + 4) / 4 * 4;
        }

        for (int i = 0; i < optionCount; i++) {
            View optionView;
            // Only the first getStatus() positions get real buttons, so the first Flow ids always
            // belong to buttons. The click handler relies on that order.
            if (i < data.getStatus()) {
                optionView = createOptionButton(data, type, flow, i);
            } else {
                optionView = new View(getContext());
            }

            int optionSize = DensityUtils2.toPx(68f);
            ConstraintLayout.LayoutParams layoutParams =
                    new ConstraintLayout.LayoutParams(optionSize, optionSize);
            optionView.setLayoutParams(layoutParams);
            optionView.setId(View.generateViewId());
            // A view must be a child of the ConstraintLayout before the Flow can reference it by
            // id; both steps use the id generated just above.
            contentContainer.addView(optionView);
            flow.addView(optionView);
        }
    }

    public final void bindUnsupported(AnswerSlot data) {
        clearViews();

        TextView textView = new TextView(getContext());
        textView.setTextSize(12f);
        // A single centered hint replaces the inputs for answer types this item cannot edit.
        textView.setText("暂不支持录入答案");
        textView.setTextColor(ColorResources.getColor(R.color.fb_hint));
        textView.setGravity(Gravity.CENTER);

        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        textView.setId(View.generateViewId());
        // Width 0 with the Flow lets the hint take the width the Flow gives it.
        contentContainer.addView(textView, layoutParams);

        flow.addView(textView);
    }

    public final void clearViews() {
        // Restores the four-per-row wrap used by choice grids; bindBlankFilling overrides it after
        // this call.
        flow.setMaxElementsWrap(4);

        // On first bind the Flow has no referenced ids yet, so there is nothing to remove.
        if (!ArrayChecks.hasElements(flow.getReferencedIds())) {
            return;
        }

        for (int childId : flow.getReferencedIds()) {
            View child = contentContainer.findViewById(childId);
            // Each view is removed from the Flow and from the container, so neither keeps a stale
            // reference after a rebind.
            flow.removeView(child);
            contentContainer.removeView(child);
        }
    }

    public final OptionButton createOptionButton(AnswerSlot data, OptionType optionType, Flow flow, int index) {
        OptionButton button = OptionButton.create(getContext(), optionType);

        // The stored choice is turned into option indexes, and the button starts selected when its
        // index is among them.
        boolean selected = CollectionUtils.contains(index, ChoiceUtils.toIndexes(((ChoiceAnswer) data.getAnswer()).getChoice()));

        button.render(optionLabel(optionType, index),
                selected ?
                        OptionButton.QuestionState.SELECT :
                        OptionButton.QuestionState.IDLE);

        button.setSelected(selected);
        button.setOnClickListener(v -> {
            // The clicked button's selection flips first, so the multi-select pass below reads the
            // new state.
            v.setSelected(!v.isSelected());

            AnswerSlot d = getData();

            ChoiceAnswer choiceAnswer = (ChoiceAnswer) d.getAnswer();
            List<Integer> choices = new ArrayList<>();

            ViewGroup container = (ViewGroup) v.getParent();

            // The loop visits the first getStatus() Flow ids, which are the real buttons in index
            // order.
            for (int i = 0; i < d.getStatus(); i++) {
                View button_ = container.findViewById(flow.getReferencedIds()[i]);

                switch (optionType) {
                    case MULTI:
                        // For multi-select each button keeps its own selection, and every selected
                        // index is collected in ascending order.
                        OptionButton button1 = (OptionButton) button_;
                        if (button1.isSelected()) {
                            choices.add(i);
                        }
                        button1.updateState(button1.isSelected() ?
                                OptionButton.QuestionState.SELECT :
                                OptionButton.QuestionState.IDLE);
                        break;
                    default:
                        // For single-select and judgement, only the clicked index ends up
                        // selected, even when it was already selected. A second tap therefore
                        // cannot clear the choice.
                        boolean selected_ = i == index;
                        button_.setSelected(selected_);
                        ((OptionButton) button_)
                                .updateState(selected_ ?
                                        OptionButton.QuestionState.SELECT :
                                        OptionButton.QuestionState.IDLE);
                        if (selected_) {
                            choices.add(i);
                        }
                }
            }

            // The whole choice is rebuilt from the collected indexes rather than patched, so the
            // answer always matches the buttons on screen.
            choiceAnswer.setChoice(ChoiceUtils.fromIndexes(CollectionUtils.toIntArray(choices)));
            delegate.onAnswerChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        button.setPadding(
                DensityUtils2.toPx(14f),
                DensityUtils2.toPx(14f),
                DensityUtils2.toPx(14f),
                DensityUtils2.toPx(14f)
        );

        return button;
    }

    public void setDelegate(Delegate d) {
        delegate = d;
    }

    /**
     * Callbacks to the screen hosting the rows: one is told about each edit, the other decides
     * whether unanswered rows are highlighted.
     */
    public interface Delegate {

        void onAnswerChanged();

        boolean isSubmitting();
    }
}
