/*
 * Holds typed references for the activity_group_chat_setting layout: a LinearLayout root with a
 * title bar, a quit-group label and ten ProfileItem rows, with ids from addOpt to setAllShutUp.
 * inflate creates the tree and passes the root to bind, which looks up all twelve children one
 * after another. bind constructs the holder only when every lookup succeeds. A missing child stops
 * the walk at that point and throws a NullPointerException naming its resource id. The constructor
 * does no checking of its own and relies on bind for that.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ActivityGroupChatSettingBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ProfileItem addOpt;

    @NonNull
    public final ProfileItem groupBirthday;

    @NonNull
    public final ProfileItem groupFeedback;

    @NonNull
    public final ProfileItem groupFile;

    @NonNull
    public final ProfileItem groupLeave;

    @NonNull
    public final ProfileItem groupName;

    @NonNull
    public final ProfileItem groupNotice;

    @NonNull
    public final ProfileItem member;

    @NonNull
    public final ProfileItem messageNotify;

    @NonNull
    public final TextView quitGroupBtn;

    @NonNull
    public final ProfileItem setAllShutUp;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Ten of these parameters share the ProfileItem type, so swapping two of them in a call still
     * compiles; the argument order in bind must match this signature.
     */
    public ActivityGroupChatSettingBinding(@NonNull LinearLayout root,
                                           @NonNull ProfileItem addOpt,
                                           @NonNull ProfileItem groupBirthday,
                                           @NonNull ProfileItem groupFeedback,
                                           @NonNull ProfileItem groupFile,
                                           @NonNull ProfileItem groupLeave,
                                           @NonNull ProfileItem groupName,
                                           @NonNull ProfileItem groupNotice,
                                           @NonNull ProfileItem member,
                                           @NonNull ProfileItem messageNotify,
                                           @NonNull TextView quitGroupBtn,
                                           @NonNull ProfileItem setAllShutUp,
                                           @NonNull TitleBar titleBar) {
        this.root = root;
        this.addOpt = addOpt;
        this.groupBirthday = groupBirthday;
        this.groupFeedback = groupFeedback;
        this.groupFile = groupFile;
        this.groupLeave = groupLeave;
        this.groupName = groupName;
        this.groupNotice = groupNotice;
        this.member = member;
        this.messageNotify = messageNotify;
        this.quitGroupBtn = quitGroupBtn;
        this.setAllShutUp = setAllShutUp;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupChatSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent, if any, only informs layout params. Attaching happens
        // below when attachToParent is true, and with a null parent that addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_group_chat_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupChatSettingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step stores the id first and then looks it up, so a break carries out of the block
        // the id of whichever view is missing.
        missingId: {
            // Ids mix camelCase, such as addOpt, and snake_case, such as quit_group_btn and
            // title_bar. Each lookup uses the R.id name exactly as written in the layout.
            id = R.id.addOpt;
            ProfileItem addOpt = rootView.findViewById(id);
            if (addOpt == null) {
                break missingId;
            }

            id = R.id.groupBirthday;
            ProfileItem groupBirthday = rootView.findViewById(id);
            if (groupBirthday == null) {
                break missingId;
            }

            id = R.id.groupFeedback;
            ProfileItem groupFeedback = rootView.findViewById(id);
            if (groupFeedback == null) {
                break missingId;
            }

            id = R.id.groupFile;
            ProfileItem groupFile = rootView.findViewById(id);
            if (groupFile == null) {
                break missingId;
            }

            id = R.id.groupLeave;
            ProfileItem groupLeave = rootView.findViewById(id);
            if (groupLeave == null) {
                break missingId;
            }

            id = R.id.groupName;
            ProfileItem groupName = rootView.findViewById(id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.groupNotice;
            ProfileItem groupNotice = rootView.findViewById(id);
            if (groupNotice == null) {
                break missingId;
            }

            id = R.id.member;
            ProfileItem member = rootView.findViewById(id);
            if (member == null) {
                break missingId;
            }

            id = R.id.messageNotify;
            ProfileItem messageNotify = rootView.findViewById(id);
            if (messageNotify == null) {
                break missingId;
            }

            id = R.id.quit_group_btn;
            TextView quitGroupBtn = rootView.findViewById(id);
            if (quitGroupBtn == null) {
                break missingId;
            }

            id = R.id.setAllShutUp;
            ProfileItem setAllShutUp = rootView.findViewById(id);
            if (setAllShutUp == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Every argument after the root is a ProfileItem except quitGroupBtn and titleBar, so
            // a transposed pair would bind the wrong row without a compile error. The root cast
            // throws ClassCastException if the root is not a LinearLayout.
            return new ActivityGroupChatSettingBinding((LinearLayout) rootView, addOpt,
                    groupBirthday, groupFeedback, groupFile, groupLeave, groupName, groupNotice,
                    member, messageNotify, quitGroupBtn, setAllShutUp, titleBar);
        }
        // Reports the first missing view by name. For example, if setAllShutUp and title_bar are
        // both absent, setAllShutUp is named because it is checked before title_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
