/*
 * Shows the dialogs of the word-recitation module. Each is an anonymous BaseDialog that inflates
 * its layout in onCreate, wires clicks through ViewHelper and reports each click to
 * SensorsDataAutoTrackHelper. In every dialog a click on the root view dismisses it. Results go
 * back through Callback only from an action button, so a plain dismissal reports nothing. Two
 * guides show at most once. The book-list guide uses one global flag, stored before it is shown.
 * The test guide uses a per-user flag, stored only when its action is pressed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.test.setting.TestSetting;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ReciteWordDialogs {

    /**
     * Reads the same per-user key that showTestGuideDialog writes, "reciteword.test.guide_"
     * followed by the user id. It stays true until that guide's action has been pressed.
     */
    public static boolean shouldShowTestGuide() {
        return !BooleanPreferenceStore.get(
                "module.reciteword.test", String.format("%s_%s", "reciteword.test.guide", AccountManager.getInstance().getUserId()), false
        );
    }

    public static Dialog showConfirmDialog(
        final Context context,
        DialogManager dialogManager,
        final Callback<Boolean> resultCallback
    ) {


        BaseDialog baseDialog = new BaseDialog(context, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View view = LayoutInflater.from(this.getContext()).inflate(R.layout.kaoyan_reciteword_common_dialog, null);
                view.setOnClickListener(view1 -> {
                    this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });
                ViewHelper viewHelper = new ViewHelper(view);
                // The callback only ever receives true; no path in this dialog reports false, and
                // confirming does not dismiss the dialog.
                viewHelper.setClickListener(R.id.confirm, view12 -> {

                    resultCallback.accept(true);
                    ClickLogger.logEvent(70010115L);

                    SensorsDataAutoTrackHelper.trackViewOnClick(view12);
                });
                this.setContentView(view);
            }
        };
        baseDialog.show();

        // Returned so the caller can dismiss the dialog itself.
        return baseDialog;
    }

    public static Dialog showRatioExplanationDialog(Context context, DialogManager dialogManager, final String description) {

        BaseDialog baseDialog = new BaseDialog(context, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View view = LayoutInflater.from(this.getContext()).inflate(R.layout.kaoyan_reciteword_common_dialog, null);
                view.setOnClickListener(view1 -> {
                    this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });
                ViewHelper viewHelper = new ViewHelper(view);
                // The title is fixed, and the description is rendered as HTML. The confirm button
                // is hidden in favour of the close button.
                viewHelper.setText(R.id.title, "新词复习词比例说明");
                viewHelper.setText(R.id.desc, Html.fromHtml(description));
                viewHelper.setVisibility(R.id.confirm, View.GONE);
                viewHelper.setVisibility(R.id.dialog_close, View.VISIBLE);
                viewHelper.setClickListener(R.id.dialog_close, view12 -> {
                    this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view12);
                });
                this.setContentView(view);
            }
        };
        baseDialog.show();

        return baseDialog;
    }

    public static void showTestSettingDialog(Context context, DialogManager dialogManager, final TestSetting testSetting, final Callback<Integer> resultCallback) {

        BaseDialog baseDialog = new BaseDialog(context, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {

                super.onCreate(savedInstanceState);
                View view = LayoutInflater.from(this.getContext()).inflate(R.layout.kaoyan_reciteword_test_home_setting_dialog, null);
                view.setOnClickListener(view1 -> {
                    this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });
                final CheckedTextView option0 = (CheckedTextView)view.findViewById(R.id.option_0);
                final CheckedTextView option1 = (CheckedTextView)view.findViewById(R.id.option_1);
                // Each option starts checked only if the setting's type matches it; a type other
                // than 0 or 1 leaves both unchecked.
                option0.setChecked(testSetting.getType() == 0);
                option1.setChecked(testSetting.getType() == 1);
                ViewHelper viewHelper = new ViewHelper(view);
                viewHelper.setClickListener(R.id.option_0, view13 -> {
                    option0.setChecked(true);
                    option1.setChecked(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view13);
                });
                viewHelper.setClickListener(R.id.option_1, view14 -> {
                    option0.setChecked(false);
                    option1.setChecked(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view14);
                });
                // Giving the content area its own click listener keeps taps inside it from
                // reaching the root view, which dismisses the dialog.
                viewHelper.setClickListener(R.id.dialog_content, view12 -> SensorsDataAutoTrackHelper.trackViewOnClick(view12));
                viewHelper.setClickListener(R.id.dialog_close, view1 -> {
                    this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });
                viewHelper.setClickListener(R.id.dialog_action, view15 -> {
                    // Reports 0 only when option 0 is checked; any other state, including neither
                    // checked, reports 1.
                    resultCallback.accept((!option0.isChecked() ? 1 : 0));
                    this.dismiss();

                    SensorsDataAutoTrackHelper.trackViewOnClick(view15);
                });
                this.setContentView(view);
            }
        };
        BaseDialog.applyBottomSheetStyle(baseDialog);
        baseDialog.show();
    }

    public static void showBookListGuideDialog(Context context, DialogManager dialogManager, final int imgTopMargin) {
        // The flag is stored before the dialog is shown. The guide is therefore never shown again
        // even if it is dismissed at once. The key holds no user id, so the flag applies to all
        // accounts.
        if (BooleanPreferenceStore.get("module.reciteword", "reciteword.booklist.guide", false)) {
            return;
        }
        BooleanPreferenceStore.put("module.reciteword", "reciteword.booklist.guide", true);

        BaseDialog baseDialog = new  BaseDialog(context, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View view = LayoutInflater.from(this.getContext()).inflate(R.layout.kaoyan_reciteword_book_list_dialog, null);
                view.setOnClickListener(view1 -> {
                    this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });

                View arrowHead = view.findViewById(R.id.guide_img);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)arrowHead.getLayoutParams();
                // The layout params are changed in place before setContentView, so the caller's
                // margin applies from the first layout.
                layoutParams.topMargin = imgTopMargin;
                this.setContentView(view);
            }
        };
        baseDialog.show();
    }

    public static void showResetBookDialog(Context context, DialogManager dialogManager, final Callback<Void> resultCallback) {

        BaseDialog baseDialog = new BaseDialog(context, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {

                super.onCreate(savedInstanceState);
                View view = LayoutInflater.from(this.getContext()).inflate(R.layout.kaoyan_reciteword_dialog_white, null);
                view.setOnClickListener(view1 -> {
                    this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });
                ViewHelper viewHelper = new ViewHelper(view);
                viewHelper.setText(R.id.dialog_message, context.getText(R.string.reciteword_test_home_reset_book_dialog_message));

                viewHelper.setText(R.id.dialog_action, context.getText(R.string.reciteword_test_home_reset_book_dialog_action));
                viewHelper.setClickListener(R.id.dialog_action, view12 -> {
                    // This callback carries no value; it signals only that the action was pressed,
                    // after which the dialog closes.
                    resultCallback.accept((Void)null);
                    this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view12);
                });
                this.setContentView(view);
            }
        };
        baseDialog.show();
    }

    public static void showTestGuideDialog(Context context, DialogManager dialogManager, final Callback<Void> resultCallback) {

        final String guideKey = String.format("%s_%s", "reciteword.test.guide", AccountManager.getInstance().getUserId());
        // Unlike the book-list guide, the flag is written only in the action handler, so
        // dismissing the dialog any other way lets it appear again.
        if (BooleanPreferenceStore.get("module.reciteword.test", guideKey, false)) {
            return;
        }

        BaseDialog baseDialog = new BaseDialog(context, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View view = LayoutInflater.from(this.getContext()).inflate(R.layout.kaoyan_reciteword_dialog_white, null);
                view.setOnClickListener(view1 -> {
                    this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });
                ViewHelper viewHelper = new ViewHelper(view);
                viewHelper.setText(R.id.dialog_message, context.getText(R.string.reciteword_test_home_guide_dialog_message));
                viewHelper.setText(R.id.dialog_action,  context.getText(R.string.reciteword_test_home_guide_dialog_action));
                viewHelper.setClickListener(R.id.dialog_action, view12 -> {
                    BooleanPreferenceStore.put("module.reciteword.test", guideKey, true);
                    resultCallback.accept((Void)null);
                    this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view12);
                });
                this.setContentView(view);
            }
        };
        baseDialog.show();

    }
}
