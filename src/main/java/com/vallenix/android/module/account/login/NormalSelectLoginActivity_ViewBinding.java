/*
 * Connects the login choice activity to its layout. The constructor looks up each required view,
 * assigns it to the activity's fields, and wires verify_login and password_login to the activity's
 * onClick through debouncing listeners. It keeps those two views so that unbind can remove their
 * listeners and drop the references.
 */
package com.vallenix.android.module.account.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.ViewBinder;

public class NormalSelectLoginActivity_ViewBinding implements Unbinder {
    public NormalSelectLoginActivity target;

    /**
     * Held only so that unbind can detach the click listeners.
     */
    public View verifyLoginView;
    public View passwordLoginView;

    @UiThread
    public NormalSelectLoginActivity_ViewBinding(final NormalSelectLoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field or method for the required-view lookup.
        target.closeIcon = ViewBinder.findRequiredView(source, R.id.close, "field 'closeIcon'");
        target.touristArea = ViewBinder.findRequiredView(source, R.id.tourist_area, "field 'touristArea'");
        target.loginContainer = ViewBinder.findRequiredViewAsType(source, R.id.login_container, "field 'loginContainer'", ConstraintLayout.class);

        target.logo = ViewBinder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.introText = ViewBinder.findRequiredViewAsType(source, R.id.intro_text, "field 'introText'", TextView.class);

        view = ViewBinder.findRequiredView(source, R.id.verify_login, "method 'onClick'");
        verifyLoginView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the next frame, so a
        // double tap starts a single navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = ViewBinder.findRequiredView(source, R.id.password_login, "method 'onClick'");
        passwordLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the activity reference and both listeners; the activity's own view fields keep
        // their views.
        target = null;

        verifyLoginView.setOnClickListener(null);
        verifyLoginView = null;
        passwordLoginView.setOnClickListener(null);
        passwordLoginView = null;
    }
}
