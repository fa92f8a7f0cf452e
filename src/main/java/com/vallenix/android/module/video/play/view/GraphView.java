/*
 * Draws annotation shapes (lines, rectangles, circles, arrows and text boxes) over the view from a
 * list of Graph records. onDraw walks the list in order, so later entries paint over earlier ones.
 * For each record it dispatches on the graph type to a draw method that parses the record's graph
 * payload into a typed shape with JsonUtils2 and multiplies its fractional coordinates by the
 * view's current width and height. The stroked shapes share one strokePaint, so each draw method
 * restyles it through applyCommonParam before drawing; text boxes use textPaint with a size fitted
 * by getTextStaticLayout. Each list mutator ends with invalidate, so the change shows on the next
 * frame.
 */
package com.vallenix.android.module.video.play.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import com.vallenix.android.truman.common.data.Graph;
import com.vallenix.android.truman.common.data.GraphDelete;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.JsonUtils2;
import unnamed.DensityUtils2;
import unnamed.StringUtils2;

public class GraphView extends View {

    /**
     * Draw order follows list order. setGraphList can replace this list, even with null, which is
     * why the mutators and clearGraphs check for null.
     */
    public List<Graph> graphs = new ArrayList<>();
    /**
     * Pixel size of one line-width unit; stroke widths are whole multiples of it.
     */
    public final int strokeWidthUnit = getResources().getDimensionPixelSize(R.dimen.stroke_width_unit);
    public final Paint strokePaint = new Paint() {{
        setStyle(Style.STROKE);
        setAntiAlias(true);
    }};
    /**
     * Color and size are set per text box; if the bundled font asset cannot be loaded, the
     * exception is swallowed and the default typeface stays.
     */
    public final Paint textPaint = new Paint() {{
        try {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/NotoSansSC-Medium.otf"));
        } catch (Exception e) {
            // ignore
        }
        setStyle(Style.FILL);
        setAntiAlias(true);
    }};

    public GraphView(Context context) {
        super(context);
    }

    public GraphView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Grows the text size until the layout exceeds the box, then steps back if the last size fit closer
    public final StaticLayout getTextStaticLayout(String source, Paint paint, float width, float height) {
        // Sizes start at 10 and rise by 1 each round. The lastDiff values hold the gaps left by
        // the last size that fit; if even size 10 overflows they stay 0, so any whole-pixel
        // overshoot then drops the size to 9.
        int textSize = 10;
        int lastDiffWidth = 0;
        int lastDiffHeight = 0;
        StaticLayout staticLayout;
        float layoutWidth;
        int layoutHeight;
        while (true) {
            paint.setTextSize(textSize);
            final TextPaint textPaint = new TextPaint(paint);
            // A width of Integer.MAX_VALUE disables wrapping, so lines break only at newlines in
            // the text, and the width test compares the widest of those lines.
            staticLayout = new StaticLayout(source, textPaint, Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1,
                    0, false);
            layoutWidth = getMaxLineWidth(staticLayout);
            layoutHeight = staticLayout.getHeight();
            if (layoutWidth > width || layoutHeight > height) {
                break;
            }
            textSize++;
            lastDiffWidth = (int) Math.abs(width - layoutWidth);
            lastDiffHeight = (int) Math.abs(height - layoutHeight);
        }
        // Keeps the overflowing size if its overshoot is no larger than the last gap. Example: in
        // a box 100 wide, size 20 measures 96 (gap 4); size 21 is kept at 104 (overshoot 4) but
        // dropped back to 20 at 105 (overshoot 5).
        if (Math.abs((int)(layoutWidth - width)) > lastDiffWidth || Math.abs((int)(layoutHeight - height)) > lastDiffHeight) {
            textSize--;
            // The passed-in paint is left at the chosen size, so callers see their paint changed.
            paint.setTextSize(textSize);
            final TextPaint textPaint = new TextPaint(paint);
            staticLayout = new StaticLayout(source, textPaint, Integer.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1,
                    0, false);
        }
        return staticLayout;
    }

    public void clearGraphs() {
        if (graphs != null) {
            graphs.clear();
        }
        invalidate();
    }

    public void removeGraph(GraphDelete graphDelete) {
        if (CollectionUtils.isEmpty(graphs)) {
            return;
        }
        // Only the first graph with a matching id is removed, and the view redraws only when
        // something was removed.
        boolean needInvalidate = false;
        Iterator<Graph> iterator = graphs.iterator();
        while (iterator.hasNext()) {
            if (StringUtils2.isEqual(iterator.next().getId(), graphDelete.getId())) {
                iterator.remove();
                needInvalidate = true;
                break;
            }
        }
        if (needInvalidate) {
            invalidate();
        }
    }

    public final void drawArrow(Canvas canvas, Graph content) {
        Graph.Arrows arrow = JsonUtils2.fromJson(content.getGraph().toString(), Graph.Arrows.class);
        applyCommonParam(content);

        float startX = getWidth() * arrow.getX1();
        float startY = getHeight() * arrow.getY1();
        float endX = getWidth() * arrow.getX2();
        float endY = getHeight() * arrow.getY2();
        canvas.drawLine(startX, startY, endX, endY, strokePaint);

        final float leg = DensityUtils2.dp2px(5.0f);
        // The head is two legs of length leg set 45 degrees off the shaft: scranX/scranY step back
        // along the unit shaft direction by leg·cos45 to reach s2, and SX1/SY1 step sideways along
        // the perpendicular by leg·sin45. Example: for a shaft pointing right with a 10 px leg, s2
        // lies about 7.07 px left of the end, and the wing tips sit 7.07 px above and below s2.
        float lastLineLength = (float) Math.sqrt(Math.pow(endX - startX, 2) + Math.pow(endY - startY, 2));
        float scranX = (float) (leg * Math.cos(Math.toRadians(45)) * (endX - startX) / lastLineLength);
        float scranY = (float) (leg * Math.cos(Math.toRadians(45)) * (endY - startY) / lastLineLength);

        float s2x = endX - scranX;
        float s2y = endY - scranY;

        float SX1 = (float) (leg * Math.sin(Math.toRadians(45)) * (endY - startY) / lastLineLength);
        float SY1 = (float) (leg * Math.sin(Math.toRadians(45)) * (endX - startX) / lastLineLength);

        // The path runs from one wing tip through the end point to the other, giving an open V
        // stroked with the same paint as the shaft.
        Path path = new Path();
        path.moveTo(s2x - SX1, s2y + SY1);
        path.lineTo(endX, endY);
        path.lineTo(s2x + SX1, s2y - SY1);

        canvas.drawPath(path, strokePaint);
    }

    public final void drawCircleGraph(Canvas canvas, Graph content) {
        Graph.Circle circle = JsonUtils2.fromJson(content.getGraph().toString(), Graph.Circle.class);
        applyCommonParam(content);
        // The radius scales with width only, so the circle stays round when the view is not
        // square.
        canvas.drawCircle(getWidth() * circle.getCx(), getHeight() * circle.getCy(), getWidth() * circle.getR(),
                strokePaint);
    }

    public final void drawLineGraph(Canvas canvas, Graph content) {
        Graph.Line line = JsonUtils2.fromJson(content.getGraph().toString(), Graph.Line.class);
        applyCommonParam(content);
        canvas.drawLine(getWidth() * line.getX1(), getHeight() * line.getY1(), getWidth() * line.getX2(),
                getHeight() * line.getY2(), strokePaint);
    }

    public final void drawRectGraph(Canvas canvas, Graph content) {
        Graph.Rectangle rectangle = JsonUtils2.fromJson(content.getGraph().toString(), Graph.Rectangle.class);
        applyCommonParam(content);
        // x and y give the top-left corner; width and height are fractions of the view's width and
        // height.
        final float left = getWidth() * rectangle.getX();
        final float top = getHeight() * rectangle.getY();
        canvas.drawRect(left, top, left + getWidth() * rectangle.getWidth(), top + getHeight() * rectangle.getHeight(),
                strokePaint);
    }

    public final void drawTextBox(Canvas canvas, Graph content) {
        Graph.TextBox textBox = JsonUtils2.fromJson(content.getGraph().toString(), Graph.TextBox.class);
        // Widens the indent that follows each newline before the text is measured.
        textBox.setText(textBox.getText().replaceAll("\n       ", "\n         "));
        float rectWidth = getWidth() * textBox.getRect().getWidth();
        float rectHeight = getHeight() * textBox.getRect().getHeight();
        float left = getWidth() * textBox.getRect().getX();
        float top = getHeight() * textBox.getRect().getY();
        // Only the color comes from the common parameters; line width does not apply to text.
        applyColor(textPaint, content.getCommonParam());
        StaticLayout textStaticLayout = getTextStaticLayout(textBox.getText(), textPaint, rectWidth, rectHeight);
        // translate moves the layout's origin to the box's top-left corner; save/restore keeps
        // that shift from applying to graphs drawn afterwards.
        canvas.save();
        canvas.translate(left, top);
        textStaticLayout.draw(canvas);
        canvas.restore();
    }

    public final float getMaxLineWidth(StaticLayout layout) {
        float result = 0;
        if (layout == null || layout.getLineCount() == 0) {
            return 0;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getLineWidth(i) > result) {
                result = layout.getLineWidth(i);
            }
        }
        return result;
    }

    public void addOrUpdateGraph(Graph graph) {
        if (graphs == null) {
            graphs = new ArrayList<>();
        }
        boolean inserted = false;
        // A graph with a known id is replaced at the same index, keeping its place in draw order;
        // a graph with an unknown id is appended and so drawn on top.
        for (int i = 0; i < graphs.size(); i++) {
            if (StringUtils2.isEqual(graphs.get(i).getId(), graph.getId())) {
                graphs.remove(i);
                graphs.add(i, graph);
                inserted = true;
                break;
            }
        }
        if (!inserted) {
            graphs.add(graph);
        }
        invalidate();
    }

    public final void applyCommonParam(Graph content) {
        applyColor(strokePaint, content.getCommonParam());
        // A line width of 0 means 2 units; any other width is halved and rounded up. Example: 5
        // gives ceil(2.5) = 3 units, which is 3 × strokeWidthUnit pixels; 1 gives 1 unit.
        int unitCount = content.getCommonParam().getLineWidth() == 0 ? 2 : (int) Math.ceil(
                (double) content.getCommonParam().getLineWidth() / 2);
        strokePaint.setStrokeWidth(unitCount / 1.0f * strokeWidthUnit);
        // Arrows (type 3) get round caps and every other shape gets butt caps. The cap is set
        // every time because the paint is shared.
        if (content.getGraphType() == 3) {
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
        }
    }

    public final void applyColor(Paint paint, Graph.CommonParam commonParam) {
        int lineColor32 = commonParam.getLineColor();
        // Masking keeps the low 24 bits and formats them as #RRGGBB, dropping any alpha byte, so
        // the color is opaque; for example, 0x80FF0000 becomes #FF0000.
        paint.setColor(Color.parseColor(String.format("#%06X", 0xFFFFFF & lineColor32)));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (CollectionUtils.isEmpty(graphs)) {
            return;
        }
        for (Graph graph : graphs) {
            // Type codes are 0 line, 1 rectangle, 2 circle, 3 arrow and 4 text box; other codes
            // are skipped.
            switch (graph.getGraphType()) {
                case 0:
                    drawLineGraph(canvas, graph);
                    break;
                case 1:
                    drawRectGraph(canvas, graph);
                    break;
                case 2:
                    drawCircleGraph(canvas, graph);
                    break;
                case 3:
                    drawArrow(canvas, graph);
                    break;
                case 4:
                    drawTextBox(canvas, graph);
                    break;
                default:
                    break;
            }
        }
    }

    public void setGraphList(List<Graph> graphList) {
        // Keeps the caller's list object itself, not a copy, so later changes the caller makes to
        // it appear on the next redraw.
        graphs = graphList;
        invalidate();
    }
}
