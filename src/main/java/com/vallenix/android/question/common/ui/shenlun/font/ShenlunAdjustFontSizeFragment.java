/*
 * A cancelable dialog that lets the user pick one of three font sizes (1, 2, 3 for the small,
 * normal and large views). onCreate reads the statistics type from the arguments, createDialog
 * inflates the layout, finds the views and calls setupViews, which highlights the stored choice
 * and wires the clicks, and onStart makes the window transparent with no dimming. Picking a size
 * stores it in FontSizePreference, dismisses the dialog and logs a click event tagged with the
 * statistics type.
 */
package com.vallenix.android.question.common.ui.shenlun.font;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.question.common.R;

import unnamed.ClickLogger;
import unnamed.FontSizePreference;
import unnamed.WindowUtils;

/**
 * 申论
 * 字体大小调节弹窗
 */
public class ShenlunAdjustFontSizeFragment extends FbDialogFragment {

    public TextView smallSizeView;
    public TextView normalSizeView;
    public TextView largeSizeView;
    public ViewGroup mainContainer;

    /**
     * Tag sent with each click log; falls back to "unknown" when no arguments or no
     * "statistics_type" entry is present.
     */
    public String statisticsType;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        // 创建布局
        View root = LayoutInflater.from(getFbActivity()).inflate(R.layout.shenlun_adjust_font_size_fragment, null);

        // These lookups must run before setupViews, which dereferences all four fields.
        mainContainer = root.findViewById(R.id.main_container);
        smallSizeView = root.findViewById(R.id.small_size_view);
        normalSizeView = root.findViewById(R.id.normal_size_view);
        largeSizeView = root.findViewById(R.id.large_size_view);

        setupViews();

        Dialog dialog = new Dialog(getFbActivity(), com.vallenix.android.common.R.style.Fb_Dialog);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Dialog style and window setup here; onStart additionally overrides the window background
        // and dim each time the dialog starts.
        WindowUtils.setupWindow(dialog.getWindow());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statisticsType = getArguments() != null ? getArguments().getString("statistics_type", "unknown") : "unknown";
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background lets the layout's own container show through instead of
        // the dialog frame.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setDimAmount(0);
    }

    public final void logStatistics() {
        // Event id is fixed; only the "类型" value varies, taken from statisticsType.
        ClickLogger.log(10020507L, "类型", statisticsType);
    }

    public final void setupViews() {
        // Reads the stored size once when the dialog is built, so the highlight reflects the value
        // at open time.
        int preferenceValue = FontSizePreference.getInstance().getFontSize();
        // 设置颜色
        switch (preferenceValue) {
            case 1:
                smallSizeView.setTextColor(Color.parseColor("#000000"));
                normalSizeView.setTextColor(Color.parseColor("#8A9095"));
                largeSizeView.setTextColor(Color.parseColor("#8A9095"));
                break;
            case 2:
                smallSizeView.setTextColor(Color.parseColor("#8A9095"));
                normalSizeView.setTextColor(Color.parseColor("#000000"));
                largeSizeView.setTextColor(Color.parseColor("#8A9095"));
                break;
            case 3:
                smallSizeView.setTextColor(Color.parseColor("#8A9095"));
                normalSizeView.setTextColor(Color.parseColor("#8A9095"));
                largeSizeView.setTextColor(Color.parseColor("#000000"));
                break;
        }

        // 设置监听
        mainContainer.setOnClickListener(view -> {
            dismiss();
        });

        smallSizeView.setOnClickListener(view -> {
            // Each option writes its size before dismissing, so the preference is already updated
            // when the dialog goes away; logging comes last.
            FontSizePreference.getInstance().setFontSize(1);
            dismiss();
            logStatistics();
        });

        normalSizeView.setOnClickListener(view -> {
            FontSizePreference.getInstance().setFontSize(2);
            dismiss();
            logStatistics();
        });

        largeSizeView.setOnClickListener(view -> {
            FontSizePreference.getInstance().setFontSize(3);
            dismiss();
            logStatistics();
        });
    }
}
