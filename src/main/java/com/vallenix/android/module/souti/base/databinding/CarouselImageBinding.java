/*
 * Binds the views of the carousel_image layout to typed fields. inflate creates the layout and
 * hands it to bind. bind casts the root to RelativeLayout and finds the pager and the dot
 * indicator by ID, failing at once if either is missing. The resulting object holds those views
 * for the caller.
 */
package com.vallenix.android.module.souti.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.base.R;
import com.vallenix.android.module.souti.temp.banner.view.DotsIndicator;
import com.vallenix.android.module.souti.temp.banner.view.LoopViewPager;

import unnamed.ViewBinding2;

public final class CarouselImageBinding implements ViewBinding2 {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The same view as rootLayout: bind casts the root into both fields rather than finding a
     * child.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final LoopViewPager carouselPager;

    @NonNull
    public final DotsIndicator carouselIndicator;

    public CarouselImageBinding(@NonNull RelativeLayout rootLayout,
                                  @NonNull RelativeLayout containerLayout,
                                  @NonNull LoopViewPager carouselPager,
                                  @NonNull DotsIndicator carouselIndicator) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.carouselPager = carouselPager;
        this.carouselIndicator = carouselIndicator;
    }

    @NonNull
    public static CarouselImageBinding bind(@NonNull View view) {
        int id;

        RelativeLayout containerLayout = (RelativeLayout) view;

        // id holds the ID being looked up so that the failure message below can name its resource;
        // the child with ID carousel_container becomes the pager.
        id = R.id.carousel_container;
        LoopViewPager carouselPager = view.findViewById(id);
        // A missing child is reported as a NullPointerException carrying the resource name, so a
        // half-filled binding is never returned.
        if (carouselPager == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }

        id = R.id.carousel_indicator;
        DotsIndicator carouselIndicator = view.findViewById(id);
        if (carouselIndicator == null) {
            String resourceId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
        }
        return new CarouselImageBinding((RelativeLayout) view,
                containerLayout,
                carouselPager,
                carouselIndicator);
    }

    @NonNull
    public static CarouselImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is left unattached and its layout attributes have
        // no parent to be built against.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CarouselImageBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                @Nullable ViewGroup viewGroup,
                                                boolean attachTo) {
        // The parent is passed with attachToRoot false so that the root gets layout params from
        // it; addView then attaches it only when attachTo is true.
        View view = layoutInflater.inflate(R.layout.carousel_image, viewGroup, false);
        if (attachTo) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

}
