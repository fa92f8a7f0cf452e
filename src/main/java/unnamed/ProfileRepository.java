/*
 * Turns the IM SDK's callback calls for the own profile, others' profiles and the friend list into
 * ApiObservable streams, each bridged to its emitter through GroupInfoHelper.callback. Lists are
 * re-keyed by identifier into LinkedHashMaps, which keep the order the SDK returned.
 */
package unnamed;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.TIMUserProfile;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * IM user profiles (own and others') from the IM SDK, as streams; others' profiles keyed by
 * identifier.
 */
public class ProfileRepository {

    public static ApiObservable<TIMUserProfile> getSelfProfile() {
        return ApiObservable.create(emitter -> TIMFriendshipManager.getInstance().getSelfProfile(GroupInfoHelper.callback(emitter)));
    }

    public static ApiObservable<Map<String, TIMUserProfile>> getUserProfiles(List<String> identifiers) {
        // Passes forceUpdate as false.
        return queryProfiles(identifiers, false);
    }

    /** forceUpdate asks the server instead of the SDK's cache. */
    public static ApiObservable<Map<String, TIMUserProfile>> queryProfiles(List<String> identifiers, boolean forceUpdate) {
        return ApiObservable.<List<TIMUserProfile>>create(emitter -> TIMFriendshipManager.getInstance()
                .getUsersProfile(identifiers, forceUpdate, GroupInfoHelper.callback(emitter)))
                .map(profiles -> {
                    Map<String, TIMUserProfile> map = new LinkedHashMap<>();
                    for (TIMUserProfile profile : profiles) {
                        // If an identifier repeats, the later profile overwrites the earlier one
                        // but keeps the first one's position in the map.
                        map.put(profile.getIdentifier(), profile);
                    }
                    return map;
                });
    }

    /** Those of the identifiers that are the user's friends, by identifier. */
    public static ApiObservable<Map<String, TIMFriend>> getFriends(List<String> identifiers) {
        // The whole friend list is fetched and then filtered here. Identifiers that are not
        // friends are absent from the result, and an empty identifier list gives an empty map.
        return ApiObservable.<List<TIMFriend>>create(emitter -> TIMFriendshipManager.getInstance()
                .getFriendList(GroupInfoHelper.callback(emitter)))
                .map(friends -> {
                    Map<String, TIMFriend> map = new LinkedHashMap<>();
                    for (TIMFriend friend : friends) {
                        if (identifiers.contains(friend.getIdentifier())) {
                            map.put(friend.getIdentifier(), friend);
                        }
                    }
                    return map;
                });
    }
}
