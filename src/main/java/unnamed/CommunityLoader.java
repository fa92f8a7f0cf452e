/*
 * Keeps the last loaded community in a field so that joinCommunity() can act on it. load()
 * therefore has to deliver first; until it does, joining fails at once with the default message.
 * Both LiveData are written with setValue, which LiveData allows only on the main thread, so the
 * API observers' callbacks must run there.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.moment.bean.CommunityInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

/**
 * Loads the community that the user's posts go to, and joins it. load() hands the community (null
 * when it can't be had) to getCommunityLiveData(); joinCommunity() reports through
 * getStateLiveData() (1 joined, with the community as data; 2 failed, with the message) and then
 * hands the joined community to getCommunityLiveData() again.
 */
public class CommunityLoader {

    /**
     * Only given together with the joined community as data and no message.
     */
    public static final int STATE_SUCCESS = 1;

    /**
     * Always given with null data and a message that is never empty.
     */
    public static final int STATE_FAIL = 2;

    /** One step's outcome: its state, the data it brought and the message to show. */
    public static class Result {

        public final int state;

        public final Object data;

        public final String message;

        public Result(int state, Object data, String message) {
            this.state = state;
            this.data = data;
            this.message = message;
        }

        public int getState() {
            return state;
        }

        public Object getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Written only by joinCommunity(); load() never posts here.
     */
    public final MutableLiveData<Result> stateLiveData = new MutableLiveData<>();

    /**
     * Gets the community or null from load(), then the same object again after a successful join,
     * now marked as joined.
     */
    public final MutableLiveData<CommunityInfo> communityLiveData = new MutableLiveData<>();

    /**
     * Set by load() when a response arrives, to its data or null. A failed request leaves it
     * unchanged while the LiveData still receives null.
     */
    public CommunityInfo communityInfo;

    public MutableLiveData<Result> getStateLiveData() {
        return stateLiveData;
    }

    public MutableLiveData<CommunityInfo> getCommunityLiveData() {
        return communityLiveData;
    }

    public void load() {
        MomentApi.getInstance().getCommunityInfo().subscribe(new ApiObserver<BaseRsp<CommunityInfo>>() {
            @Override
            public void onData(BaseRsp<CommunityInfo> rsp) {
                // A null response, a non-success response, or a success with null data all store
                // null.
                communityInfo = rsp != null && rsp.isSuccess() ? rsp.getData() : null;
                communityLiveData.setValue(communityInfo);
            }

            @Override
            public void onFailed(com.vallenix.android.retrofit.exception.ApiException e) {
                communityLiveData.setValue(null);
            }
        });
    }

    public void joinCommunity() {
        if (communityInfo == null) {
            // Joining before load() has produced a community fails right away, without a request.
            stateLiveData.setValue(new Result(STATE_FAIL, null, "加入圈子失败"));
            return;
        }
        // Captured locally, so a load() that finishes during the join cannot change which
        // community is marked and reported.
        CommunityInfo community = communityInfo;
        MomentApi.getInstance().joinCommunity(community.getId()).subscribe(new ApiObserver<BaseRsp<Boolean>>() {
            @Override
            public void onData(BaseRsp<Boolean> rsp) {
                // Only a success whose data is Boolean TRUE counts. False or null data falls to
                // the failure branch even when the response reports success.
                if (rsp != null && rsp.isSuccess() && Boolean.TRUE.equals(rsp.getData())) {
                    // This mutates the shared object, so communityInfo and any observer already
                    // holding it see hasJoinCommunity as true too. The state is posted before the
                    // community.
                    community.hasJoinCommunity = true;
                    stateLiveData.setValue(new Result(STATE_SUCCESS, community, null));
                    communityLiveData.setValue(community);
                } else {
                    String msg = rsp != null ? rsp.getMsg() : null;
                    // A missing or empty server message falls back to the same default text that
                    // the other failure paths use.
                    stateLiveData.setValue(new Result(STATE_FAIL, null, StringUtils.isEmpty(msg) ? "加入圈子失败" : msg));
                }
            }

            @Override
            public void onFailed(com.vallenix.android.retrofit.exception.ApiException e) {
                stateLiveData.setValue(new Result(STATE_FAIL, null, "加入圈子失败"));
            }
        });
    }
}
