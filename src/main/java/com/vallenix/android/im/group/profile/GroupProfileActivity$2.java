/*
 * Fills in the activity's name card from the loaded user profile, then opens the group notice
 * list, so the list always opens with a name card already set.
 */
package com.vallenix.android.im.group.profile;

import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.tencent.imsdk.TIMUserProfile;

import unnamed.MarkRenderer;
import unnamed.StringUtils2;

public class GroupProfileActivity$2 extends ApiObserverNew<TIMUserProfile> {

    public final GroupProfileActivity activity;

    public GroupProfileActivity$2(GroupProfileActivity activity, MarkRenderer manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public void onData(TIMUserProfile data) {
        // An empty nickname falls back to the profile identifier.
        activity.nameCard = StringUtils2.isEmpty(data.getNickName()) ? data.getIdentifier() :
                data.getNickName();
        activity.openNoticeList();
    }
}
