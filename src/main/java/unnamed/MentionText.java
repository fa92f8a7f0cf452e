package unnamed;

import com.vallenix.android.business.moment.bean.PostContentFrag;

/**
 * A mention of a user (or a post's author) in a post, shown as its words: it stands whole (no cut, no cursor inside).
 */
public class MentionText extends ConstantText {

    public final PostContentFrag frag;

    public MentionText(PostContentFrag frag) {
        super(frag.getDisplay());
        this.frag = frag;
    }

    public PostContentFrag getFrag() {
        return frag;
    }
}
