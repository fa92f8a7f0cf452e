package unnamed;

import com.vallenix.android.pickimage.Image;

import java.util.List;

/**
 * A comment left unsent: whether it was to be forwarded too, its pictures and its text.
 */
public class CommentCacheEntry {

    public final boolean addForward;
    public final List<Image> images;
    public final RichText engine;

    public CommentCacheEntry(boolean addForward, List<Image> images, RichText engine) {
        this.addForward = addForward;
        this.images = images;
        this.engine = engine;
    }
}
