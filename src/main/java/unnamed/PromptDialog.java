/*
 * A prompt dialog whose layout is built in code: a white, centred vertical column with 24 dp
 * padding, the icon on top and the text below. A tap on the column dismisses it, and so does a tap
 * outside. BaseDialog receives the dialog manager and the callback.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * A prompt over the exercise: an icon above a short text (a guide, or the pause notice). A tap
 * anywhere closes it, and the callback hears the dismiss.
 */
public class PromptDialog extends BaseDialog {
    public final String content;
    @DrawableRes
    public final int iconRes;

    public PromptDialog(@NonNull Context context, DialogManager dialogManager, String content, @DrawableRes int iconRes, Callback callback) {
        super(context, dialogManager, callback);
        this.content = content;
        this.iconRes = iconRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = DensityUtils2.dp2px(24.0f);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconRes);
        root.addView(icon);
        TextView text = new TextView(getContext());
        text.setText(content);
        text.setTextColor(Color.parseColor("#3C464F"));
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER);
        // Only the top is padded, by 12 dp, to space the text from the icon.
        text.setPadding(0, DensityUtils2.dp2px(12.0f), 0, 0);
        root.addView(text);
        // The click listener sits on the root, which holds both views, so a tap on the icon or the
        // text also dismisses.
        root.setOnClickListener(v -> dismiss());
        setContentView(root);
        // Taps outside the dialog close it as well, so every tap ends the prompt.
        setCanceledOnTouchOutside(true);
    }
}
