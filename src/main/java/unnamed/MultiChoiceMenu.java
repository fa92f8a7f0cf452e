/*
 * Shows a pair of full-width popups for multi-select mode: a title bar pinned to the top of the
 * activity's content view and a bar with a forward button at the bottom. Leaving through back or
 * the left title button reports false to the callback, and pressing forward reports true; either
 * way both popups are dismissed first. The popups are inflated once and reused on later show
 * calls.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MultiChoiceMenu {

    public final FbActivity activity;

    public PopupWindow topPopup;
    public PopupWindow bottomPopup;

    public MultiChoiceMenu(FbActivity activity) {
        this.activity = activity;
    }

    public void dismiss() {
        if (topPopup != null) {
            topPopup.dismiss();
        }
        if (bottomPopup != null) {
            bottomPopup.dismiss();
        }
    }

    public void show(Callback2<Boolean> callback) {
        if (topPopup == null) {
            // Created only on the first call, so the listeners below keep the callback passed to
            // that first call.
            View view = LayoutInflater.from(activity).inflate(R.layout.im_chat_message_multi_choice_view_top, null);
            // The inflated root is cast to TitleBar below, so the layout must have a TitleBar as
            // its root.
            topPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            ((TitleBar) view).setListener(new TitleBar.Listener() {
                @Override
                public boolean onBackPressed() {
                    MultiChoiceMenu.this.dismiss();
                    callback.accept(false);
                    return true;
                }

                @Override
                public void onLeftClick() {
                    super.onLeftClick();
                    MultiChoiceMenu.this.dismiss();
                    callback.accept(false);
                }
            });
        }
        topPopup.showAtLocation(activity.findViewById(android.R.id.content), Gravity.TOP, 0, 0);

        if (bottomPopup == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.im_chat_message_multi_choice_view_bottom, null);
            bottomPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            view.findViewById(R.id.forward).setOnClickListener(v -> {
                dismiss();
                callback.accept(true);
                // Analytics tracking of the click runs after the callback.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        bottomPopup.showAtLocation(activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }
}
