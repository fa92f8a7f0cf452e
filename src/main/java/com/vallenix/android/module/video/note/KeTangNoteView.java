/*
 * Hosts the note panel: it inflates its layout, passes page-position updates from the PDF view to
 * the page indicator, and turns the indicator's up/down clicks into page scrolls on the PDF view.
 * The binding field is set in initView, and loadPdf and both listener setters read it, so initView
 * must have run before any of them.
 */
package com.vallenix.android.module.video.note;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.databinding.KetangNoteViewBinding;

import unnamed.MarkRenderer;

public class KeTangNoteView extends FbLinearLayout {
    public KetangNoteViewBinding binding;
    public KeTangNoteView(Context context) {
        super(context);
    }

    public KeTangNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeTangNoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);

        binding = KetangNoteViewBinding.inflate(inflater, this, true);
        // A true value means the next button was pressed, so the view moves forward one page;
        // false moves it back one page.
        binding.pdfIndicator.setOnUpDownClickListener(up -> {
            if (up) {
                binding.pdfView.scrollToNextPage();
            } else {
                binding.pdfView.scrollToPreviousPage();
            }
        });
    }

    public void loadPdf(MarkRenderer markRenderer, String noteId, long roomId, String downloadPath) {
        // Every page change the PDF view reports is shown on the indicator, which keeps the
        // counter and buttons in step with the scroll position.
        binding.pdfView.loadPdf(markRenderer, noteId, roomId, downloadPath, (page, count) -> {
            binding.pdfIndicator.setPageInfo(page, count);
        });
    }

    public void setOnCloseClickListener(OnClickListener onClickListener) {
        binding.closeButton.setOnClickListener(onClickListener);
    }

    public void setOnSlideBarTouchListener(OnTouchListener onTouchListener) {
        binding.slideBar.setOnTouchListener(onTouchListener);
    }
}
