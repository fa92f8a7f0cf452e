/*
 * Drives a page scrubber made of a progress strip, a thumb image and a page-number label, with the
 * thumb and label centred over the current page's slot of the strip. onMeasure caches the view,
 * strip and label widths, and setPageCount turns the strip width into a per-page step.
 * setCurrentPage places the thumb and label from that step. Touches map x to a page while the
 * finger moves, and the listener hears the page only on release. setPageCount must follow a
 * measure pass, because before one the strip width is still zero.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.vallenix.android.question.common.R;

public class PageSeekBar extends FbRelativeLayout {

    public PageSeekProgress progressBar;
    public ImageView thumbView;
    public TextView pageTextView;

    /**
     * Starts at -1, so any first page passes the equal-page check in setCurrentPage.
     */
    public int currentPage = -1;
    public int viewWidth;
    public int progressWidth;
    public float pageStepWidth;
    public int progressLeftMargin;
    public int thumbWidth;
    public int pageTextWidth;

    public OnPageChangeListener pageChangeListener;

    public PageSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.view_page_seekbar, this, true);
        progressBar = findViewById(R.id.progress_bar);
        thumbView = findViewById(R.id.image_thumb);
        pageTextView = findViewById(R.id.text_page);
    }

    /**
     * Keeps x inside the strip, taking the same margin on both sides. A view 400 wide with margin
     * 20 gives the range 20 to 380.
     */
    public final float clampToProgress(float x) {
        int maxX = viewWidth - progressLeftMargin;
        if (x < progressLeftMargin) {
            x = progressLeftMargin;
        } else if (x > maxX) {
            x = maxX;
        }
        return x;
    }

    public final void notifyPageChanged(int lastPage) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(lastPage);
        }
    }

    public void setPageCount(int currentPage, int count) {
        // A strip 300 wide with 10 pages gives a step of 30.
        pageStepWidth = (float) progressWidth / count;
        progressLeftMargin = ((RelativeLayout.LayoutParams)progressBar.getLayoutParams()).leftMargin;
        progressBar.setMax(count - 1);
        // Passes true so the thumb is resized to the new step.
        setCurrentPage(currentPage, true);
    }

    public void setCurrentPage(int page, boolean updateThumbWidth) {
        // The same page returns at once, so neither the thumb width nor the positions are
        // recomputed.
        if (this.currentPage == page) {
            return;
        }
        this.currentPage = page;
        progressBar.setProgress(currentPage);

        // x is the centre of the page's slot. Step 30, margin 20 and page 5 give 30 × 5.5 + 20 =
        // 185.
        final float x = pageStepWidth * (page + 0.5f) + progressLeftMargin;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) thumbView.getLayoutParams();
        if (updateThumbWidth) {
            // The thumb spans the step plus 8 on each side but is never narrower than its
            // drawable. When the drawable is wider, the layout width is left unchanged.
            thumbWidth = Math.round(pageStepWidth + 8 + 8);
            if (thumbWidth > thumbView.getDrawable().getIntrinsicWidth()) {
                layoutParams.width = thumbWidth;
            } else {
                thumbWidth = thumbView.getDrawable().getIntrinsicWidth();
            }
        }
        // Centres the thumb on x, so width 46 at x 185 gives a margin of 162.
        layoutParams.leftMargin = Math.round(x - thumbWidth / 2);
        thumbView.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) pageTextView.getLayoutParams();
        layoutParams.leftMargin = Math.round(x - pageTextWidth / 2);
        pageTextView.setLayoutParams(layoutParams);

        // Pages are shown counting from 1, and four or more digits get the smaller text size.
        String pageNumber = String.valueOf(page + 1);
        pageTextView.setText(pageNumber);
        if (pageNumber.length() <= 3) {
            pageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else {
            pageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
    }

    public final int xToPage(float progress) {
        // Maps x to the page whose step holds it, the last page at the right end. x 170, margin 20
        // and step 30 give (int) (150 / 30) = 5.
        return Math.min((int) ((progress - progressLeftMargin) / pageStepWidth), progressBar.getMax());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caches the widths that setPageCount and setCurrentPage read.
        this.viewWidth = getMeasuredWidth();
        this.progressWidth = progressBar.getMeasuredWidth();
        this.pageTextWidth = pageTextView.getMeasuredWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A cancelled gesture leaves the thumb where the last move put it and sends no page.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }

        int page = xToPage(clampToProgress(event.getX()));
        // Moves during a drag keep the thumb width set by setPageCount.
        setCurrentPage(page, false);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            notifyPageChanged(page);
        }
        // Returning true claims the gesture, so the move and up events keep arriving.
        return true;
    }

    public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public PageSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageSeekBar(Context context) {
        super(context);
    }

    public interface OnPageChangeListener {
        void onPageChanged(int page);
    }
}
