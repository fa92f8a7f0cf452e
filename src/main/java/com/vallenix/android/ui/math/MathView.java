package com.vallenix.android.ui.math;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vallenix.android.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a math expression on one line: texts and operators as text, nested expressions in place,
 * and each input node as a box to type into or, in a solution, as the typed text marked right or
 * wrong.
 */
public class MathView extends LinearLayout {

    public final List<EditText> inputViews = new ArrayList<>();

    public MathView(Context context) {
        this(context, null);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setExpression(MathData.Expression expression) {
        removeAllViews();
        inputViews.clear();
        addNodes(expression);
    }

    /**
     * The input boxes of the expression in document order; none in a solution.
     */
    public List<EditText> getInputViews() {
        return inputViews;
    }

    public final void addNodes(MathData.Expression expression) {
        for (MathData.Node node : expression.expressionElements) {
            if (node instanceof MathData.TextNode) {
                TextView textView = new TextView(getContext());
                textView.setText(((MathData.TextNode) node).value);
                addView(textView);
            } else if (node instanceof MathData.ExpressionNode) {
                addNodes(((MathData.ExpressionNode) node).expression);
            } else if (node instanceof MathData.InputNode) {
                addInput((MathData.InputNode) node);
            }
        }
    }

    public final void addInput(MathData.InputNode node) {
        if (node.renderMode == MathData.InputNode.RenderMode.QUESTION) {
            EditText editText = new EditText(getContext());
            editText.setMinEms(Math.max(node.inputLength, 1));
            editText.setSingleLine();
            inputViews.add(editText);
            addView(editText);
            return;
        }
        TextView textView = new TextView(getContext());
        textView.setText(node.inputText == null ? "" : node.inputText);
        textView.setMinEms(Math.max(node.inputLength, 1));
        textView.setGravity(Gravity.CENTER);
        int color = node.renderMode == MathData.InputNode.RenderMode.SOLUTION_CORRECT
                ? R.color.option_solution_bg_correct : R.color.option_solution_bg_incorrect;
        textView.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        addView(textView);
    }
}
