/*
 * Holds typed references to the child views of a layout whose root is a ShadowLayout3. inflate
 * builds the view from R.layout.ke_goods_guide_item and passes it to bind. bind resolves six
 * children by id in a fixed order and only constructs the binding when every one is found. The
 * first absent id ends the search and is named in the thrown exception.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.DotsIndicator;
import com.vallenix.android.ui.shadowlayout.ShadowLayout3;

import unnamed.ViewBinding2;

public final class KeGoodsGuideItemBinding implements ViewBinding2 {
    @NonNull
    public final ShadowLayout3 rootView;

    @NonNull
    public final ImageView guidesArrow;

    @NonNull
    public final ImageView guidesBackground;

    @NonNull
    public final DotsIndicator guidesDotsIndicator;

    @NonNull
    public final ViewPager2 guidesViewPager;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public KeGoodsGuideItemBinding(@NonNull ShadowLayout3 rootView, @NonNull ImageView guidesArrow,
            @NonNull ImageView guidesBackground, @NonNull DotsIndicator guidesDotsIndicator,
            @NonNull ViewPager2 guidesViewPager, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.guidesArrow = guidesArrow;
        this.guidesBackground = guidesBackground;
        this.guidesDotsIndicator = guidesDotsIndicator;
        this.guidesViewPager = guidesViewPager;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ShadowLayout3 getRoot() {
        return rootView;
    }

    @NonNull
    public static KeGoodsGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeGoodsGuideItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so parent must be
        // non-null when attachToParent is true or the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.ke_goods_guide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeGoodsGuideItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when the labeled block is left early it still holds the
        // id that returned null.
        int id;
        missingId: {
            id = R.id.guides_arrow;
            ImageView guidesArrow = rootView.findViewById(id);
            if (guidesArrow == null) {
                break missingId;
            }

            id = R.id.guides_background;
            ImageView guidesBackground = rootView.findViewById(id);
            if (guidesBackground == null) {
                break missingId;
            }

            id = R.id.guides_dots_indicator;
            DotsIndicator guidesDotsIndicator = rootView.findViewById(id);
            if (guidesDotsIndicator == null) {
                break missingId;
            }

            id = R.id.guides_viewpager;
            ViewPager2 guidesViewPager = rootView.findViewById(id);
            if (guidesViewPager == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ShadowLayout3; a different root type fails
            // here with ClassCastException after all children were found.
            return new KeGoodsGuideItemBinding((ShadowLayout3) rootView, guidesArrow, guidesBackground,
                    guidesDotsIndicator, guidesViewPager, subtitle, title);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // would itself throw Resources.NotFoundException if the id were not in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
