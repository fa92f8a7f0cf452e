/*
 * Holds typed references for the activity_group_file layout: a RelativeLayout root with a title
 * bar, a FrameLayout list container, and two load-more lists for the top level and the second
 * level. It also holds an add menu with create-directory and upload entries. inflate creates the
 * tree, and bind looks up seven children by id in a fixed order, building the holder only when
 * every one is found. A missing child ends the walk and raises a NullPointerException with that
 * child's resource name.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ActivityGroupFileBinding implements ViewBinding2 {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout addGroupFileMenu;

    @NonNull
    public final LinearLayout createDir;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final ListViewWithLoadMore secondLevelList;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ListViewWithLoadMore topLevelList;

    @NonNull
    public final LinearLayout uploadFile;

    /**
     * Takes two ListViewWithLoadMore parameters, secondLevelList before topLevelList. Because they
     * share a type, swapping them in a call still compiles, so the argument order in bind must
     * match this signature.
     */
    public ActivityGroupFileBinding(@NonNull RelativeLayout rootView,
                                    @NonNull RelativeLayout addGroupFileMenu,
                                    @NonNull LinearLayout createDir,
                                    @NonNull FrameLayout listContainer,
                                    @NonNull ListViewWithLoadMore secondLevelList,
                                    @NonNull TitleBar titleBar,
                                    @NonNull ListViewWithLoadMore topLevelList,
                                    @NonNull LinearLayout uploadFile) {
        this.rootView = rootView;
        this.addGroupFileMenu = addGroupFileMenu;
        this.createDir = createDir;
        this.listContainer = listContainer;
        this.secondLevelList = secondLevelList;
        this.titleBar = titleBar;
        this.topLevelList = topLevelList;
        this.uploadFile = uploadFile;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; parent only supplies layout params. Attaching is left to
        // the addView below, which throws NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.activity_group_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupFileBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // A break leaves id pointing at the missing view. The lookups run in alphabetical order of
        // id, so if second_level_list and top_level_list are both missing, second_level_list is
        // reported.
        missingId: {
            id = R.id.add_group_file_menu;
            RelativeLayout addGroupFileMenu = rootView.findViewById(id);
            if (addGroupFileMenu == null) {
                break missingId;
            }

            id = R.id.create_dir;
            LinearLayout createDir = rootView.findViewById(id);
            if (createDir == null) {
                break missingId;
            }

            id = R.id.list_container;
            FrameLayout listContainer = rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }

            // The two lists are checked independently, so the layout must contain both; a layout
            // with only the top-level list fails here.
            id = R.id.second_level_list;
            ListViewWithLoadMore secondLevelList = rootView.findViewById(id);
            if (secondLevelList == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.top_level_list;
            ListViewWithLoadMore topLevelList = rootView.findViewById(id);
            if (topLevelList == null) {
                break missingId;
            }

            id = R.id.upload_file;
            LinearLayout uploadFile = rootView.findViewById(id);
            if (uploadFile == null) {
                break missingId;
            }

            // Unchecked cast of the root; a root that is not a RelativeLayout throws
            // ClassCastException before the holder exists.
            return new ActivityGroupFileBinding((RelativeLayout) rootView, addGroupFileMenu,
                    createDir, listContainer, secondLevelList, titleBar, topLevelList, uploadFile);
        }
        // Resolves the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
