package unnamed;

import com.vallenix.android.business.moment.bean.PostContentFrag;

/**
 * A plain-text frag of a post (type 1): cut anywhere, each part keeping a copy of the frag with
 * its own words.
 */
public class PlainText extends SimpleText {

    public final PostContentFrag frag;

    public PlainText(PostContentFrag frag) {
        super(frag.getDisplay());
        this.frag = frag;
    }

    public PostContentFrag getFrag() {
        return frag;
    }

    @Override
    public TextSegment slice(int start, int end) {
        PostContentFrag part = frag.copy();
        part.setDisplay(String.valueOf(getText().subSequence(start, end)));
        return new PlainText(part);
    }
}
