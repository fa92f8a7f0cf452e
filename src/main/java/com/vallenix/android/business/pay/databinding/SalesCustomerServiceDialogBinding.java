/*
 * Binds the sales_customer_service_dialog layout: a ConstraintLayout root holding a close image, a
 * nested ConstraintLayout called content, three FrameLayouts named miniApp, onlineChat and phone,
 * and a title text. Both inflate overloads route into bind, which resolves the six children by id
 * and either returns a complete binding or throws with the name of the first one that is absent.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class SalesCustomerServiceDialogBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView close;
    /**
     * Unlike the content field of the comments activity bindings, this is a separate child found
     * through R.id.content, not the root.
     */
    @NonNull
    public final ConstraintLayout content;
    /**
     * The three FrameLayouts share one type, so their constructor arguments can be swapped without
     * a compile error.
     */
    @NonNull
    public final FrameLayout miniApp;
    @NonNull
    public final FrameLayout onlineChat;
    @NonNull
    public final FrameLayout phone;
    @NonNull
    public final TextView title;

    public SalesCustomerServiceDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView close, @NonNull ConstraintLayout content, @NonNull FrameLayout miniApp, @NonNull FrameLayout onlineChat, @NonNull FrameLayout phone, @NonNull TextView title) {
        this.root = root;
        this.close = close;
        this.content = content;
        this.miniApp = miniApp;
        this.onlineChat = onlineChat;
        this.phone = phone;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SalesCustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesCustomerServiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation so the parent only lends layout parameters; addView
        // below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.sales_customer_service_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesCustomerServiceDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookup order is close, content, mini_app, online_chat, phone, title; if close and
            // title were both missing, only close would be reported.
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.mini_app;
            FrameLayout miniApp = rootView.findViewById(id);
            if (miniApp == null) {
                break missingId;
            }
            id = R.id.online_chat;
            FrameLayout onlineChat = rootView.findViewById(id);
            if (onlineChat == null) {
                break missingId;
            }
            id = R.id.phone;
            FrameLayout phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root itself must be a
            // ConstraintLayout or this cast throws.
            return new SalesCustomerServiceDialogBinding((ConstraintLayout) rootView, close, content,
                    miniApp, onlineChat, phone, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
