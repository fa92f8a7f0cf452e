/*
 * Binds the moment_signin_activity layout, whose ConstraintLayout root holds twenty-four required
 * children, among them two RecyclerViews, a TitleBar, a Group and several containers and text
 * views. inflate builds the tree from the layout and passes the root to bind. bind resolves each
 * child by id in alphabetical order of the id names and stops at the first one it cannot find,
 * throwing with that id's name. On success it builds an instance whose public final fields give
 * callers direct, typed access to every child, while getRoot returns the root itself.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentSigninActivityBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group: setting its visibility applies to the views it references, so
     * callers can show or hide that set of views together through this single field.
     */
    @NonNull
    public final Group activityGroup;

    @NonNull
    public final TextView activityTitle;

    /**
     * Declared as SelectableRoundedImageView, so the layout's avatar view must be that class or a
     * subclass, or binding fails with ClassCastException.
     */
    @NonNull
    public final SelectableRoundedImageView avatar;

    @NonNull
    public final ImageView banner1;

    @NonNull
    public final ImageView banner2;

    /**
     * bind looks up bannerContainer and the two banner ImageViews independently. It does not check
     * that banner1 and banner2 sit inside bannerContainer, only that each id exists somewhere
     * under the root.
     */
    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final ImageView coinIcon;

    @NonNull
    public final TextView coinNum;

    @NonNull
    public final LinearLayout continueSignContainer;

    @NonNull
    public final TextView continueSignDay;

    @NonNull
    public final TextView continueSignName;

    /**
     * Declared as ShadowConstraintLayout, as is taskAwardContainer; the view under each id must be
     * that class or a subclass, or the lookup throws ClassCastException.
     */
    @NonNull
    public final ShadowConstraintLayout daySignContainer;

    /**
     * Only located here: this class sets no adapter or layout manager, so a caller must attach
     * both before any rows appear. The same holds for taskAwardList.
     */
    @NonNull
    public final RecyclerView daySignList;

    @NonNull
    public final TextView daySignTitle;

    @NonNull
    public final LinearLayout goCoinMallContainer;

    @NonNull
    public final ImageView signPush;

    @NonNull
    public final ShadowConstraintLayout taskAwardContainer;

    @NonNull
    public final TextView taskAwardDesc;

    @NonNull
    public final RecyclerView taskAwardList;

    @NonNull
    public final TextView taskAwardTitle;

    /**
     * Resolved as a TitleBar, while other bindings in this package use an id named title for a
     * TextView. This works because findViewById searches only this layout's tree, so each layout's
     * title view can have its own type.
     */
    @NonNull
    public final TitleBar title;

    @NonNull
    public final TextView totalName;

    @NonNull
    public final LinearLayout totalSignContainer;

    @NonNull
    public final TextView totalSignDay;

    /**
     * Takes the root and all twenty-four children in one positional list that must match the call
     * in bind. Many parameters share a type (TextView, LinearLayout, ImageView), so swapping two
     * of them compiles but binds the wrong view. No null check runs here.
     */
    public MomentSigninActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group activityGroup, @NonNull TextView activityTitle,
            @NonNull SelectableRoundedImageView avatar, @NonNull ImageView banner1,
            @NonNull ImageView banner2, @NonNull LinearLayout bannerContainer,
            @NonNull ImageView coinIcon, @NonNull TextView coinNum,
            @NonNull LinearLayout continueSignContainer, @NonNull TextView continueSignDay,
            @NonNull TextView continueSignName, @NonNull ShadowConstraintLayout daySignContainer,
            @NonNull RecyclerView daySignList, @NonNull TextView daySignTitle,
            @NonNull LinearLayout goCoinMallContainer, @NonNull ImageView signPush,
            @NonNull ShadowConstraintLayout taskAwardContainer, @NonNull TextView taskAwardDesc,
            @NonNull RecyclerView taskAwardList, @NonNull TextView taskAwardTitle,
            @NonNull TitleBar title, @NonNull TextView totalName,
            @NonNull LinearLayout totalSignContainer, @NonNull TextView totalSignDay) {
        this.rootView = rootView;
        this.activityGroup = activityGroup;
        this.activityTitle = activityTitle;
        this.avatar = avatar;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.bannerContainer = bannerContainer;
        this.coinIcon = coinIcon;
        this.coinNum = coinNum;
        this.continueSignContainer = continueSignContainer;
        this.continueSignDay = continueSignDay;
        this.continueSignName = continueSignName;
        this.daySignContainer = daySignContainer;
        this.daySignList = daySignList;
        this.daySignTitle = daySignTitle;
        this.goCoinMallContainer = goCoinMallContainer;
        this.signPush = signPush;
        this.taskAwardContainer = taskAwardContainer;
        this.taskAwardDesc = taskAwardDesc;
        this.taskAwardList = taskAwardList;
        this.taskAwardTitle = taskAwardTitle;
        this.title = title;
        this.totalName = totalName;
        this.totalSignContainer = totalSignContainer;
        this.totalSignDay = totalSignDay;
    }

    /**
     * Returns the same object bind cast and stored, typed as ConstraintLayout rather than plain
     * View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and nothing attached; the root's XML layout params are
     * ignored because there is no container to build them.
     */
    @NonNull
    public static MomentSigninActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentSigninActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than the parent, which is
        // what bind must receive. When attachToParent is true the view is added below, and that
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.moment_signin_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentSigninActivityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in alphabetical order of id name, from activity_group to total_sign_day, and
        // stop at the first absent view. Only the earliest missing id is reported: if both
        // day_sign_list and sign_push are absent, the message names day_sign_list.
        missingId: {
            id = R.id.activity_group;
            Group activityGroup = rootView.findViewById(id);
            if (activityGroup == null) {
                break missingId;
            }

            id = R.id.activity_title;
            TextView activityTitle = rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.avatar;
            SelectableRoundedImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.banner1;
            ImageView banner1 = rootView.findViewById(id);
            if (banner1 == null) {
                break missingId;
            }

            id = R.id.banner2;
            ImageView banner2 = rootView.findViewById(id);
            if (banner2 == null) {
                break missingId;
            }

            id = R.id.banner_container;
            LinearLayout bannerContainer = rootView.findViewById(id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.coin_icon;
            ImageView coinIcon = rootView.findViewById(id);
            if (coinIcon == null) {
                break missingId;
            }

            id = R.id.coin_num;
            TextView coinNum = rootView.findViewById(id);
            if (coinNum == null) {
                break missingId;
            }

            id = R.id.continue_sign_container;
            LinearLayout continueSignContainer = rootView.findViewById(id);
            if (continueSignContainer == null) {
                break missingId;
            }

            id = R.id.continue_sign_day;
            TextView continueSignDay = rootView.findViewById(id);
            if (continueSignDay == null) {
                break missingId;
            }

            id = R.id.continue_sign_name;
            TextView continueSignName = rootView.findViewById(id);
            if (continueSignName == null) {
                break missingId;
            }

            id = R.id.day_sign_container;
            ShadowConstraintLayout daySignContainer = rootView.findViewById(id);
            if (daySignContainer == null) {
                break missingId;
            }

            id = R.id.day_sign_list;
            RecyclerView daySignList = rootView.findViewById(id);
            if (daySignList == null) {
                break missingId;
            }

            id = R.id.day_sign_title;
            TextView daySignTitle = rootView.findViewById(id);
            if (daySignTitle == null) {
                break missingId;
            }

            id = R.id.go_coin_mall_container;
            LinearLayout goCoinMallContainer = rootView.findViewById(id);
            if (goCoinMallContainer == null) {
                break missingId;
            }

            id = R.id.sign_push;
            ImageView signPush = rootView.findViewById(id);
            if (signPush == null) {
                break missingId;
            }

            id = R.id.task_award_container;
            ShadowConstraintLayout taskAwardContainer = rootView.findViewById(id);
            if (taskAwardContainer == null) {
                break missingId;
            }

            id = R.id.task_award_desc;
            TextView taskAwardDesc = rootView.findViewById(id);
            if (taskAwardDesc == null) {
                break missingId;
            }

            id = R.id.task_award_list;
            RecyclerView taskAwardList = rootView.findViewById(id);
            if (taskAwardList == null) {
                break missingId;
            }

            id = R.id.task_award_title;
            TextView taskAwardTitle = rootView.findViewById(id);
            if (taskAwardTitle == null) {
                break missingId;
            }

            id = R.id.title;
            TitleBar title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total_name;
            TextView totalName = rootView.findViewById(id);
            if (totalName == null) {
                break missingId;
            }

            id = R.id.total_sign_container;
            LinearLayout totalSignContainer = rootView.findViewById(id);
            if (totalSignContainer == null) {
                break missingId;
            }

            id = R.id.total_sign_day;
            TextView totalSignDay = rootView.findViewById(id);
            if (totalSignDay == null) {
                break missingId;
            }

            // Reached only after all twenty-four lookups succeed; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new MomentSigninActivityBinding((ConstraintLayout) rootView, activityGroup,
                    activityTitle, avatar, banner1, banner2, bannerContainer, coinIcon, coinNum,
                    continueSignContainer, continueSignDay, continueSignName, daySignContainer,
                    daySignList, daySignTitle, goCoinMallContainer, signPush, taskAwardContainer,
                    taskAwardDesc, taskAwardList, taskAwardTitle, title, totalName,
                    totalSignContainer, totalSignDay);
        }
        // id still holds the value set just before the failing lookup, so the resource name and
        // the message point at that one view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
