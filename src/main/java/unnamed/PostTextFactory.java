package unnamed;

import com.vallenix.android.business.moment.bean.Post;

/**
 * The text of a post for its list row, under the names the row uses: the whole text
 * (PostContentConverter.toRichText), or the text cut to start near its first highlight, with the
 * number of characters cut (PostContentConverter.truncateContent).
 */
public class PostTextFactory {

    public static RichText createText(Post post) {
        return PostContentConverter.toRichText(post);
    }

    public static Result createExpandedText(Post post) {
        PostContentConverter.TruncateResult truncated = PostContentConverter.truncateContent(post);
        return new Result(truncated.content, truncated.offset);
    }

    public static class Result {
        public final RichText text;
        /** How many characters of the text were cut off before the first highlight. */
        public final int offset;

        public Result(RichText text, int offset) {
            this.text = text;
            this.offset = offset;
        }
    }
}
