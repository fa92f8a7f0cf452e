/*
 * Three-argument callback that fills conversation group data from three maps and then returns the
 * group-info map it was built with.
 */
package unnamed;

import com.vallenix.android.im.relation.conversition.ConversationListViewModel;

import java.util.List;
import java.util.Map;

public final class ConversationListMerger implements Function3 {
    public final List conversations;
    public final Map groupInfo;

    public ConversationListMerger(List list, Map map) {
        this.conversations = list;
        this.groupInfo = map;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3) throws Exception {
        List list = this.conversations;
        Map map = this.groupInfo;
        // The three arguments are cast to Map, so any other type throws ClassCastException; the
        // stored list and map are filled in place.
        ConversationListViewModel.fillGroupConversationInfo(list, map, (Map) obj, (Map) obj2, (Map) obj3);
        return map;
    }
}
