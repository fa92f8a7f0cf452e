/*
 * RxJava mapping step that receives group self infos keyed by group id and merges them into the
 * profiles given at construction through GroupInfoManager.attachSelfInfo. It returns whatever that
 * call returns.
 */
package unnamed;

import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.vallenix.android.im.logic.GroupInfoManager;

import java.util.Map;

import io.reactivex.functions.Function;

/**
 * Puts the self infos of a batch of groups onto their profiles, by group id.
 */
public class ProfileMerger implements Function<Map<String, TIMGroupSelfInfo>, Map<String, GroupInfoManager.GroupProfile>> {

    public final Map<String, GroupInfoManager.GroupProfile> profiles;

    public ProfileMerger(Map<String, GroupInfoManager.GroupProfile> profiles) {
        this.profiles = profiles;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, GroupInfoManager.GroupProfile> apply(Map<String, TIMGroupSelfInfo> selfInfos) throws Exception {
        return GroupInfoManager.attachSelfInfo(profiles, selfInfos);
    }
}
