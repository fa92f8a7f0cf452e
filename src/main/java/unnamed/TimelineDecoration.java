/*
 * On every draw pass, rebuilds a set of vertical line segments from the positions of the visible
 * children and strokes them with a lazily created, reused paint. The line's x comes from the first
 * visible child's left edge, so every segment in a pass shares it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a vertical timeline beside the items of a RecyclerView.
 */

public class TimelineDecoration extends RecyclerView.ItemDecoration {

    public Paint dividerPaint;
    public List<Path> timelinePaths;

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawTimeline(c, parent, state);
    }


    public final void drawTimeline(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 只有一张卡片, 不显示
        if (state.getItemCount() <= 1) {
            // The item count from the state decides this, not the number of visible children.
            return;
        }
        if (dividerPaint == null) {
            dividerPaint = new Paint();
            dividerPaint.setStyle(Paint.Style.STROKE);
            dividerPaint.setAntiAlias(true);
            dividerPaint.setStrokeWidth(DensityUtils.dp2px(1));
            dividerPaint.setColor(Color.parseColor("#33F2F2F5"));
        }

        if (timelinePaths == null) {
            timelinePaths = new ArrayList<>();
        } else {
            // Paths are cleared on each pass so that segments from earlier scroll positions are
            // not drawn again.
            timelinePaths.clear();
        }

        // Offset from child index 0, which is the first visible view and not necessarily adapter
        // position 0.
        float timelineX = parent.getChildAt(0).getLeft() + DensityUtils.dp2px(20);


        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // 第一张卡片
            if (position == 0) {
                // 底部轴
                float top = child.getTop() + DensityUtils.dp2px(14);
                // Starts dp2px(14) below the card's top and runs dp2px(25) past its bottom edge.
                float bottom = child.getBottom() + DensityUtils.dp2px(25);
                Path path = new Path();
                path.moveTo(timelineX, top);
                path.lineTo(timelineX, bottom);
                timelinePaths.add(path);
            }
            // 最后一张卡片
            else if (position == state.getItemCount() - 1) {
                float top = child.getTop();
                // The last card gets only the short top stub.
                float bottom = child.getTop() + DensityUtils.dp2px(4);
                Path path = new Path();
                path.moveTo(timelineX, top);
                path.lineTo(timelineX, bottom);
                timelinePaths.add(path);
            }
            // 中间的卡片
            else {
                // 顶部轴
                float top = child.getTop();
                // Example: a middle card with top 100 and bottom 300 gets one segment from 100 to
                // 100 + dp2px(4) and another from 100 + dp2px(14) to 300 + dp2px(25), leaving a
                // gap between them.
                float bottom = child.getTop() + DensityUtils.dp2px(4);
                Path path = new Path();
                path.moveTo(timelineX, top);
                path.lineTo(timelineX, bottom);
                timelinePaths.add(path);

                // 底部轴
                 top = child.getTop() + DensityUtils.dp2px(14);
                 bottom = child.getBottom() + DensityUtils.dp2px(25);
                path = new Path();
                path.moveTo(timelineX, top);
                path.lineTo(timelineX, bottom);
                timelinePaths.add(path);
            }
        }

        // 开始画
        for (Path path : timelinePaths) {
            drawPath(c, path, dividerPaint);
        }
    }

    public static void drawPath(Canvas canvas, Path path, Paint paint) {
        canvas.drawPath(path, paint);
    }
}
