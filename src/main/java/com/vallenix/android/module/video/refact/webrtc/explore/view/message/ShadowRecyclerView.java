/*
 * A RecyclerView that reports zero strength for its bottom fading edge. When vertical fading edges
 * are on, for example through setFadingEdgeEnabled in the chat panel, only the top edge fades.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.view.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ShadowRecyclerView extends RecyclerView {

    public ShadowRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ShadowRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning 0 suppresses the bottom fade at every scroll position.
     */
    @Override
    public float getBottomFadingEdgeStrength() {
        return 0f;
    }
}
