package unnamed;

import com.vallenix.android.business.moment.bean.PostContentFrag;

/**
 * A topic put into the editor (#name#, frag type 3): it stands whole, so deleting into it deletes
 * all of it, and it goes out as its frag.
 */
public class TopicElement extends ImageText {

    public TopicElement(PostContentFrag frag) {
        super(frag);
    }

    public PostContentFrag getContent() {
        return getFrag();
    }
}
