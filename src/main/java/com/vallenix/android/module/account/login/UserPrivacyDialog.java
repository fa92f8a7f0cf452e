/*
 * Modal privacy-consent dialog shown at login. It inflates its layout, binds the description view,
 * then turns the user-agreement and privacy-policy titles inside the description into clickable
 * blue bold links that open those pages. Disagreeing ends the process; agreeing stores a
 * preference flag and closes the dialog.
 */
package com.vallenix.android.module.account.login;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.account.R;

import unnamed.BaseDialog;
import unnamed.BooleanPreferenceStore;
import unnamed.AgreementPages;

public class UserPrivacyDialog extends BaseDialog {

	@BindView(R.id.text_privacy_desc)
	public TextView privacyDescText;

	public UserPrivacyDialog(@NonNull Context context, DialogManager dialogManager, Listener listener) {
		super(context, dialogManager, listener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Binding must come before setupPrivacyText, because privacyDescText is null until
		// ButterKnife sets it.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.account_login_user_privacy_dialog, null);
		setContentView(view);
		ButterKnife.bind(this, view);
		setupPrivacyText();

		// With back and outside taps disabled, the dialog can be left only through one of its two
		// buttons.
		setCancelable(false);
	}

	public final void setupPrivacyText() {
		String content = getContext().getResources().getString(R.string.account_login_privacy_dialog_desc);
		SpannableString spanStr = new SpannableString(content);

		String protocolContent = "《用户协议》";
		String privacyContent = "《隐私政策》";

		// The description string must contain both bracketed titles. For example, if the first
		// title starts at index 5, the span covers 5 to 11, since the title is 6 characters long.
		int startIndex = content.indexOf(protocolContent);
		spanStr.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				AgreementPages.openUserAgreement(getContext());
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				int color = getContext().getResources().getColor(R.color.new_text_blue);
				ds.setColor(color);
				ds.setUnderlineText(false);
				ds.setFakeBoldText(true);
			}
		}, startIndex, startIndex + protocolContent.length(), 0);

		startIndex = content.indexOf(privacyContent);
		spanStr.setSpan(new ClickableSpan() {
			@Override
			public void onClick(@NonNull View widget) {
				AgreementPages.openPrivacyPolicy(getContext());
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				super.updateDrawState(ds);
				int color = getContext().getResources().getColor(R.color.new_text_blue);
				ds.setColor(color);
				ds.setUnderlineText(false);
				ds.setFakeBoldText(true);
			}
		}, startIndex, startIndex + privacyContent.length(), 0);

		// Without LinkMovementMethod the ClickableSpans draw but never receive taps.
		privacyDescText.setMovementMethod(LinkMovementMethod.getInstance());
		privacyDescText.setText(spanStr, TextView.BufferType.SPANNABLE);
	}

	@OnClick(R.id.btn_privacy_negative)
	public void disagreeBtnClick() {
		// Ends the whole process instead of only closing the dialog, so the app cannot be used
		// without consent.
		System.exit(0);
	}

	@OnClick(R.id.btn_privacy_positive)
	public void agreeBtnClick() {
		// Stores the consent flag under the account module's store, where it can be read to skip
		// the dialog later.
		BooleanPreferenceStore.put("module.account", "key_user_privacy_dialog_agreed", true);
		dismiss();
	}
}
