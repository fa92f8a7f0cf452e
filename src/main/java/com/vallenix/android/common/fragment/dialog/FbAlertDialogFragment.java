/*
 * Builds an alert dialog with an optional title, an optional message and up to two buttons, taking
 * every text from getters that subclasses override. createDialog inflates the layout from
 * getLayoutResId and binds the view fields. It hides the title, message or positive button when
 * its text is empty, lets layoutButtons size the buttons, then applies colors. A negative click
 * dismisses and posts a dismiss event through the presenter. A positive click dismisses and
 * broadcasts a PositiveClickEvent carrying the fragment's arguments.
 * FbDialogFragment.onCreateDialog calls createDialog, then runs the onDialogCreated hook, so
 * subclasses can restyle after this method finishes.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.DialogPresenter;
import unnamed.ShadowDrawable;
import unnamed.IntentWrapper;
import unnamed.PositiveClickEvent;
import unnamed.StringUtils3;
import unnamed.DimenUtils;

@Deprecated
public abstract class FbAlertDialogFragment extends FbDialogFragment {

    @BindView(R.id.dialog_content)
    public ViewGroup dialogContent;
    @BindView(R.id.dialog_title)
    public TextView titleView;
    @BindView(R.id.dialog_message)
    public TextView messageView;
    @BindView(R.id.dialog_negative_btn)
    public RoundCornerButton negativeBtn;
    @BindView(R.id.dialog_positive_btn)
    public RoundCornerButton positiveBtn;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getFbActivity(), R.style.Fb_Dialog);
        View view = LayoutInflater.from(getFbActivity()).inflate(getLayoutResId(), null);
        dialog.setContentView(view);
        // isCancelable reads the flag that FbDialogFragment.onCreate set from isDialogCancelable,
        // and that call always runs before this one. The flag is copied onto both the Dialog and
        // the fragment so the two agree.
        dialog.setCancelable(isCancelable());
        setCancelable(isCancelable());
        // A click on the inflated root view dismisses directly. Dismissing is not cancelling, so
        // the cancel listener that posts the dismiss event does not run on this path.
        if (isCancelable()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // The view fields below stay null until this bind, so every access to them must come after
        // it.
        ButterKnife.bind(this, view);

        // The default getTitle returns null, so a plain alert has no title row unless a subclass
        // supplies one.
        if (StringUtils3.isBlank(getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(getTitle());
        }

        if (TextUtils.isEmpty(getMessage())) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(getMessage());
        }

        // Sizing runs before the positive-text check, so a positive button sized here is still
        // hidden if its text is empty.
        layoutButtons();

        if (TextUtils.isEmpty(getPositiveText())) {
            positiveBtn.setVisibility(View.GONE);
        } else {
            positiveBtn.setText(getPositiveText());
        }

        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onNegativeClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onPositiveClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Styling runs after text and layout. The casts require both button backgrounds to be
        // ShadowDrawable, or they throw ClassCastException.
        dialogContent.setBackgroundResource(R.drawable.dialog_bg);
        titleView.setTextColor(getResources().getColor(R.color.dialog_title));
        messageView.setTextColor(getResources().getColor(R.color.dialog_title));
        ((ShadowDrawable) negativeBtn.getBackground()).setSolidColor(getResources().getColor(R.color.fb_white));
        negativeBtn.setTextColor(getResources().getColor(R.color.dialog_negative_text));
        ((ShadowDrawable) positiveBtn.getBackground()).setSolidColor(getResources().getColor(R.color.fb_blue));
        positiveBtn.setTextColor(getResources().getColor(R.color.dialog_positive_text));
        return dialog;
    }

    public CharSequence getMessage() {
        return null;
    }

    @Override
    public DialogPresenter createPresenter() {
        return new DialogPresenter(this);
    }

    /**
     * With no negative text, the positive button stands alone at 160x44 dp. Otherwise both buttons
     * are 115x40 dp, and only then does the negative button get its text.
     */
    public void layoutButtons() {
        if (TextUtils.isEmpty(getNegativeText())) {
            negativeBtn.setVisibility(View.GONE);
            positiveBtn.setWidth(DimenUtils.dp2px(160));
            positiveBtn.setHeight(DimenUtils.dp2px(44));
        } else {
            positiveBtn.setWidth(DimenUtils.dp2px(115));
            positiveBtn.setHeight(DimenUtils.dp2px(40));
            negativeBtn.setWidth(DimenUtils.dp2px(115));
            negativeBtn.setHeight(DimenUtils.dp2px(40));
            negativeBtn.setText(getNegativeText());
        }
    }

    public int getLayoutResId() {
        return R.layout.alert_dialog_default;
    }

    public CharSequence getNegativeText() {
        return getString(R.string.cancel);
    }

    public CharSequence getPositiveText() {
        return getString(R.string.ok);
    }

    public String getTitle() {
        return getTitleText();
    }

    /** Some dialogs give their title under this name; getTitle reads it. */
    public String getTitleText() {
        return null;
    }

    /**
     * dismissAllowingStateLoss does not cancel, so the dismiss event is posted here explicitly.
     */
    public void onNegativeClick() {
        dismissAllowingStateLoss();
        postDismissEvent();
    }

    /**
     * The broadcast event carries the same extras the fragment was created with, so receivers see
     * the dialog's arguments.
     */
    public void onPositiveClick() {
        dismissAllowingStateLoss();
        IntentWrapper intent = new PositiveClickEvent(this);
        intent.putExtras(getArguments());
        presenter.sendBroadcast(intent);
    }
}
