/*
 * Holds typed references to the child views of the moment_hotsearch_banner_one_two layout: three
 * image and title pairs, read and discuss counts, a sub description and a right-hand container
 * under a ConstraintLayout root. Both inflate overloads end in bind, which is also the entry point
 * for a root that is already inflated. bind looks up every child before building the object. Each
 * field is final and set once, so callers can use the views without more findViewById calls.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentHotsearchBannerOneTwoBinding implements ViewBinding2 {
    /**
     * bind casts the given root to ConstraintLayout, so a root of any other type fails with
     * ClassCastException before an instance exists.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView discussNum;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final TextView readNum;

    @NonNull
    public final ConstraintLayout rightContainer;

    @NonNull
    public final TextView subDes;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    /**
     * The constructor stores its arguments as given and checks none of them; only bind verifies
     * that each view was found.
     */
    public MomentHotsearchBannerOneTwoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView discussNum, @NonNull ImageView img1, @NonNull ImageView img2,
            @NonNull ImageView img3, @NonNull TextView readNum,
            @NonNull ConstraintLayout rightContainer, @NonNull TextView subDes,
            @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3) {
        this.rootView = rootView;
        this.discussNum = discussNum;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.readNum = readNum;
        this.rightContainer = rightContainer;
        this.subDes = subDes;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentHotsearchBannerOneTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentHotsearchBannerOneTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the new root itself, which is what bind
        // needs. A non-null parent still supplies layout params. Attaching happens separately
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.moment_hotsearch_banner_one_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentHotsearchBannerOneTwoBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before searching, so a null result that breaks out leaves id
        // naming exactly the missing view. Lookups run in field order and stop at the first miss:
        // if both img2 and title3 are absent, only img2 is reported.
        missingId: {
            id = R.id.discuss_num;
            TextView discussNum = rootView.findViewById(id);
            if (discussNum == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = rootView.findViewById(id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = rootView.findViewById(id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.read_num;
            TextView readNum = rootView.findViewById(id);
            if (readNum == null) {
                break missingId;
            }

            id = R.id.right_container;
            ConstraintLayout rightContainer = rootView.findViewById(id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.sub_des;
            TextView subDes = rootView.findViewById(id);
            if (subDes == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = rootView.findViewById(id);
            if (title1 == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = rootView.findViewById(id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView title3 = rootView.findViewById(id);
            if (title3 == null) {
                break missingId;
            }

            return new MomentHotsearchBannerOneTwoBinding((ConstraintLayout) rootView, discussNum,
                    img1, img2, img3, readNum, rightContainer, subDes, title1, title2, title3);
        }
        // Reached only through a break. The numeric id becomes its resource name for the message,
        // and no partly filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
