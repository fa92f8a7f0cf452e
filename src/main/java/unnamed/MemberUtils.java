package unnamed;

import com.vallenix.android.im.group.memberlist.GroupMemberProfile;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

/**
 * The user's own member entry in a group, as the chat's input bar needs it.
 */
public class MemberUtils {

    /**
     * The own member of the group; without a name card it goes by the profile's nickname, else
     * its identifier.
     */
    public static GroupMemberProfile buildMember(TIMGroupSelfInfo info, TIMUserProfile profile) {
        GroupMemberProfile member = new GroupMemberProfile(info);
        if (StringUtils2.isEmpty(info.getNameCard()) && profile != null) {
            member.setName(StringUtils2.isEmpty(profile.getNickName()) ? profile.getIdentifier() : profile.getNickName());
        }
        return member;
    }

    /** 200 member, 300 admin, 400 owner. */
    public static int getRole(TIMGroupSelfInfo info) {
        return info == null ? 200 : info.getRole();
    }
}
