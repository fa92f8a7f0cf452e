// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.tencent.imsdk.friendship.TIMFriend;

/** Profiles known on this machine; the signed-in user's is made from the login identifier. */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new ConcurrentHashMap<>();
    private final Map<String, TIMFriend> friends = new ConcurrentHashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void putProfile(TIMUserProfile profile) {
        profiles.put(profile.getIdentifier(), profile);
    }

    TIMUserProfile profile(String identifier) {
        return identifier == null ? null : profiles.get(identifier);
    }

    public TIMUserProfile queryUserProfile(String identifier) {
        return profile(identifier);
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> callBack) {
        String self = TIMManager.getInstance().getLoginUser();
        TIMUserProfile profile = profile(self);
        callBack.onSuccess(profile != null ? profile : new TIMUserProfile(self, self, ""));
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        List<TIMUserProfile> result = new ArrayList<>();
        for (String id : identifiers) {
            TIMUserProfile profile = profile(id);
            result.add(profile != null ? profile : new TIMUserProfile(id, id, ""));
        }
        callBack.onSuccess(result);
    }

    /** Makes the user a friend of the signed-in user (their profile is kept too). */
    public void putFriend(TIMFriend friend) {
        putProfile(friend.getTimUserProfile());
        friends.put(friend.getIdentifier(), friend);
    }

    /** Sets the remark under which a friend of the signed-in user shows (the app's server sets it in the IM service). */
    public void setFriendRemark(String identifier, String remark) {
        TIMFriend friend = friends.get(identifier);
        if (friend != null) {
            friends.put(identifier, new TIMFriend(friend.getTimUserProfile(), remark));
        }
    }

    public void getFriendList(TIMValueCallBack<List<TIMFriend>> callBack) {
        callBack.onSuccess(new ArrayList<>(friends.values()));
    }
}
