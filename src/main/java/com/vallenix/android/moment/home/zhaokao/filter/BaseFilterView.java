package com.vallenix.android.moment.home.zhaokao.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.databinding.MomentZhaokaoFilterViewBinding;

import java.util.List;

/**
 * A filter panel: the subclass's options above a 重置 / 确定 bar. 确定 and 重置 are handed to the
 * listener; 重置 first clears the options.
 */
public abstract class BaseFilterView extends FbLinearLayout {

    public interface OnConfirmListener {
        void confirm();

        void reset();

        void cancel();
    }

    public MomentZhaokaoFilterViewBinding binding;
    public OnConfirmListener onConfirmListener;

    public BaseFilterView(Context context) {
        super(context);
    }

    public BaseFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        binding = MomentZhaokaoFilterViewBinding.inflate(inflater, this, true);
        // A tap inside the panel stays there; only the area around it reaches this view's own
        // listener.
        binding.scrollView.setOnClickListener(v -> { });
        binding.resetConfirm.setOnClickListener(v -> { });
        inflateContent(inflater, binding);
        binding.confirm.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.confirm();
            }
        });
        binding.reset.setOnClickListener(v -> {
            resetSelection();
            if (onConfirmListener != null) {
                onConfirmListener.reset();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /** Adds the options to binding.filterContainer. */
    public abstract void inflateContent(LayoutInflater inflater, MomentZhaokaoFilterViewBinding binding);

    public abstract void setData(List<ArticleTag> tags);

    /** The chosen tags, each in a group of its own; empty when only an exclusive tag is chosen. */
    public abstract List<List<ArticleTag>> getSelectedTags();

    public abstract void resetSelection();
}
