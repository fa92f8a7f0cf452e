/*
 * Draws the label button in front of a choice option. create picks a round, square or true/false
 * subclass by option type. bindQuestion and bindSolution store the label, show it through the
 * subclass, and map a state to three colours: fill, outline and label. Each subclass puts those
 * colours on its own background view, a CircleBg or RoundRecBg drawn on a canvas, and on a 32dp
 * centred text view.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.business.question.data.OptionType;
import com.vallenix.android.question.common.R;

/**
 * The round (single, true/false) or square (multi) label button in front of a choice option. It
 * shows the option's label and its state: while answering idle, selected or excluded; in a
 * solution correct, wrong, or not chosen.
 */
public abstract class OptionButton extends FrameLayout implements OptionPanel.StateView {

    /**
     * ARGB colours passed directly to Paint and TextView; the idle outline colour is also the
     * initial outline of both background views.
     */
    public static final int COLOR_IDLE = 0xFFD6D9DF;
    public static final int COLOR_SELECT = 0xFF3C7CFC;
    public static final int COLOR_EXCLUDE = 0xFFE8EBF0;
    public static final int COLOR_CORRECT = 0xFF2DB56B;
    public static final int COLOR_INCORRECT = 0xFFF25B5B;
    public static final int COLOR_TEXT = 0xFF3C464F;
    public static final int COLOR_TEXT_EXCLUDE = 0xFFC4C9D1;

    public enum QuestionState {
        IDLE, SELECT, EXCLUDE
    }

    /**
     * Only CORRECT, INCORRECT and MULTI_CORRECT_UNSELECTED have their own look in bindSolution;
     * the two unselected states use the idle look.
     */
    public enum SolutionState {
        SOLUTION_STATE_CORRECT,
        SOLUTION_STATE_INCORRECT,
        SOLUTION_STATE_UNSELECTED,
        SOLUTION_STATE_UNSELECTED_OPTION_PANEL,
        SOLUTION_STATE_MULTI_CORRECT_UNSELECTED
    }

    public String label;

    public OptionButton(Context context) {
        super(context);
    }

    public OptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The button for an option type; null for a type that has no option button.
     */
    public static OptionButton create(Context context, OptionType optionType) {
        // A null type and a type without a button both give null, so callers must check before
        // adding the result.
        if (optionType == null) {
            return null;
        }
        switch (optionType) {
            case SINGLE:
                return new SingleOptionButton(context);
            case MULTI:
                return new MultiOptionButton(context);
            case TRUE_OR_FALSE:
                return new TrueOrFalseOptionButton(context);
            default:
                return null;
        }
    }

    public void render(String label, QuestionState questionState) {
        bindQuestion(label, questionState);
    }

    /**
     * The label is stored before painting, so the field always holds the label of the latest bind.
     */
    public void bindQuestion(String label, QuestionState questionState) {
        this.label = label;
        showLabel(label);
        updateState(questionState);
    }

    public void bindSolution(String label, SolutionState solutionState) {
        this.label = label;
        showLabel(label);
        // The state must be non-null, because a switch on a null enum throws NullPointerException.
        switch (solutionState) {
            case SOLUTION_STATE_CORRECT:
                paint(COLOR_CORRECT, COLOR_CORRECT, Color.WHITE);
                break;
            case SOLUTION_STATE_INCORRECT:
                paint(COLOR_INCORRECT, COLOR_INCORRECT, Color.WHITE);
                break;
            case SOLUTION_STATE_MULTI_CORRECT_UNSELECTED:
                // a right option the user missed: outlined in the right colour
                paint(Color.WHITE, COLOR_CORRECT, COLOR_CORRECT);
                break;
            default:
                paint(Color.WHITE, COLOR_IDLE, COLOR_TEXT);
        }
    }

    @Override
    public void updateState(QuestionState questionState) {
        // A null state is painted as idle: white fill, idle outline, dark label.
        if (questionState == null) {
            questionState = QuestionState.IDLE;
        }
        switch (questionState) {
            case SELECT:
                paint(COLOR_SELECT, COLOR_SELECT, Color.WHITE);
                break;
            case EXCLUDE:
                paint(COLOR_EXCLUDE, COLOR_EXCLUDE, COLOR_TEXT_EXCLUDE);
                break;
            default:
                paint(Color.WHITE, COLOR_IDLE, COLOR_TEXT);
        }
    }

    public abstract void showLabel(String label);

    /** Fills and outlines the shape and colours the label. */
    public abstract void paint(int fillColor, int strokeColor, int textColor);

    /** The round button of single choice questions. */
    public static class SingleOptionButton extends OptionButton {

        public CircleBg background;
        public TextView text;

        public SingleOptionButton(Context context) {
            super(context);
            init(context);
        }

        public SingleOptionButton(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        /**
         * The method is final because both constructors call it, and a subclass override would run
         * before that subclass's fields were set.
         */
        public final void init(Context context) {
            LayoutInflater.from(context).inflate(R.layout.question_single_option_btn, this);
            background = findViewById(R.id.single_option_bg);
            text = findViewById(R.id.single_option_text);
            // Forces the inflated background and text to a 32dp square centred in the button,
            // replacing the layout's own sizes.
            centre(background, text);
        }

        @Override
        public void showLabel(String label) {
            text.setText(label);
        }

        @Override
        public void paint(int fillColor, int strokeColor, int textColor) {
            background.setColors(fillColor, strokeColor);
            text.setTextColor(textColor);
        }
    }

    /** The square button of multiple choice questions. */
    public static class MultiOptionButton extends OptionButton {

        public RoundRecBg background;
        public TextView text;

        public MultiOptionButton(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.question_multi_option_btn, this);
            background = findViewById(R.id.multi_option_bg);
            text = findViewById(R.id.multi_option_text);
            centre(background, text);
        }

        @Override
        public void showLabel(String label) {
            text.setText(label);
        }

        @Override
        public void paint(int fillColor, int strokeColor, int textColor) {
            background.setColors(fillColor, strokeColor);
            text.setTextColor(textColor);
        }
    }

    /**
     * The round button of true/false questions: label "true" shows a tick, any other a cross,
     * drawn in the label colour.
     */
    public static class TrueOrFalseOptionButton extends OptionButton {

        public CircleBg background;
        public ImageView icon;
        public TextView text;

        public TrueOrFalseOptionButton(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.question_true_or_false_option_btn, this);
            // The true/false layout reuses the single_option_bg id for its circle.
            background = findViewById(R.id.single_option_bg);
            icon = findViewById(R.id.true_or_false_icon);
            // The inflated icon is hidden, and the tick or cross is drawn as text instead, so
            // paint's label colour applies to it.
            icon.setVisibility(GONE);
            text = new TextView(context);
            // The text view is added after inflation, so FrameLayout draws it above the circle.
            addView(text);
            centre(background, text);
        }

        @Override
        public void showLabel(String label) {
            // The label "true" gives a tick; "false", any other label and null give a cross, since
            // "true".equals(null) is false.
            text.setText("true".equals(label) ? "✓" : "✗");
        }

        @Override
        public void paint(int fillColor, int strokeColor, int textColor) {
            background.setColors(fillColor, strokeColor);
            text.setTextColor(textColor);
        }
    }

    static void centre(View background, TextView text) {
        // 32dp converted to pixels and truncated; for example, density 2.625 gives 84.
        // setTextSize(16) is in sp.
        int size = (int) (32 * background.getResources().getDisplayMetrics().density);
        background.setLayoutParams(new LayoutParams(size, size, Gravity.CENTER));
        text.setLayoutParams(new LayoutParams(size, size, Gravity.CENTER));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
    }

    /** A filled circle with an outline. */
    public static class CircleBg extends View {

        public final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);

        public CircleBg(Context context) {
            this(context, null);
        }

        public CircleBg(Context context, AttributeSet attrs) {
            super(context, attrs);
            stroke.setStyle(Paint.Style.STROKE);
            // The outline is 1dp wide.
            stroke.setStrokeWidth(getResources().getDisplayMetrics().density);
            setColors(Color.WHITE, COLOR_IDLE);
        }

        public void setColors(int fillColor, int strokeColor) {
            fill.setColor(fillColor);
            stroke.setColor(strokeColor);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The radius is half the shorter side minus the stroke width, so the outline, which is
            // centred on the path, stays inside the view. For example, an 84px square at density
            // 2.625 gives 42 − 2.625 = 39.375. The fill is drawn first and the outline over it.
            float r = Math.min(getWidth(), getHeight()) / 2f - stroke.getStrokeWidth();
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, fill);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, stroke);
        }
    }

    /** A filled rounded square with an outline. */
    public static class RoundRecBg extends View {

        public final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final RectF rect = new RectF();

        public RoundRecBg(Context context) {
            this(context, null);
        }

        public RoundRecBg(Context context, AttributeSet attrs) {
            super(context, attrs);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(getResources().getDisplayMetrics().density);
            setColors(Color.WHITE, COLOR_IDLE);
        }

        public void setColors(int fillColor, int strokeColor) {
            fill.setColor(fillColor);
            stroke.setColor(strokeColor);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float inset = stroke.getStrokeWidth();
            // Corners have a 4dp radius, and the rect is inset by the stroke width on every side,
            // so the outline is not clipped at the edges.
            float radius = 4 * getResources().getDisplayMetrics().density;
            rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawRoundRect(rect, radius, radius, fill);
            canvas.drawRoundRect(rect, radius, radius, stroke);
        }
    }
}
