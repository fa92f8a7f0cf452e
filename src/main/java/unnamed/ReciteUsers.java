package unnamed;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Who is reciting now (recitation/v3/reciting_users): some avatar urls and the total count, which
 * is larger than the avatar list.
 */
public class ReciteUsers extends BaseData {
    public List<String> avatars;
    public int count;

    public List<String> getAvatars() {
        return avatars;
    }

    public int getCount() {
        return count;
    }

    // The home screen reads the same two values as list and listCount.
    public List<String> getList() {
        return avatars;
    }

    public int getListCount() {
        return count;
    }
}
