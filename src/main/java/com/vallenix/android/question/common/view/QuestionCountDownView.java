/*
 * Shows a countdown as four image views, two digits for minutes and two for seconds, bound from an
 * inflated layout. It also holds an initial time and a watcher that callers set and read back.
 */
package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;

public class QuestionCountDownView extends FbLinearLayout {

    @BindView(R.id.minute_tens)
    public ImageView minuteTensView;
    @BindView(R.id.minute_ones)
    public ImageView minuteOnesView;
    @BindView(R.id.second_tens)
    public ImageView secondTensView;
    @BindView(R.id.second_ones)
    public ImageView secondOnesView;

    public int initTime;
    public Watcher watcher;

    public QuestionCountDownView(Context context) {
        super(context);
    }

    public QuestionCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // Runs the base setup first, then inflates the four digit views into this layout and binds
        // them.
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.question_count_down_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Widens the stored int to long; the value stays 0 unless the public field is assigned.
     */
    public long getInitTime() {
        return initTime;
    }

    public Watcher getWatcher() {
        return watcher;
    }

    public void setWatcher(Watcher watcher) {
        this.watcher = watcher;
    }

    /**
     * Declares no methods, so it serves only as a marker type for what setWatcher stores.
     */
    public interface Watcher {

    }
}
