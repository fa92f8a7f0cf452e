package unnamed;

import com.vallenix.android.business.moment.bean.PostContentFrag;

/**
 * A frag of a post that stands whole (a topic, type 3, or a picture), shown as its words: no cut,
 * no cursor inside.
 */
public class ImageText extends ConstantText {

    public final PostContentFrag frag;

    public ImageText(PostContentFrag frag) {
        super(frag.getDisplay());
        this.frag = frag;
    }

    public PostContentFrag getFrag() {
        return frag;
    }
}
