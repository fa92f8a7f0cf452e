/*
 * Gives typed access to the views of the souti_home_profile_fragment layout, whose root is a
 * NestedScrollView. The layout holds an avatar, nickname and background image, a setting button,
 * text entries for user info, collections and search history, two LinearLayout menu containers and
 * five ProfileMenuItemView entries. Inflating builds the layout and calls bind, which checks
 * fourteen IDs in turn and stops with a NullPointerException at the first absent one. Otherwise it
 * returns a binding whose fields point straight at those views.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.profile.ProfileMenuItemView;

import unnamed.ViewBinding2;

public final class SoutiHomeProfileFragmentBinding implements ViewBinding2 {
    /**
     * Top view returned by getRoot; its type is NestedScrollView, so bind fails with
     * ClassCastException if the layout root is anything else.
     */
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView headBg;
    @NonNull
    public final LinearLayout lectureMenuContainer;
    @NonNull
    public final LinearLayout menuContainer;
    @NonNull
    public final ProfileMenuItemView menuDownloads;
    @NonNull
    public final ProfileMenuItemView menuFeedback;
    @NonNull
    public final ProfileMenuItemView menuKefu;
    @NonNull
    public final ProfileMenuItemView menuMyLectures;
    @NonNull
    public final ProfileMenuItemView menuRateApp;
    @NonNull
    public final TextView myCollections;
    @NonNull
    public final TextView nickname;
    /**
     * Duplicate reference to rootView, filled from the same cast in bind.
     */
    @NonNull
    public final NestedScrollView root;
    @NonNull
    public final TextView searchHistory;
    @NonNull
    public final ImageView settingBtn;
    @NonNull
    public final TextView userInfoBtn;

    /**
     * Assigns the sixteen arguments in order without validation; bind guarantees they are
     * non-null, but a direct caller has to.
     */
    public SoutiHomeProfileFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView avatar,
            @NonNull ImageView headBg,
            @NonNull LinearLayout lectureMenuContainer,
            @NonNull LinearLayout menuContainer,
            @NonNull ProfileMenuItemView menuDownloads,
            @NonNull ProfileMenuItemView menuFeedback,
            @NonNull ProfileMenuItemView menuKefu,
            @NonNull ProfileMenuItemView menuMyLectures,
            @NonNull ProfileMenuItemView menuRateApp,
            @NonNull TextView myCollections,
            @NonNull TextView nickname,
            @NonNull NestedScrollView root,
            @NonNull TextView searchHistory,
            @NonNull ImageView settingBtn,
            @NonNull TextView userInfoBtn) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.headBg = headBg;
        this.lectureMenuContainer = lectureMenuContainer;
        this.menuContainer = menuContainer;
        this.menuDownloads = menuDownloads;
        this.menuFeedback = menuFeedback;
        this.menuKefu = menuKefu;
        this.menuMyLectures = menuMyLectures;
        this.menuRateApp = menuRateApp;
        this.myCollections = myCollections;
        this.nickname = nickname;
        this.root = root;
        this.searchHistory = searchHistory;
        this.settingBtn = settingBtn;
        this.userInfoBtn = userInfoBtn;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SoutiHomeProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoutiHomeProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in this call even when parent is given: the parent only shapes the
        // root's layout params, and adding is done by addView below. A true attachToParent with a
        // null parent would call addView on null.
        View root = inflater.inflate(R.layout.souti_home_profile_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoutiHomeProfileFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup the ID goes into id; a null result breaks out of the labeled block
        // with id pointing at that view. Lookups go in the listed order, so if both menu_feedback
        // and nickname are missing, only menu_feedback is reported.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = (ImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.head_bg;
            ImageView headBg = (ImageView) rootView.findViewById(id);
            if (headBg == null) {
                break missingId;
            }

            id = R.id.lecture_menu_container;
            LinearLayout lectureMenuContainer = (LinearLayout) rootView.findViewById(id);
            if (lectureMenuContainer == null) {
                break missingId;
            }

            id = R.id.menu_container;
            LinearLayout menuContainer = (LinearLayout) rootView.findViewById(id);
            if (menuContainer == null) {
                break missingId;
            }

            id = R.id.menu_downloads;
            ProfileMenuItemView menuDownloads = (ProfileMenuItemView) rootView.findViewById(id);
            if (menuDownloads == null) {
                break missingId;
            }

            id = R.id.menu_feedback;
            ProfileMenuItemView menuFeedback = (ProfileMenuItemView) rootView.findViewById(id);
            if (menuFeedback == null) {
                break missingId;
            }

            id = R.id.menu_kefu;
            ProfileMenuItemView menuKefu = (ProfileMenuItemView) rootView.findViewById(id);
            if (menuKefu == null) {
                break missingId;
            }

            id = R.id.menu_my_lectures;
            ProfileMenuItemView menuMyLectures = (ProfileMenuItemView) rootView.findViewById(id);
            if (menuMyLectures == null) {
                break missingId;
            }

            id = R.id.menu_rate_app;
            ProfileMenuItemView menuRateApp = (ProfileMenuItemView) rootView.findViewById(id);
            if (menuRateApp == null) {
                break missingId;
            }

            id = R.id.my_collections;
            TextView myCollections = (TextView) rootView.findViewById(id);
            if (myCollections == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nickname = (TextView) rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            // The root needs no lookup: the passed view is cast directly, giving the same object
            // as rootView.
            NestedScrollView root = (NestedScrollView) rootView;

            id = R.id.search_history;
            TextView searchHistory = (TextView) rootView.findViewById(id);
            if (searchHistory == null) {
                break missingId;
            }

            id = R.id.setting_btn;
            ImageView settingBtn = (ImageView) rootView.findViewById(id);
            if (settingBtn == null) {
                break missingId;
            }

            id = R.id.user_info_btn;
            TextView userInfoBtn = (TextView) rootView.findViewById(id);
            if (userInfoBtn == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded.
            return new SoutiHomeProfileFragmentBinding((NestedScrollView) rootView, avatar, headBg,
                    lectureMenuContainer, menuContainer, menuDownloads, menuFeedback, menuKefu,
                    menuMyLectures, menuRateApp, myCollections, nickname, root, searchHistory,
                    settingBtn, userInfoBtn);
        }
        // getResourceName maps the stored ID to a name like package:id/setting_btn, and that text
        // is appended to the fixed prefix of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
