package unnamed;

/**
 * What the chat search screen's pages need: the conversation (its server id, type 1 group or 2
 * one-to-one, and identify), the peer's name and avatar, and the user's own profile.
 */
public class SearchChatParams {
    public long conversationId;
    public int type;
    public String identify;
    public String name;
    public String avatarUrl;
    public String identifier;
    public String nickName;
    public String faceUrl;
}
