/*
 * Binds the four TextViews of ketang_note_pdf_indicator, a LinearLayout row with previous and next
 * buttons, the current page and the page count, to final fields. The one-argument inflate
 * delegates with no parent and no attach. The three-argument inflate creates the tree and then
 * calls bind, which looks the children up one at a time and gives up at the first one that is
 * absent.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

/**
 * Binding for ketang_note_pdf_indicator: the page turner of the in-class note's PDF.
 */
public final class KetangNotePdfIndicatorBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView currentPageView;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final TextView pageCountView;
    @NonNull
    public final TextView previousButton;

    public KetangNotePdfIndicatorBinding(@NonNull LinearLayout rootView, @NonNull TextView currentPageView,
            @NonNull TextView nextButton, @NonNull TextView pageCountView, @NonNull TextView previousButton) {
        this.rootView = rootView;
        this.currentPageView = currentPageView;
        this.nextButton = nextButton;
        this.pageCountView = pageCountView;
        this.previousButton = previousButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KetangNotePdfIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent there is no ViewGroup to generate layout params for the root, so a
        // caller adding it later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KetangNotePdfIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ketang_note_pdf_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KetangNotePdfIndicatorBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup last tried, so after a failed check it names the
        // missing view; e.g. if current_page_view is found but next_button is not, the message
        // names next_button and the last two lookups never run.
        int id = R.id.current_page_view;
        TextView currentPageView = rootView.findViewById(id);
        if (currentPageView != null) {
            id = R.id.next_button;
            TextView nextButton = rootView.findViewById(id);
            if (nextButton != null) {
                id = R.id.page_count_view;
                TextView pageCountView = rootView.findViewById(id);
                if (pageCountView != null) {
                    id = R.id.previous_button;
                    TextView previousButton = rootView.findViewById(id);
                    if (previousButton != null) {
                        return new KetangNotePdfIndicatorBinding((LinearLayout) rootView, currentPageView, nextButton,
                                pageCountView, previousButton);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
