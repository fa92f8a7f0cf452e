package unnamed;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

/**
 * Group helpers of the chat screens.
 */
public class GroupUtils {

    /** The group's name, or its id while it has none. */
    public static String getDisplayName(TIMGroupDetailInfo info) {
        return StringUtils2.isEmpty(info.getGroupName()) ? info.getGroupId() : info.getGroupName();
    }
}
