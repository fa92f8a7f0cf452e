/*
 * Turns a group tips message into a one-line summary of what changed in the group. It reads
 * element 0 as a tips element and switches on its tips type. Admin changes and info changes map to
 * fixed strings, member edits and joins list the changed names, and kicks and quits name the one
 * user affected. Names come from a member's name card or a profile's nickname, and fall back to
 * the raw identifier.
 */
package com.vallenix.android.im.data.message;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;

import java.util.Iterator;
import java.util.Map;

import unnamed.AppContext;
import unnamed.StringUtils3;

public class GroupTipsMessage extends Message {
    /**
     * Limits how many names are listed. The check runs before each append, so up to nine names
     * appear.
     */
    public final int MAX_MEMBER_COUNT = 8;

    public GroupTipsMessage(TIMMessage timMessage, int type) {
        this.timMessage = timMessage;
        this.type = type;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        if (timMessage == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        TIMGroupTipsElem tipsElem = (TIMGroupTipsElem) timMessage.getElement(0);
        // Both iterators are created before the switch. Only the ModifyMemberInfo and Join
        // branches use them, and i counts the names for whichever branch runs.
        Iterator<Map.Entry<String, TIMGroupMemberInfo>> iter = tipsElem.getChangedGroupMemberInfo().entrySet().iterator();
        Iterator<Map.Entry<String, TIMUserProfile>> userIter = tipsElem.getChangedUserInfo().entrySet().iterator();
        int i = 0;
        switch (tipsElem.getTipsType()) {
            case CancelAdmin:
            case SetAdmin: {
                return AppContext.get().getString(R.string.summary_group_admin_change);
            }
            case ModifyGroupInfo: {
                return AppContext.get().getString(R.string.summary_group_info_change);
            }
            case ModifyMemberInfo: {
                while (iter.hasNext()) {
                    Map.Entry<String, TIMGroupMemberInfo> entry = iter.next();
                    // Because i starts at 0, entries 0 through 8 are appended, each followed by a
                    // space. A tenth entry appends ... and ends the loop.
                    if (i > MAX_MEMBER_COUNT) {
                        builder.append("...");
                        break;
                    }
                    builder.append(getName(entry.getValue()));
                    builder.append(" ");
                    i++;
                }
                // The name list already ends with a space and is joined directly to the resource
                // string.
                return builder + AppContext.get().getString(R.string.summary_group_mem_modify);
            }
            case Join: {
                // Joins take their names from the changed user profiles rather than from group
                // member info.
                while (userIter.hasNext()) {
                    Map.Entry<String, TIMUserProfile> entry = userIter.next();
                    if (i > MAX_MEMBER_COUNT) {
                        builder.append("...");
                        break;
                    }
                    builder.append(getName(entry.getValue()));
                    builder.append(" ");
                    i++;
                }
                return builder + AppContext.get().getString(R.string.summary_group_mem_add);
            }
            case Kick: {
                String cardName = null;
                // The kicked user is the first entry of the user list. The name card is preferred,
                // then the profile nickname, then the raw user id.
                TIMGroupMemberInfo memberInfo = tipsElem.getChangedGroupMemberInfo()
                        .get(tipsElem.getUserList().get(0));
                if (memberInfo != null) {
                    cardName = memberInfo.getNameCard();
                }
                if (StringUtils3.isBlank(cardName)) {
                    TIMUserProfile userProfile = tipsElem.getChangedUserInfo().get(tipsElem.getUserList().get(0));
                    if (userProfile != null) {
                        cardName = userProfile.getNickName();
                    }
                }
                return (StringUtils3.isBlank(cardName) ? tipsElem.getUserList().get(0) : cardName) + " " +
                        AppContext.get().getString(R.string.summary_group_mem_quit);
            }
            case Quit: {
                String cardName = null;
                // For a quit, the user is the operator. The same fallback chain applies and ends
                // with the operator id.
                TIMGroupMemberInfo memberInfo = tipsElem.getChangedGroupMemberInfo().get(tipsElem.getOpUser());
                if (memberInfo != null) {
                    cardName = memberInfo.getNameCard();
                }
                if (StringUtils3.isBlank(cardName)) {
                    TIMUserProfile userProfile = tipsElem.getChangedUserInfo().get(tipsElem.getOpUser());
                    if (userProfile != null) {
                        cardName = userProfile.getNickName();
                    }
                    if (StringUtils3.isBlank(cardName)) {
                        cardName = tipsElem.getOpUser();
                    }
                }
                return cardName + AppContext.get().getString(R.string.summary_group_mem_quit);
            }
            default: {
                // Any other tips type returns the empty builder, which gives an empty summary.
                return builder;
            }
        }
    }

    private String getName(TIMGroupMemberInfo memberInfo) {
        // An empty name card falls back to the member's user id.
        if (memberInfo.getNameCard().equals("")) {
            return memberInfo.getUser();
        } else {
            return memberInfo.getNameCard();
        }
    }

    private String getName(TIMUserProfile userProfile) {
        // A blank nickname falls back to the profile identifier.
        if (StringUtils3.isBlank(userProfile.getNickName())) {
            return userProfile.getIdentifier();
        } else {
            return userProfile.getNickName();
        }
    }
}
