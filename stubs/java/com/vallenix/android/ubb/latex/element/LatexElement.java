// Stands in for the LaTeX renderer (the formula typesetter): it draws the formula's source text as
// plain text, on one line, at the formula text size.
package com.vallenix.android.ubb.latex.element;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseTagElement;
import unnamed.BaselineAligned;
import unnamed.BaselineAlignedHelper;
import unnamed.LatexScrollElement;
import unnamed.UbbElementBase;

public class LatexElement extends UbbElementBase implements BaselineAligned {

    public enum Style {
        EDITABLE
    }

    public final String latex;
    public final Rect bounds = new Rect();

    public LatexElement(UbbView ubbView, BaseTagElement tag) {
        super(ubbView, tag);
        latex = tag.getDescription() == null ? "" : tag.getDescription();
    }

    @Override
    public void layout(int left, int top, int maxWidth, List<Rect> siblings) {
        paint.setTextSize(LatexScrollElement.getDefaultTextSize(ubbView));
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        bounds.set(left, top, left + (int) Math.ceil(paint.measureText(latex)), top + fm.descent - fm.ascent);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setTextSize(LatexScrollElement.getDefaultTextSize(ubbView));
        paint.setColor(ubbView.getTextColor());
        canvas.drawText(latex, bounds.left, getBaseline(), paint);
    }

    @Override
    public List<Rect> getRects() {
        List<Rect> rects = new ArrayList<>();
        rects.add(bounds);
        return rects;
    }

    @Override
    public int getBaseline() {
        return bounds.top - paint.getFontMetricsInt().ascent;
    }

    @Override
    public void setBaseline(int baselineY) {
        BaselineAlignedHelper.applyBaseline(this, baselineY);
    }
}
