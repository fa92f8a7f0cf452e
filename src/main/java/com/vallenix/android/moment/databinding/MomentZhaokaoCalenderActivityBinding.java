/*
 * Inflates or wraps the moment_zhaokao_calender_activity layout and resolves all eleven required
 * child views under its ConstraintLayout root. The two inflate overloads converge on bind, which
 * checks the children in a fixed sequence and builds the binding only when every one is present. A
 * missing child aborts with a NullPointerException naming that child's resource. A layout change
 * that drops or renames an id therefore surfaces at bind time, not later as a null field.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.haibin.calendarview.CalendarView;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.google.android.material.appbar.AppBarLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinding2;

public final class MomentZhaokaoCalenderActivityBinding implements ViewBinding2 {
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final TextView curMonth;
    @NonNull
    public final TextView hint;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ImageView nextMonth;
    @NonNull
    public final CheckBox onlyFocusProvince;
    @NonNull
    public final ImageView preMonth;
    @NonNull
    public final PtrFrameLayout pullRefreshContainer;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ShadowButton topShadow;

    /**
     * Takes the root first and then the children in alphabetical order of field name, and bind
     * passes them positionally in that same order. Several parameters share a type, so any
     * reordering here must be mirrored in the call in bind.
     */
    public MomentZhaokaoCalenderActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull CalendarView calendarView, @NonNull TextView curMonth, @NonNull TextView hint, @NonNull RecyclerView listView, @NonNull ImageView nextMonth, @NonNull CheckBox onlyFocusProvince, @NonNull ImageView preMonth, @NonNull PtrFrameLayout pullRefreshContainer, @NonNull TitleBar titleBar, @NonNull ShadowButton topShadow) {
        this.root = rootView;
        this.appbarLayout = appbarLayout;
        this.calendarView = calendarView;
        this.curMonth = curMonth;
        this.hint = hint;
        this.listView = listView;
        this.nextMonth = nextMonth;
        this.onlyFocusProvince = onlyFocusProvince;
        this.preMonth = preMonth;
        this.pullRefreshContainer = pullRefreshContainer;
        this.titleBar = titleBar;
        this.topShadow = topShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MomentZhaokaoCalenderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoCalenderActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so a non-null parent only supplies
        // layout params. The addView below performs the attach and needs parent to be non-null.
        View root = inflater.inflate(R.layout.moment_zhaokao_calender_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoCalenderActivityBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up. When a check fails, control drops out of the nested ifs
        // with id still naming the missing view.
        int id;
        View view = rootView;
        int firstId = R.id.appbar_layout;
        AppBarLayout appbarLayout = view.findViewById(firstId);
        if (appbarLayout != null) {
            id = R.id.calendar_view;
            CalendarView calendarView = view.findViewById(id);
            if (calendarView != null) {
                id = R.id.cur_month;
                // curMonth and hint are both TextView, and nextMonth and preMonth are both
                // ImageView. Type checks cannot catch an id swapped between such pairs, so the
                // match rests on these local names.
                TextView textView = view.findViewById(id);
                if (textView != null) {
                    id = R.id.hint;
                    TextView hint = view.findViewById(id);
                    if (hint != null) {
                        id = R.id.list_view;
                        RecyclerView listView = view.findViewById(id);
                        if (listView != null) {
                            id = R.id.next_month;
                            ImageView nextMonth = view.findViewById(id);
                            if (nextMonth != null) {
                                id = R.id.only_focus_province;
                                CheckBox onlyFocusProvince = view.findViewById(id);
                                if (onlyFocusProvince != null) {
                                    id = R.id.pre_month;
                                    ImageView preMonth = view.findViewById(id);
                                    if (preMonth != null) {
                                        id = R.id.pull_refresh_container;
                                        PtrFrameLayout pullRefreshContainer = view.findViewById(id);
                                        if (pullRefreshContainer != null) {
                                            id = R.id.title_bar;
                                            TitleBar titleBar = view.findViewById(id);
                                            if (titleBar != null) {
                                                id = R.id.top_shadow;
                                                ShadowButton topShadow = view.findViewById(id);
                                                if (topShadow != null) {
                                                    // Reached only when all eleven lookups succeed. The
                                                    // root cast requires the layout root to be a
                                                    // ConstraintLayout; otherwise it throws
                                                    // ClassCastException.
                                                    return new MomentZhaokaoCalenderActivityBinding((ConstraintLayout) view, appbarLayout, calendarView, textView, hint, listView, nextMonth, onlyFocusProvince, preMonth, pullRefreshContainer, titleBar, topShadow);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Only a missing appbar_layout takes this branch, since firstId was never copied into
            // id. For example, if list_view is absent, id already holds R.id.list_view when
            // control reaches the throw.
            id = firstId;
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
