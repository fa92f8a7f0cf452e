/*
 * Builds vertical lists of answer options for single-choice, multiple-choice and true/false
 * questions. It works in two modes: answering, where clicks and long clicks move each option
 * between IDLE, SELECT and EXCLUDE, and solution, where each option shows how the user's answer
 * compares with the correct one. createPanel picks the subclass from the question type, and
 * callers then call renderOptions or renderSolution, which rebuild every child view. The
 * questionStates array, indexed by option position, is shared between rendering and the item
 * listeners. Each change is pushed out through the choice and state listeners, and getChoices
 * reads the selected indexes back from that array.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.OptionType;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.view.OptionButton.QuestionState;
import com.vallenix.android.question.common.view.OptionButton.SolutionState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ChoiceUtils;
import unnamed.QuestionTypeChecker;
import unnamed.ObjectUtils;

public abstract class OptionPanel extends FbLinearLayout {

    /**
     * Told the new choice indexes, or null when none, whenever a click or long click adds or
     * removes a SELECT.
     */
    public OnChoiceChangedListener choiceChangedListener;
    /**
     * One entry per option position, where a null entry counts as IDLE. When a caller passes its
     * own states to renderOptions, this field holds that same array, so clicks change the caller's
     * array too.
     */
    public QuestionState[] questionStates;
    /**
     * Receives the whole state array after every click or long click, including changes that only
     * move an option into or out of EXCLUDE.
     */
    public OnStatesChangeListener stateChangeListener;

    public OptionPanel(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public static OptionType resolveOptionType( int questionType) {
        return getOptionType(questionType);
    }

    /**
     * Returns null for a type that is none of the three, unlike getOptionType, which falls back to
     * SINGLE, so callers must handle the null.
     */
    public static com.vallenix.android.question.common.view.OptionPanel createPanel(Context context, int questionType) {
        if (QuestionTypeChecker.isSingle( questionType)) {
            return new SingleOptionNormalPanel(context);
        } else if (QuestionTypeChecker.isMulti( questionType)) {
            return new MultiOptionPanel(context);
        } else if (QuestionTypeChecker.isTrueFalse( questionType)) {
            return new TrueFalseOptionPanel(context);
        }
        return null;
    }

    /**
     * Treats a null or empty array and a null entry alike as IDLE. When the array is non-empty,
     * index must be below its length.
     */
    public static QuestionState getQuestionState(QuestionState[] questionStates, int index) {
        QuestionState questionState;
        if (CollectionUtils.isEmpty(questionStates)) {
            questionState = QuestionState.IDLE;
        } else {
            questionState = questionStates[index] == null ? QuestionState.IDLE : questionStates[index];
        }
        return questionState;
    }

    /**
     * Decides how one option is shown in solution mode from whether index is among the user's
     * parsed choices and among the correct ones. correctAnswer must not be null, while a null
     * answer means nothing was chosen. With correct {2} and chosen {0}, index 2 gives CORRECT,
     * index 0 gives INCORRECT and index 1 gives UNSELECTED_OPTION_PANEL.
     */
    public static SolutionState getSolutionState(int index, ChoiceAnswer answer, ChoiceAnswer correctAnswer) {
        int[] correctAnswers = ChoiceUtils.parseChoices(correctAnswer.getChoice());
        int[] choices = new int[0];
        if (answer != null) {
            choices = ChoiceUtils.parseChoices(answer.getChoice());
        }
        boolean choice = false;
        for (int chosen : choices) {
            if (chosen == index) {
                choice = true;
                break;
            }
        }
        boolean isCorrect = false;
        for (int correct : correctAnswers) {
            if (index == correct) {
                isCorrect = true;
                break;
            }
        }

        SolutionState state;
        if (isCorrect) {
            state = SolutionState.SOLUTION_STATE_CORRECT;
        } else if (choice) {
            state = SolutionState.SOLUTION_STATE_INCORRECT;
        } else {
            state = SolutionState.SOLUTION_STATE_UNSELECTED_OPTION_PANEL;
        }

        // With more than one correct option, a correct but unchosen option gets its own state.
        // With correct {0, 2} and chosen {0}, index 0 stays CORRECT, index 2 becomes
        // MULTI_CORRECT_UNSELECTED and index 1 stays UNSELECTED_OPTION_PANEL.
        if (correctAnswers.length > 1) {
            // 多选
            if (choice) {
                state = isCorrect ? SolutionState.SOLUTION_STATE_CORRECT : SolutionState.SOLUTION_STATE_INCORRECT;
            } else {
                state = isCorrect ? SolutionState.SOLUTION_STATE_MULTI_CORRECT_UNSELECTED : SolutionState.SOLUTION_STATE_UNSELECTED_OPTION_PANEL;
            }
        }

        return state;
    }

    /**
     * Unrecognised types fall back to SINGLE.
     */
    public static OptionType getOptionType( int questionType) {
        OptionType optionType;
        if (QuestionTypeChecker.isSingle( questionType)) {
            optionType = OptionType.SINGLE;
        } else if (QuestionTypeChecker.isMulti( questionType)) {
            optionType = OptionType.MULTI;
        } else if (QuestionTypeChecker.isTrueFalse( questionType)) {
            optionType = OptionType.TRUE_OR_FALSE;
        } else {
            optionType = OptionType.SINGLE;
        }
        return optionType;
    }

    public void setChoiceChangedListener(OnChoiceChangedListener choiceChangedListener) {
        this.choiceChangedListener = choiceChangedListener;
    }

    public void setStateChangeListener(OnStatesChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    /**
     * Implementations rebuild the child views for answering. Null or empty initial states start
     * every option as IDLE.
     */
    public abstract void renderOptions( int questionType, String[] options, QuestionState[] questionStates);

    /**
     * Implementations rebuild the child views, each marked with a SolutionState, and bind no click
     * listeners.
     */
    public abstract void renderSolution( int questionType, String[] options, ChoiceAnswer answer, ChoiceAnswer correctAnswer);

    /**
     * Returns the selected option indexes, or null when none is selected.
     */
    public abstract int[] getChoices();

    public interface OnChoiceChangedListener {
        void onChoiceChanged(int[] choices);
    }

    public interface OnStatesChangeListener {
        void onStatesChanged(QuestionState[] questionStates);
    }

    /**
     * Allows any number of options to be SELECT at once, and each option's state changes on its
     * own.
     */
    public static class MultiOptionPanel extends OptionPanel {

        public MultiOptionPanel(Context context) {
            super(context);
            // Children may draw outside their own bounds and into this panel's padding.
            setClipChildren(false);
            setClipToPadding(false);
        }

        @Override
        public void renderOptions( int questionType, String[] options, QuestionState[] initQuestionStates) {
            removeAllViews();
            if (CollectionUtils.isEmpty(options)) {
                return;
            }
            // With no initial states, a fresh all-null array sized to the options means every
            // option is IDLE. Otherwise the given array itself is kept and changed by clicks.
            if (CollectionUtils.isEmpty(initQuestionStates)) {
                questionStates = new QuestionState[options.length];
            } else {
                questionStates = initQuestionStates;
            }
            for (int i = 0; i < options.length; i++) {
                final OptionItemView optionView = new OptionItemView(getContext());
                // Options are labelled by position from 'A', so index 2 gets "C". The shown state
                // is read through getQuestionState, so a null entry shows as IDLE.
                optionView.bindQuestionState(resolveOptionType(questionType), String.valueOf((char) ('A' + i)), options[i], getQuestionState(initQuestionStates, i));
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                addView( optionView, -1, -2);
                // Each listener reads and writes questionStates at its own index i.
                bindItemListeners(optionView , i);
            }
        }

        @Override
        public void renderSolution( int questionType, String[] options, ChoiceAnswer answer, ChoiceAnswer correctAnswer) {
            removeAllViews();
            if (CollectionUtils.isEmpty(options)) {
                return;
            }
            // Without an answer every flag stays false, so the options show only whether each one
            // is correct.
            boolean[] selected = new boolean[options.length];
            if (answer != null) {
                selected = ChoiceUtils.toChoiceFlags(options.length, answer.getChoice());
            }
            boolean[] corrected = ChoiceUtils.toChoiceFlags(options.length, correctAnswer.getChoice());
            for (int i = 0; i < options.length; i++) {
                boolean isCorrect = selected[i];
                // Here isCorrect is selected[i]. Correct and picked gives CORRECT, correct but
                // unpicked gives MULTI_CORRECT_UNSELECTED, picked but not correct gives INCORRECT,
                // and neither gives UNSELECTED.
                SolutionState st = corrected[i] ? (isCorrect ? SolutionState.SOLUTION_STATE_CORRECT : SolutionState.SOLUTION_STATE_MULTI_CORRECT_UNSELECTED)
                        : (isCorrect ? SolutionState.SOLUTION_STATE_INCORRECT : SolutionState.SOLUTION_STATE_UNSELECTED);
                OptionItemView optionView = new OptionItemView(getContext());
                optionView.bindSolutionState(resolveOptionType(questionType),  String.valueOf((char) ('A' + i)), options[i], st);
                addView( optionView, -1, -2);
            }
        }

        /**
         * Only StateView items get listeners. A long click moves IDLE to EXCLUDE, EXCLUDE to IDLE
         * and SELECT to EXCLUDE, and a click toggles IDLE and SELECT and returns EXCLUDE to IDLE.
         * The choice listener fires only when a SELECT is gained or lost. The state listener fires
         * after every change, once the item view shows the new state.
         */
        public final void bindItemListeners(final View itemView, final int index) {
            if (!(itemView instanceof StateView)) {
                return;
            }
            itemView.setOnLongClickListener(view -> {
                QuestionState qs = questionStates[index] == null ? QuestionState.IDLE : questionStates[index];
                if (QuestionState.EXCLUDE == qs) {
                    questionStates[index] = QuestionState.IDLE;
                } else if (QuestionState.SELECT == qs) {
                    questionStates[index] = QuestionState.EXCLUDE;
                    if (choiceChangedListener != null) {
                        choiceChangedListener.onChoiceChanged(getChoices());
                    }
                } else {
                    questionStates[index] = QuestionState.EXCLUDE;
                }
                ((StateView) itemView).updateState(questionStates[index]);
                if (stateChangeListener != null) {
                    stateChangeListener.onStatesChanged(questionStates);
                }
                // Returning true consumes the long press, so the click listener does not also run
                // for it.
                return true;
            });

            itemView.setLongClickable(true);
            itemView.setOnClickListener(view -> {
                QuestionState questionState = questionStates[index] == null ? QuestionState.IDLE : questionStates[index];
                if (QuestionState.EXCLUDE == questionState) {
                    questionStates[index] = QuestionState.IDLE;
                } else {
                    if (QuestionState.SELECT == questionState) {
                        questionStates[index] = QuestionState.IDLE;
                        if (choiceChangedListener != null) {
                            choiceChangedListener.onChoiceChanged(getChoices());
                        }
                    } else {
                        questionStates[index] = QuestionState.SELECT;
                        if (choiceChangedListener != null) {
                            choiceChangedListener.onChoiceChanged(getChoices());
                        }
                    }
                }
                ((StateView) itemView).updateState(questionStates[index]);
                if (stateChangeListener != null) {
                    stateChangeListener.onStatesChanged(questionStates);
                }
                // Reports the click to the analytics SDK.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @Override
        public int[] getChoices() {
            // States [SELECT, null, EXCLUDE, SELECT] give {0, 3}. No states, or none SELECT, give
            // null rather than an empty array.
            if (CollectionUtils.isEmpty(questionStates)) {
                return null;
            }
            List<Integer> choiceIndexes = new ArrayList<>();
            for (int i = 0; i < questionStates.length; i++) {
                QuestionState qs = questionStates[i];
                if (QuestionState.SELECT == qs) {
                    choiceIndexes.add(i);
                }
            }
            if (CollectionUtils.isEmpty(choiceIndexes)) {
                return null;
            }
            return CollectionUtils.toIntArray(choiceIndexes);
        }

        /**
         * Also enables or disables every option view, so the items of a disabled panel stop
         * responding to clicks.
         */
        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setEnabled(enabled);
            }
        }
    }

    /**
     * Keeps at most one option SELECT and tracks it in selectedIndex, which is -1 when none is
     * selected. getItemView lets a click reach the previously selected item's view and redraw it.
     */
    public static abstract class SingleOptionPanel extends OptionPanel implements ItemViewProvider {

        public int selectedIndex = -1;

        public SingleOptionPanel(Context context) {
            super(context);
        }

        @Override
        public void renderOptions( int questionType, String[] options, QuestionState[] initQuestionStates) {

            // Resets the selection, then takes it from the first SELECT in the initial states, so
            // any later SELECT entries are not tracked.
            selectedIndex = -1;
            if (!CollectionUtils.isEmpty(initQuestionStates)) {
                questionStates = initQuestionStates;
                for (int i = 0; i < initQuestionStates.length; i++) {
                    QuestionState qs = initQuestionStates[i];
                    if (QuestionState.SELECT == qs) {
                        selectedIndex = i;
                        break;
                    }
                }
            } else {
                // Here options must be non-null, because its length sizes the array.
                questionStates = new QuestionState[options.length];
            }
        }

        /**
         * Applies the same state rules as the multiple-choice panel and also keeps selectedIndex
         * in step. Selecting a new option returns the old one to IDLE, and any change that drops
         * the SELECT resets selectedIndex to -1.
         */
        public void bindItemListeners(final View itemView, final int index) {
            if (!(itemView instanceof StateView)) {
                return;
            }
            itemView.setOnLongClickListener(view -> {
                QuestionState qs = questionStates[index] == null ? QuestionState.IDLE : questionStates[index];
                if (QuestionState.EXCLUDE == qs) {
                    questionStates[index] = QuestionState.IDLE;
                } else if (QuestionState.SELECT == qs) {
                    questionStates[index] = QuestionState.EXCLUDE;
                    // Cleared before the listener runs, so getChoices reports null.
                    selectedIndex = -1;
                    if (choiceChangedListener != null) {
                        choiceChangedListener.onChoiceChanged(getChoices());
                    }
                } else {
                    questionStates[index] = QuestionState.EXCLUDE;
                }
                ((StateView) itemView).updateState(questionStates[index]);
                if (stateChangeListener != null) {
                    stateChangeListener.onStatesChanged(questionStates);
                }
                return true;
            });

            itemView.setLongClickable(true);
            itemView.setOnClickListener(view -> {
                QuestionState questionState = questionStates[index] == null ? QuestionState.IDLE : questionStates[index];
                if (QuestionState.EXCLUDE == questionState) {
                    questionStates[index] = QuestionState.IDLE;
                } else {
                    if (QuestionState.SELECT == questionState) {
                        questionStates[index] = QuestionState.IDLE;
                        selectedIndex = -1;
                        if (choiceChangedListener != null) {
                            choiceChangedListener.onChoiceChanged(getChoices());
                        }
                    } else {
                        // With option 1 selected, a click on option 3 makes 3 SELECT, returns 1 to
                        // IDLE and refreshes its view, then sets selectedIndex to 3, and the
                        // listener gets {3}.
                        questionStates[index] = QuestionState.SELECT;
                        if (selectedIndex != -1) {
                            questionStates[selectedIndex] = QuestionState.IDLE;
                            ((StateView) getItemView(selectedIndex)).updateState(questionStates[selectedIndex]);
                        }
                        // Set only after the old entry is cleared, because that step reads the old
                        // value.
                        selectedIndex = index;
                        if (choiceChangedListener != null) {
                            choiceChangedListener.onChoiceChanged(getChoices());
                        }
                    }
                }
                ((StateView) itemView).updateState(questionStates[index]);
                if (stateChangeListener != null) {
                    stateChangeListener.onStatesChanged(questionStates);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @Override
        public int[] getChoices() {
            // Returns null with no selection, otherwise a one-element array.
            if (selectedIndex == -1) {
                return null;
            }
            return new int[]{selectedIndex};
        }
    }

    /**
     * Implemented by option views, so a panel can redraw one item after its state changes.
     */
    public interface StateView {
        void updateState(QuestionState questionState);
    }

    public static class SingleOptionNormalPanel extends SingleOptionPanel {

        public SingleOptionNormalPanel(Context context) {
            super(context);
            setClipChildren(false);
            setClipToPadding(false);
        }

        @Override
        public void renderOptions( int questionType, String[] options, QuestionState[] initQuestionStates) {
            // Views are cleared before the empty check, so empty options leave the panel blank.
            // The base call then sets up the states and selectedIndex before the items are bound.
            removeAllViews();
            if (CollectionUtils.isEmpty(options)) {
                return;
            }
            super.renderOptions( questionType, options, initQuestionStates);
            for (int i = 0; i < options.length; i++) {
                final OptionItemView optionItemView = new OptionItemView(getContext());
                optionItemView.bindQuestionState(resolveOptionType(questionType), String.valueOf((char) ('A' + i)), options[i], getQuestionState(initQuestionStates, i));
                addView( optionItemView, -1, -2);
                bindItemListeners(optionItemView, i);
            }
        }

        @Override
        public void renderSolution( int questionType, String[] options, ChoiceAnswer answer, ChoiceAnswer correctAnswer) {
            removeAllViews();
            if (CollectionUtils.isEmpty(options)) {
                return;
            }
            for (int i = 0; i < options.length; i++) {
                OptionItemView optionItemView = new OptionItemView(getContext());
                // Uses the shared getSolutionState, so a chosen wrong option shows INCORRECT and
                // the right one shows CORRECT.
                optionItemView.bindSolutionState(resolveOptionType(questionType), String.valueOf((char) ('A' + i)), options[i], getSolutionState(i, answer, correctAnswer));
                addView( optionItemView, -1, -2);
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setEnabled(enabled);
            }
        }

        /**
         * Children are added in option order with nothing between them, so the child index equals
         * the option index.
         */
        @Override
        public View getItemView(int index) {
            return getChildAt(index);
        }
    }

    /**
     * Lets SingleOptionPanel reach an item view by its option index.
     */
    public interface ItemViewProvider {
        View getItemView(int index);
    }

    /**
     * Always shows exactly two options, index 0 and index 1, with fixed text. optionNames goes to
     * the base call but is not used for the labels.
     */
    public static class TrueFalseOptionPanel extends SingleOptionPanel {

        public TrueFalseOptionPanel(Context context) {
            super(context);
            setClipChildren(false);
            setClipToPadding(false);
        }

        @Override
        public void renderOptions( int questionType, String[] optionNames, QuestionState[] initQuestionStates) {
            if (CollectionUtils.isEmpty(initQuestionStates)) {
                // 判断题固定为两个选项
                initQuestionStates = new QuestionState[2];
            }
            // The base call runs first and sets questionStates to the two-slot array before the
            // views are rebuilt.
            super.renderOptions( questionType, optionNames, initQuestionStates);
            removeAllViews();
            for (int i = 0; i < 2; i++) {
                OptionItemView optionItemView = new OptionItemView(getContext());
                // Index 0 is the true option and index 1 the false one, so choices from this panel
                // are 0 or 1.
                optionItemView.bindQuestionState(resolveOptionType(questionType), i == 0 ? "true" : "false", i == 0 ? "正确" : "错误", getQuestionState(initQuestionStates, i));
                addView( optionItemView, -1, -2);
                bindItemListeners(optionItemView, i);
            }
        }

        @Override
        public void renderSolution( int questionType, String[] optionNames, ChoiceAnswer answer, ChoiceAnswer correctAnswer) {
            removeAllViews();
            for (int i = 0; i < 2; i++) {
                OptionItemView optionItemView = new OptionItemView(getContext());
                // Solution states are worked out for indexes 0 and 1, so parsed answers must use
                // the same numbering.
                optionItemView.bindSolutionState(resolveOptionType(questionType), i == 0 ? "true" : "false", i == 0 ? "正确" : "错误", getSolutionState(i, answer, correctAnswer));
                addView( optionItemView, -1, -2);
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setEnabled(enabled);
            }
        }

        @Override
        public View getItemView(int index) {
            return getChildAt(index);
        }
    }
}
