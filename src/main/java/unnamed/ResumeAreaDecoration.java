/*
 * Item decoration keyed on the detail adapter's view types: getItemOffsets spaces items of types
 * 1, 2 and 3, and onDraw paints one of three drawables behind each visible child of those types,
 * inset 15dp from both list edges. Types 2 and 3 use the top drawable; type-1 items use the bottom
 * drawable when their indexType is 2 and the area drawable otherwise. The chosen drawable is
 * stretched over the child's decorated bounds, so offsets and backgrounds must change together.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.data.PositionItem;
import com.vallenix.android.moment.home.zhaokao.position.detail.PositionDetailActivity;

public class ResumeAreaDecoration extends RecyclerView.ItemDecoration {
    /**
     * Reused for every child in onDraw.
     */
    public final Rect areaBounds = new Rect();
    public PositionDetailActivity.DetailAdapter adapterProvider;

    public Drawable topBackground;

    public Drawable bottomBackground;

    public Drawable areaBackground;

    /**
     * Set per drawn child to the drawable chosen for it.
     */
    public Drawable activeBackground;

    public ResumeAreaDecoration(PositionDetailActivity.DetailAdapter adapterProvider) {
        this.topBackground = ContextCompat.getDrawable(AppContext.getContext(), R.drawable.moment_resume_area_top_bg);
        this.bottomBackground = ContextCompat.getDrawable(AppContext.getContext(), R.drawable.moment_resume_area_bottom_bg);
        this.areaBackground = ContextCompat.getDrawable(AppContext.getContext(), R.drawable.moment_resume_area_bg);
        this.adapterProvider = adapterProvider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Offsets are dp converted to pixels: type 2 gets 20 top, 12 bottom and 15 left only; type
        // 1 gets 36 bottom when its indexType is 2, else 12; type 3 gets 20 top and 16 bottom.
        int position = parent.getChildAdapterPosition(view);
        int viewType = adapterProvider.getItemViewType(position);
        if (viewType == 2) {
            outRect.top = DensityUtils2.dpToPx(20.0F);
            outRect.bottom = DensityUtils2.dpToPx(12.0F);
            outRect.left = DensityUtils2.dpToPx(15.0F);
        } else if (viewType == 1) {
            PositionItem item = (PositionItem) adapterProvider.getItem(position);
            if (item.indexType == 2) {
                outRect.bottom = DensityUtils2.dpToPx(36.0F);
            } else {
                outRect.bottom = DensityUtils2.dpToPx(12.0F);
            }
        } else if (viewType == 3) {
            outRect.top = DensityUtils2.dpToPx(20.0F);
            outRect.bottom = DensityUtils2.dpToPx(16.0F);
        }
        // Every type except 4 and 2 gets 15dp sides, including types not handled above.
        if (viewType != 4 && viewType != 2) {
            outRect.left = DensityUtils2.dpToPx(15.0F);
            outRect.right = DensityUtils2.dpToPx(15.0F);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int top = 0;
        int bottom = 0;
        // top and bottom are set afresh for every child that draws, so values never carry over
        // between children.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);

            parent.getDecoratedBoundsWithMargins(view, areaBounds);
            int viewType = adapterProvider.getItemViewType(position);
            boolean needDraw = false;
            if (viewType == 2 || viewType == 3) {
                //决定是否绘制背景和各种值语义
                needDraw = true;
                activeBackground = topBackground;
                top = areaBounds.top;
                bottom = areaBounds.bottom;
            } else if (viewType == 1) {
                needDraw = true;
                PositionItem item = (PositionItem) adapterProvider.getItem(position);
                // With the 36dp bottom offset, the drawable ends 12dp above the decorated bottom,
                // so 24dp below the item, leaving a 12dp gap before the next item.
                if (item.indexType == 2) {
                    activeBackground = bottomBackground;
                    bottom = areaBounds.bottom - DensityUtils2.dpToPx(12.0F);
                    top = areaBounds.top;
                } else {
                    activeBackground = areaBackground;
                    top = areaBounds.top;
                    bottom = areaBounds.bottom;
                }
            }
            if (needDraw) {
                // The horizontal extent ignores item bounds: always 15dp in from both list edges.
                activeBackground.setBounds(DensityUtils2.dpToPx(15.0F), top, parent.getWidth() - DensityUtils2.dpToPx(15.0F), bottom);
                activeBackground.draw(c);
            }
        }

    }

}
