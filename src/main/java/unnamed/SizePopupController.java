/*
 * Shows a popup of three heading sizes above an anchor and applies the chosen block format to a
 * rich editor. The popup is built lazily on the first show, which is also when the three option
 * views are looked up. Until then, the editor's state listener, registered in the constructor,
 * skips updating the selection because those views do not exist yet. Picking an option toggles
 * that heading, marks it selected, records a fixed tag and dismisses the popup.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.richpost.RichEditor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashSet;
import java.util.Set;

public class SizePopupController {
    public FbActivity activity;
    public PopupWindow popupWindow;
    public RichEditor editor;
    /**
     * Every size option adds the same tag, so the set holds at most one entry however many clicks
     * happen.
     */
    public Set<String> sizeTags = new HashSet();

    public View heading1Option;
    public View heading2Option;
    public View heading3Option;

    public SizePopupController(FbActivity activity, RichEditor editor) {
        this.activity = activity;
        this.editor = editor;
        observeFormat(editor);
    }

    public final PopupWindow createPopup(FbActivity activity) {
        PopupWindow popupWindow = new PopupWindow(activity);
        View contentView = activity.getLayoutInflater().inflate(R.layout.moment_post_create_size_view, null);
        // Measuring with unspecified specs gives the content a measured size before it is shown,
        // and show needs that size for its offsets.
        contentView.measure(0, 0);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(false);
        heading1Option = contentView.findViewById(R.id.h1);
        heading2Option = contentView.findViewById(R.id.h2);
        heading3Option = contentView.findViewById(R.id.h3);
        bindClicks(popupWindow);
        return popupWindow;
    }

    public Set<String> getSizeTags() {
        return sizeTags;
    }

    public final void observeFormat(RichEditor editor) {
        editor.setOnStateChangeListener(((text, types) -> {
            if (popupWindow != null) {
                // The first heading type found in the editor state wins; when none of the three is
                // present, "div" clears all the selections.
                if (types.contains(RichEditor.Type.H1)) {
                    updateSelection("h1");
                } else if (types.contains(RichEditor.Type.H2)) {
                    updateSelection("h2");
                } else if (types.contains(RichEditor.Type.H3)) {
                    updateSelection("h3");
                } else {
                    updateSelection("div");
                }
            }
        }));
    }

    public final void bindClicks(PopupWindow popupWindow) {
        popupWindow.setOnDismissListener(() -> {
            KeyboardUtils.j(activity);
        });

        heading1Option.setOnClickListener(v -> {
            toggleFormat("h1");
            sizeTags.add("大小");
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        heading2Option.setOnClickListener(v -> {
            toggleFormat("h2");
            sizeTags.add("大小");
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        heading3Option.setOnClickListener(v -> {
            toggleFormat("h3");
            sizeTags.add("大小");
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void updateSelection(String format) {
        heading1Option.setSelected(StringUtils2.isEqual(format,"h1"));
        heading2Option.setSelected(StringUtils2.isEqual(format,"h2"));
        heading3Option.setSelected(StringUtils2.isEqual(format,"h3"));
    }

    public void show(View anchor) {
        if (popupWindow == null) {
            popupWindow = createPopup(activity);
        }

        editor.prepareFormat();
        // Example: an anchor 100 px tall, content 200 px tall and a 10 px shadow give a yOffset of
        // 280. A drop-down starts at the anchor's bottom, so shifting it up 280 px puts the
        // popup's bottom 20 px below the anchor's top. With content 300 px wide and an anchor 100
        // px wide, xOffset is 100, which centres the popup over the anchor.
        int yOffset = anchor.getHeight() + popupWindow.getContentView().getMeasuredHeight()
                - activity.getResources().getDimensionPixelSize(R.dimen.moment_post_style_shadow) * 2;
        int xOffset = (popupWindow.getContentView().getMeasuredWidth() - anchor.getWidth()) / 2;
        popupWindow.showAsDropDown(anchor, -xOffset, -yOffset);
    }

    public final void toggleFormat(String format) {
        editor.queryFormatBlock(formats -> {
            // Picking the heading already in effect turns the block back into "div", so each
            // option works as an on/off switch.
            if (!StringUtils2.isEqual(formats,format)) {
                editor.setFormatBlock(format);
                updateSelection(format);
            } else {
                editor.setFormatBlock("div");
                updateSelection("div");
            }
        });
    }
}
