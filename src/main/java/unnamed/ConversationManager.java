/*
 * Holds one process-wide cache of group details keyed by group id. getGroup only reads the cache;
 * refreshGroup asks the IM SDK for one group and stores every result it returns. An entry appears
 * only after a refresh has succeeded.
 */
package unnamed;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The groups' details as the conversation list shows them; a group whose profile was changed here
 * is read again from the IM SDK.
 */
public final class ConversationManager {

    private static final ConversationManager INSTANCE = new ConversationManager();

    /**
     * A concurrent map, so writes from the SDK callback and reads from elsewhere need no extra
     * locking.
     */
    public final Map<String, TIMGroupDetailInfo> groups = new ConcurrentHashMap<>();

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null for a group that has not been refreshed yet. A null id throws, since
     * ConcurrentHashMap allows no null keys.
     */
    public TIMGroupDetailInfo getGroup(String groupId) {
        return groups.get(groupId);
    }

    public void refreshGroup(String groupId) {
        TIMGroupManager.getInstance().getGroupInfo(Collections.singletonList(groupId), new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            // An error leaves any cached entry as it was.
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> results) {
                for (TIMGroupDetailInfoResult result : results) {
                    // Each result is stored under the id it reports and replaces an older entry
                    // for that group.
                    groups.put(result.getGroupId(), result);
                }
            }
        });
    }
}
