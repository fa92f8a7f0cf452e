package com.vallenix.android.question.common.fragment;

import android.app.Dialog;
import android.os.Bundle;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.question.common.databinding.ViewPageSeekDialogBinding;

/**
 * A page seek bar over a pager: drag to a page of the given count, starting on the current one;
 * the listener hears the page picked (plus the offset), and a tap beside the bar closes it.
 */
public class PageSeekDialogFragment extends FbDialogFragment {
    public static final String KEY_COUNT = "page.count";
    public static final String KEY_INDEX = "page.index";
    public static final String KEY_OFFSET = "page.offset";

    public SeekListener listener;

    /** Hears the page picked. */
    public abstract static class SeekListener {
        public abstract void onSeek(int position);
    }

    public static Bundle createArgs(int count, int index, int offset) {
        Bundle args = new Bundle();
        args.putInt(KEY_COUNT, count);
        args.putInt(KEY_INDEX, index);
        args.putInt(KEY_OFFSET, offset);
        return args;
    }

    public void setListener(SeekListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog createDialog(Bundle bundle) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int count = args.getInt(KEY_COUNT);
        int index = args.getInt(KEY_INDEX);
        int offset = args.getInt(KEY_OFFSET);
        Dialog dialog = new Dialog(requireActivity());
        ViewPageSeekDialogBinding binding = ViewPageSeekDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.bgView.setOnClickListener(v -> dismissAllowingStateLoss());
        if (count > 0) {
            binding.seekBar.post(() -> binding.seekBar.setPageCount(index, count));
        }
        binding.seekBar.setOnPageChangeListener(page -> {
            if (listener != null) {
                listener.onSeek(page + offset);
            }
        });
        return dialog;
    }
}
