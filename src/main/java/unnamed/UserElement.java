package unnamed;

import com.vallenix.android.business.moment.bean.PostContentFrag;

/**
 * A user mentioned in the editor (@name, frag type 4): it stands whole, so deleting into it
 * deletes all of it, and it goes out as its frag.
 */
public class UserElement extends MentionText {

    public UserElement(PostContentFrag frag) {
        super(frag);
    }

    public PostContentFrag getContent() {
        return getFrag();
    }
}
