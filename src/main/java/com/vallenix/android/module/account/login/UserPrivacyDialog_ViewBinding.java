/*
 * ButterKnife binding for UserPrivacyDialog. It assigns the description TextView and wires the two
 * buttons to agreeBtnClick and disagreeBtnClick through debouncing listeners. unbind clears those
 * references so the dialog can be released.
 */
package com.vallenix.android.module.account.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserPrivacyDialog_ViewBinding implements Unbinder {

	public UserPrivacyDialog target;

	public View agreeButton;
	public View disagreeButton;

	@UiThread
	public UserPrivacyDialog_ViewBinding(UserPrivacyDialog target, View source) {
		this.target = target;

		// A required lookup that fails if the layout lacks this id, with the quoted text naming
		// the field in the error.
		target.privacyDescText = Utils.findRequiredViewAsType(source, R.id.text_privacy_desc, "field 'privacyDescText'", TextView.class);

		View view;
		view = Utils.findRequiredView(source, R.id.btn_privacy_positive, "method 'agreeBtnClick'");
		agreeButton = view;
		// DebouncingOnClickListener ignores extra clicks that arrive while a click is being
		// handled, so a double tap runs the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.agreeBtnClick();
			}
		});

		view = Utils.findRequiredView(source, R.id.btn_privacy_negative, "method 'disagreeBtnClick'");
		disagreeButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.disagreeBtnClick();
			}
		});
	}

	@Override
	public void unbind() {
		UserPrivacyDialog target = this.target;
		// A second unbind returns here, because target was nulled by the first.
		if (target == null) {
			return;
		}
		this.target = null;
		target.privacyDescText = null;
		// Removing the listeners drops the anonymous classes' hold on the dialog.
		agreeButton.setOnClickListener(null);
		agreeButton = null;
		disagreeButton.setOnClickListener(null);
		disagreeButton = null;
	}
}
