/*
 * Adapts the IM SDK's callback-based group calls into ApiObservable streams, each emitting one map
 * keyed by group id. LinkedHashMap keeps the order the SDK or the caller gave. In getGroupList and
 * getGroupDetails an SDK error fails the stream through ApiRspContentException, whereas
 * getGroupSelfInfos drops a failing group and carries on. getInstance hands out the ChatApi from
 * ChatApiFactory, not an ImRepository.
 */
package unnamed;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM SDK's group calls as observables.
 */
public class ImRepository {

    /** The chat backend's service, which the relation screens call through this name. */
    public static ChatApi getInstance() {
        // Returns whatever ChatApiFactory.getApi gives; the return type is ChatApi, not this
        // class.
        return ChatApiFactory.getApi();
    }

    /** The groups the signed-in user is in, by group id. */
    public static ApiObservable<Map<String, TIMGroupBaseInfo>> getGroupList() {
        return ApiObservable.create(emitter ->
                TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                    @Override
                    public void onError(int code, String desc) {
                        // The SDK's code and description travel in the exception, so subscribers
                        // see the SDK's reason for the failure.
                        emitter.onError(new ApiRspContentException(code, desc));
                    }

                    @Override
                    public void onSuccess(List<TIMGroupBaseInfo> groups) {
                        // A duplicate group id keeps its first position in the map but holds the
                        // later group object.
                        Map<String, TIMGroupBaseInfo> map = new LinkedHashMap<>();
                        for (TIMGroupBaseInfo group : groups) {
                            map.put(group.getGroupId(), group);
                        }
                        emitter.onNext(map);
                        emitter.onComplete();
                    }
                }));
    }

    /** The details of the groups, by group id; a group the SDK answers with an error is left out. */
    public static ApiObservable<Map<String, TIMGroupDetailInfo>> getGroupDetails(List<String> groupIds) {
        return ApiObservable.create(emitter ->
                TIMGroupManager.getInstance().getGroupInfo(groupIds, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
                    @Override
                    public void onError(int code, String desc) {
                        emitter.onError(new ApiRspContentException(code, desc));
                    }

                    @Override
                    public void onSuccess(List<TIMGroupDetailInfoResult> results) {
                        Map<String, TIMGroupDetailInfo> map = new LinkedHashMap<>();
                        for (TIMGroupDetailInfoResult result : results) {
                            // Only result code 0 counts as success; the result object itself is
                            // stored, since it is a TIMGroupDetailInfo.
                            if (result.getResultCode() == 0) {
                                map.put(result.getGroupId(), result);
                            }
                        }
                        emitter.onNext(map);
                        emitter.onComplete();
                    }
                }));
    }

    /** The signed-in user's own membership of each group, by group id; groups it is not in are left out. */
    public static ApiObservable<Map<String, TIMGroupSelfInfo>> getGroupSelfInfos(List<String> groupIds) {
        // concatMap queries the groups one at a time in list order, and each group's error is
        // replaced by an empty stream, so that group drops out instead of failing the whole
        // result; for ids [a, b, c] where b fails, the map is {a, c}.
        return ApiObservable.fromIterable(groupIds)
                .concatMap(groupId -> ZipUtils.getSelfInfo(groupId)
                        .map(info -> new AbstractMap.SimpleEntry<>(groupId, info))
                        .onErrorResumeNext(e -> ApiObservable.<AbstractMap.SimpleEntry<String, TIMGroupSelfInfo>>empty()))
                .toListObservable()
                .map(entries -> {
                    // Built once, after every group has answered; an empty groupIds list yields an
                    // empty map.
                    Map<String, TIMGroupSelfInfo> map = new LinkedHashMap<>();
                    for (AbstractMap.SimpleEntry<String, TIMGroupSelfInfo> entry : entries) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                    return map;
                });
    }
}
