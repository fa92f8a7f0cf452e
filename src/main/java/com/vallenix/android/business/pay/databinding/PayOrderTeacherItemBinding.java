/*
 * Binds the pay_order_teacher_item layout, giving a LinearLayout root plus the ImageView under
 * avatar and the TextView under name. The inflate overloads create the tree and delegate to bind.
 * bind looks up both children in order and throws an exception naming the first ID that is absent.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class PayOrderTeacherItemBinding implements ViewBinding2 {


    @NonNull
    public final LinearLayout rootView;


    @NonNull
    public final ImageView avatar;


    @NonNull
    public final TextView name;

    public PayOrderTeacherItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayOrderTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayOrderTeacherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.pay_order_teacher_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayOrderTeacherItemBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // avatar is checked before name, so when both are missing the exception names avatar
            // only.
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The bound view must itself be a LinearLayout. Any other root type throws
            // ClassCastException here, after both children were found.
            return new PayOrderTeacherItemBinding((LinearLayout) rootView, avatar, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
