/*
 * Fills a SearchResult's friend and message-group items with avatars and names. mergeResults
 * merges both item lists into one stream and gives fresh itemMap, friendIds and groupIds
 * containers to the mapper objects, which share them for that call. The last mapped value, with
 * groupIds given to last, becomes the id list whose profiles and friendships are fetched, zipped,
 * flattened and merged back into the result. The static helpers index items and copy profile or
 * group details onto items found in itemMap.
 */
package unnamed;

import com.vallenix.android.im.search.common.SearchResult;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreCollector {
    public static List addItem(Map<String, SearchResult.SearchItem> itemMap, List<String> groupIds, List<String> result, SearchResult.SearchItem item) throws Exception {
        // Each item is indexed first so that later lookups find it; a repeated identifier replaces
        // the map entry but is appended to a list again.
        itemMap.put(item.getIdentify(), item);
        if (item instanceof SearchResult.MessageGroup
                && ((SearchResult.MessageGroup) item).isGroup()) {
            groupIds.add(item.getIdentify());
        } else {
            result.add(item.getIdentify());
        }
        return result;
    }

    public static List applyProfiles(List<String> keys, Map<String, SearchResult.SearchItem> itemMap,
                              List<String> result,
                              Map<String, TIMUserProfile> profileMap,
                              Map<String, TIMFriend> friendMap) throws Exception {
        for (String identify : keys) {
            SearchResult.SearchItem item = itemMap.get(identify);
            TIMUserProfile profile = profileMap.get(identify);
            TIMFriend friend = friendMap.get(identify);
            // Items absent from itemMap or without a profile stay unchanged; a missing friend is
            // passed to formatName as null.
            if (item == null || profile == null) {
                continue;
            }

            item.setAvatar(profile.getFaceUrl());
            // An empty nickname falls back to the identifier, e.g. nickname "" and identifier "u1"
            // give "u1", which is then passed to formatName with the friend.
            item.setItemName(StringUtils2.isEmpty(profile.getNickName())
                    ? profile.getIdentifier() : profile.getNickName());
            item.setItemName(ReceiptStore.formatName(item.getItemName(), friend));
        }
        return result;
    }

    public static SearchResult applyGroupInfo(Map<String, SearchResult.SearchItem> itemMap, SearchResult result, Map<String, TIMGroupDetailInfo> infoMap) throws Exception {
        for (Map.Entry<String, TIMGroupDetailInfo> tim: infoMap.entrySet()){
            SearchResult.SearchItem item = itemMap.get(tim.getKey());
            if (item == null || tim.getValue() == null) {
                continue;
            }

            item.setAvatar(tim.getValue().getFaceUrl());
            item.setItemName(GroupInfoUtils.getGroupName(tim.getValue()));
        }
        return result;
    }

    public static ApiObservable<SearchResult> mergeResults(SearchResult searchResult) {

        final Map<String, SearchResult.SearchItem> itemMap = new HashMap<>();
        final List<String> friendIds = new ArrayList<>();
        final List<String> groupIds = new ArrayList<>();

        return ApiObservable.merge(ApiObservable.fromIterable(searchResult.getFriendItems()),
                ApiObservable.fromIterable(searchResult.getMessageGroupItems()))
                .map(new SearchMapper(itemMap, friendIds, groupIds))
                .last(groupIds)
                .toObservable()
                .flatMap(ids -> ApiObservable.zip(FriendCache2.fetchProfiles(ids),
                        FriendCache2.fetchFriendships(ids),
                        new MapPairCollector(ids, itemMap, friendIds)))
                .flatMap(ZipUtils::flattenResults)
                .map(new SearchResultMerger(itemMap, searchResult));
    }
}
