/*
 * Gives typed access to the views of the souti_home_profile_account_activity layout: four
 * AccountItemLayout rows, a logout text, two avatar images and a TitleBar under a ConstraintLayout
 * root. Inflating builds the layout and passes it to bind. bind looks up each required view by ID,
 * casts it, and throws a NullPointerException with the resource name of the first one it cannot
 * find. Callers then reach the views through the public final fields, and getRoot returns the top
 * view.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.profile.activity.widget.AccountItemLayout;

import unnamed.ViewBinding2;

public final class SoutiHomeProfileAccountActivityBinding implements ViewBinding2 {
    /**
     * Top of the inflated tree and the value of getRoot; bind sets root to this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AccountItemLayout accountItemDestroyAccount;
    @NonNull
    public final AccountItemLayout accountItemNick;
    @NonNull
    public final AccountItemLayout accountItemPhoneNumber;
    @NonNull
    public final AccountItemLayout accountItemPwd;
    @NonNull
    public final TextView accountLogout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView avatarEditor;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Stores the arguments without checking them; bind verifies each view exists before it calls
     * here, while a direct caller must do so itself.
     */
    public SoutiHomeProfileAccountActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AccountItemLayout accountItemDestroyAccount,
            @NonNull AccountItemLayout accountItemNick,
            @NonNull AccountItemLayout accountItemPhoneNumber,
            @NonNull AccountItemLayout accountItemPwd,
            @NonNull TextView accountLogout,
            @NonNull ImageView avatar,
            @NonNull ImageView avatarEditor,
            @NonNull ConstraintLayout root,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.accountItemDestroyAccount = accountItemDestroyAccount;
        this.accountItemNick = accountItemNick;
        this.accountItemPhoneNumber = accountItemPhoneNumber;
        this.accountItemPwd = accountItemPwd;
        this.accountLogout = accountLogout;
        this.avatar = avatar;
        this.avatarEditor = avatarEditor;
        this.root = root;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiHomeProfileAccountActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiHomeProfileAccountActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build matching layout params while
        // leaving the attach decision to the flag; a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.souti_home_profile_account_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiHomeProfileAccountActivityBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is set before every lookup so that, on break, it still names the view
        // that came back null. The order below therefore decides which ID appears in the error
        // when several are missing. A view found under an ID but of a different class throws
        // ClassCastException at the cast instead.
        missingId: {
            id = R.id.account_item_destroy_account;
            AccountItemLayout accountItemDestroyAccount = (AccountItemLayout) rootView.findViewById(id);
            if (accountItemDestroyAccount == null) {
                break missingId;
            }

            id = R.id.account_item_nick;
            AccountItemLayout accountItemNick = (AccountItemLayout) rootView.findViewById(id);
            if (accountItemNick == null) {
                break missingId;
            }

            id = R.id.account_item_phone_number;
            AccountItemLayout accountItemPhoneNumber = (AccountItemLayout) rootView.findViewById(id);
            if (accountItemPhoneNumber == null) {
                break missingId;
            }

            id = R.id.account_item_pwd;
            AccountItemLayout accountItemPwd = (AccountItemLayout) rootView.findViewById(id);
            if (accountItemPwd == null) {
                break missingId;
            }

            id = R.id.account_logout;
            TextView accountLogout = (TextView) rootView.findViewById(id);
            if (accountLogout == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = (ImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatarEditor;
            ImageView avatarEditor = (ImageView) rootView.findViewById(id);
            if (avatarEditor == null) {
                break missingId;
            }

            // Cast directly from rootView rather than looked up, so root and rootView end up as
            // the same ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new SoutiHomeProfileAccountActivityBinding((ConstraintLayout) rootView,
                    accountItemDestroyAccount, accountItemNick, accountItemPhoneNumber,
                    accountItemPwd, accountLogout, avatar, avatarEditor, root, titleBar);
        }
        // Only a break lands here. For example, if the layout lacks avatarEditor, id equals
        // R.id.avatarEditor and the message gives its full package:id/avatarEditor resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
