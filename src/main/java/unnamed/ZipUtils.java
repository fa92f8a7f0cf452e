/*
 * Turns IM SDK group calls, which answer through callbacks, into ApiObservables for zipping with
 * other requests. Each SDK call is made inside the create lambda. On success it emits one value
 * and then completes. Any SDK error code and description become an ApiRspContentException.
 */
package unnamed;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.vallenix.android.retrofit.exception.ApiRspContentException;

import java.util.Collections;
import java.util.List;

/**
 * One group's calls of the IM SDK as observables, to be zipped with others.
 */
public class ZipUtils {

    /** The signed-in user's membership of the group; an error when not in it. */
    public static ApiObservable<TIMGroupSelfInfo> getSelfInfo(String groupId) {
        return ApiObservable.create(emitter ->
                TIMGroupManager.getInstance().getSelfInfo(groupId, new TIMValueCallBack<TIMGroupSelfInfo>() {
                    @Override
                    public void onError(int code, String desc) {
                        // Carries the SDK's code and description unchanged.
                        emitter.onError(new ApiRspContentException(code, desc));
                    }

                    @Override
                    public void onSuccess(TIMGroupSelfInfo info) {
                        emitter.onNext(info);
                        emitter.onComplete();
                    }
                }));
    }

    /** The group's detail; an error when the SDK answers the group with an error code. */
    public static ApiObservable<TIMGroupDetailInfo> getGroupDetail(String groupId) {
        // Asks for a one-element list, so only the first result is looked at.
        return ApiObservable.create(emitter ->
                TIMGroupManager.getInstance().getGroupInfo(Collections.singletonList(groupId),
                        new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
                            @Override
                            public void onError(int code, String desc) {
                                emitter.onError(new ApiRspContentException(code, desc));
                            }

                            @Override
                            public void onSuccess(List<TIMGroupDetailInfoResult> results) {
                                // A success callback can still fail for the group asked for. An
                                // empty list is reported with code -1, and a non-zero result code
                                // is reported with that code and the result's info. Only result
                                // code 0 emits the detail.
                                if (results.isEmpty() || results.get(0).getResultCode() != 0) {
                                    TIMGroupDetailInfoResult result = results.isEmpty() ? null : results.get(0);
                                    emitter.onError(new ApiRspContentException(result == null ? -1 : result.getResultCode(),
                                            result == null ? "" : result.getResultInfo()));
                                    return;
                                }
                                emitter.onNext(results.get(0));
                                emitter.onComplete();
                            }
                        }));
    }
}
