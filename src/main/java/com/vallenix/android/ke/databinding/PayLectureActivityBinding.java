/*
 * Binds a LinearLayout-rooted screen layout holding a content container, a ViewStub and a
 * TitleBar. The inflate overloads create the view tree and pass it to bind. bind checks three ids,
 * takes the root itself as the second LinearLayout field, and throws with the missing id's name if
 * a lookup fails.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class PayLectureActivityBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final ViewStub payContentStub;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TitleBar titleBar;

    public PayLectureActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentContainer, @NonNull ViewStub payContentStub,
            @NonNull LinearLayout rootLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.payContentStub = payContentStub;
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayLectureActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_container;
            LinearLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            // The ViewStub must still be in the tree when bind runs. Once a stub inflates, it
            // removes itself from its parent, so a later lookup returns null and bind throws on
            // pay_content_stub.
            id = R.id.pay_content_stub;
            ViewStub payContentStub = rootView.findViewById(id);
            if (payContentStub == null) {
                break missingId;
            }

            // rootLayout is the root view, not a lookup, so it needs no id check and cannot be the
            // reported missing view. It and rootView end up as the same object; a root that is not
            // a LinearLayout throws a ClassCastException here.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // title_bar is checked after the root cast. A non-LinearLayout root therefore throws a
            // ClassCastException before this lookup is attempted.
            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            return new PayLectureActivityBinding((LinearLayout) rootView, contentContainer,
                    payContentStub, rootLayout, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PayLectureActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayLectureActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params. The root is attached by addView before bind, so a
        // failing bind leaves it already attached.
        View root = inflater.inflate(R.layout.pay_lecture_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
