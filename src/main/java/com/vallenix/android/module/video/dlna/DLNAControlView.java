/*
 * Custom ConstraintLayout that inflates dlna_control_view into itself, so it can be created in
 * code or declared in an XML layout with attributes.
 */
package com.vallenix.android.module.video.dlna;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;

public class DLNAControlView
        extends ConstraintLayout {

    public DLNAControlView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.dlna_control_view, this);
    }

    public DLNAControlView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.dlna_control_view, this);
    }
}
