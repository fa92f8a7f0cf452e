package unnamed;

import com.tencent.imsdk.TIMConversationType;

/**
 * The chat's own conversation type codes (1 a group, 2 one-to-one, 0 anything else) and the IM
 * SDK's types.
 */
public class ConversationTypeUtils {

    public static final int TYPE_GROUP = 1;
    public static final int TYPE_C2C = 2;

    public static int toLocalType(TIMConversationType type) {
        if (type == TIMConversationType.Group) {
            return TYPE_GROUP;
        }
        if (type == TIMConversationType.C2C) {
            return TYPE_C2C;
        }
        return 0;
    }

    public static TIMConversationType toTimType(int type) {
        if (type == TYPE_GROUP) {
            return TIMConversationType.Group;
        }
        if (type == TYPE_C2C) {
            return TIMConversationType.C2C;
        }
        return TIMConversationType.Invalid;
    }
}
