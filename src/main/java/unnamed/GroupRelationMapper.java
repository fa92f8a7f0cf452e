/*
 * Function that takes a BaseRsp, lets GroupViewModel.attachFriendConversations combine it with the
 * captured RelationGroup, and returns that group, so the next chained step gets the group rather
 * than the response.
 */
package unnamed;

import com.vallenix.android.im.relation.group.GroupViewModel;
import com.vallenix.android.im.relation.group.RelationGroup;
import com.vallenix.android.retrofit.data.BaseRsp;

public final class GroupRelationMapper implements ThrowingFunction {
    public final RelationGroup group;

    public GroupRelationMapper(RelationGroup relationGroup) {
        this.group = relationGroup;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        RelationGroup relationGroup = this.group;
        GroupViewModel.attachFriendConversations(relationGroup, (BaseRsp) obj);
        return relationGroup;
    }
}
