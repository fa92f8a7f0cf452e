/*
 * Holds typed references to the moment_hotsearch_banner_two_two layout: four image and title
 * pairs, read and discuss counts, a sub description, a Space and a right-hand container under a
 * ConstraintLayout root. Each inflate overload inflates and then delegates to bind. bind resolves
 * all thirteen children by id before constructing the object, so every public field is non-null
 * once an instance exists. Views are fixed at construction; callers change their contents, not
 * which views are held.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentHotsearchBannerTwoTwoBinding implements ViewBinding2 {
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
    public final ImageView img4;

    @NonNull
    public final TextView readNum;

    @NonNull
    public final ConstraintLayout rightContainer;

    /**
     * The Space is required just like the visible views: if the layout lacks it, bind throws, even
     * though nothing is drawn for it.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final TextView subDes;

    @NonNull
    public final TextView title1;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView title4;

    /**
     * The constructor performs no null checks. Building an instance directly skips the guarantees
     * that bind gives.
     */
    public MomentHotsearchBannerTwoTwoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView discussNum, @NonNull ImageView img1, @NonNull ImageView img2,
            @NonNull ImageView img3, @NonNull ImageView img4, @NonNull TextView readNum,
            @NonNull ConstraintLayout rightContainer, @NonNull Space space,
            @NonNull TextView subDes, @NonNull TextView title1, @NonNull TextView title2,
            @NonNull TextView title3, @NonNull TextView title4) {
        this.rootView = rootView;
        this.discussNum = discussNum;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.readNum = readNum;
        this.rightContainer = rightContainer;
        this.space = space;
        this.subDes = subDes;
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.title4 = title4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentHotsearchBannerTwoTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Using a null parent gives the root no container layout params and attaches it nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentHotsearchBannerTwoTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned by inflate rather than the parent because attachToRoot is false.
        // With attachToParent true, addView is called on parent, so parent must then be non-null.
        View root = inflater.inflate(R.layout.moment_hotsearch_banner_two_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentHotsearchBannerTwoTwoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before the search, which lets the shared error path report the
        // failing view after a break. The order matters when several views are missing: with img4
        // and title1 both absent, img4 is reported because it is checked first.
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

            id = R.id.img4;
            ImageView img4 = rootView.findViewById(id);
            if (img4 == null) {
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

            id = R.id.space;
            Space space = rootView.findViewById(id);
            if (space == null) {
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

            id = R.id.title4;
            TextView title4 = rootView.findViewById(id);
            if (title4 == null) {
                break missingId;
            }

            // The root cast comes after all lookups succeed. A non-ConstraintLayout root passes
            // every lookup and then fails here with ClassCastException.
            return new MomentHotsearchBannerTwoTwoBinding((ConstraintLayout) rootView, discussNum,
                    img1, img2, img3, img4, readNum, rightContainer, space, subDes, title1, title2,
                    title3, title4);
        }
        // getResourceName turns the stored numeric id into a readable name. The failure is thrown
        // as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
