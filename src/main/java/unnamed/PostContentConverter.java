/*
 * Converts post content between PostContentFrag lists, as stored on a Post, and RichText sequences
 * of TextSequence nodes. toNode maps one fragment to a node by its type, and fromFrags and
 * toRichText build a RichText from fragments. toContentFrags and toFrags go the other way and
 * merge adjacent text. truncateContent cuts content down to where the post's first highlight
 * begins and reports the shift, and prependUserMention puts an author mention in front.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PostContentConverter {
    /**
     * Image and mention nodes contribute their own fragments. Plain and simple text of nonzero
     * length is appended to the previous fragment when that fragment has type 1; otherwise it
     * starts a new type-1 fragment. Other node types are left out. Example: [plain "ab", plain
     * "cd", image, plain "e"] gives ["abcd", image, "e"].
     */
    public static List<PostContentFrag> toContentFrags(List<TextSequence> list) {
        PostContentFrag lastAddedFrag = null;
        List<PostContentFrag> result = new LinkedList<>();
        for (TextSequence textSequence : list) {
            if (textSequence instanceof ImageText) {
                lastAddedFrag = ((ImageText) textSequence).getFrag();
                result.add(lastAddedFrag);
            } else if (textSequence instanceof MentionText) {
                lastAddedFrag = ((MentionText) textSequence).getFrag();
                result.add(lastAddedFrag);
            } else if (textSequence instanceof PlainText || textSequence instanceof SimpleText) {
                if (textSequence.length() > 0) {
                    if (lastAddedFrag != null && lastAddedFrag.getType() == 1) {
                        lastAddedFrag.setDisplay(lastAddedFrag.getDisplay() + textSequence.getText());
                    } else {
                        lastAddedFrag = new PostContentFrag();
                        lastAddedFrag.setType(1);
                        String content = String.valueOf(textSequence.getText());
                        lastAddedFrag.setDisplay(content);
                        result.add(lastAddedFrag);
                    }
                }
            }
        }
        return result;
    }

    public static RichText toRichText(Post post) {
        List<PostContentFrag> contentFrags = getContentFrags(post);
        return fromFrags(contentFrags);
    }

    public static RichText fromFrags(List<PostContentFrag> list) {
        RichText richText = new RichText();
        // A null list yields an empty RichText.
        if (list != null) {
            for (PostContentFrag frag : list) {
                richText.append(toNode(frag));
            }
        }
        return richText;
    }

    public static TruncateResult truncateContent(Post post) {
        // This is -1 when the post has no usable highlight, which fails the check below, so
        // nothing is cut.
        int truncateOffset = getHighlightStart(post);
        RichText content = new RichText();
        String ellipsis = getEllipsis();
        int offset = 0;
        List<PostContentFrag> contentFrags = getContentFrags(post);
        if (contentFrags != null) {
            int currentLength = 0;
            for (PostContentFrag frag : contentFrags) {
                TextSequence textSequence = toNode(frag);
                // Truncation applies only when the highlight starts beyond the ellipsis length of
                // 6. Fragments with empty text are always kept. Fragments that end at or before
                // the highlight are dropped, and offset records their total length.
                if (truncateOffset > ellipsis.length() && StringUtils.isNotEmpty(
                        textSequence.getText())) {
                    currentLength += textSequence.getText().length();
                    if (currentLength > truncateOffset) {
                        // A plain fragment that straddles the highlight start is cut at that
                        // start's position inside the fragment. Other node types that straddle it
                        // are kept whole. Example: with offset 20 and fragments of lengths 10 and
                        // 15, the first is dropped (offset 10), the second is cut at 10, and
                        // offset becomes 20.
                        if (textSequence instanceof PlainText && truncateOffset < currentLength && truncateOffset > currentLength - textSequence.getText()
                                .length()) {
                            int start = truncateOffset - (currentLength - textSequence.getText()
                                    .length());
                            textSequence = textSequence.subSequence(start,
                                    textSequence.length() - start);
                            offset += start;
                        }
                    } else {
                        offset = currentLength;
                        continue;
                    }
                }
                content.append(textSequence);
            }
            // When anything was removed, the ellipsis is put in front and offset is reduced by the
            // ellipsis length, so 20 removed characters report an offset of 14.
            if (offset > 0) {
                PostContentFrag tempFrag = new PostContentFrag();
                tempFrag.setDisplay(ellipsis);
                tempFrag.setType(1);
                content.insert(0, new PlainText(tempFrag));
                offset -= ellipsis.length();
            }
        }
        TruncateResult result = new TruncateResult();
        result.content = content;
        result.offset = offset;
        return result;
    }


    public static List<PostContentFrag> toFrags(RichText richText) {
        return richText == null || StringUtils.isEmpty(richText.getSequences()) ? new LinkedList<>() : toContentFrags(richText.getSequences());
    }

    @NonNull
    public static TextSequence toNode(PostContentFrag frag) {
        RichText richText = new RichText();
        switch (frag.getType()) {
            case 2:
            case 4:
                return new MentionText(frag);
            case 3:
                return new ImageText(frag);
            case 6:
                return new PostContentTitle(frag);
            case 5:
            case 10:
                return new PostPicTextCell(frag);
            default:
                richText.append(new PlainText(frag));
                return new PlainText(frag);
        }
    }

    /**
     * Builds a string of six periods.
     */
    public static String getEllipsis() {
        String ellipsis = "";
        for (int i = 0; i < 6; i++) {
            ellipsis = ellipsis + ".";
        }
        return ellipsis;
    }

    /**
     * Returns the start of the first highlight when that highlight is a two-element array,
     * otherwise -1.
     */
    public static int getHighlightStart(Post post) {
        if (StringUtils.isNotEmpty(post.getHighlights())) {
            int[] highlight = post.getHighlights()[0];
            if (CollectionUtils.isNotEmpty(highlight) && highlight.length == 2) {
                return highlight[0];
            }
        }
        return -1;
    }

    /**
     * Each insert goes to index 0, so the pieces are added in reverse and end up reading "//", the
     * "@" mention, then ":" before the existing content. The same RichText is returned, and it is
     * left unchanged when there is no post, user or display name.
     */
    public static RichText prependUserMention(RichText richText, Post post) {
        if (post != null && post.getUserInfo() != null && !TextUtils.isEmpty(post.getUserInfo().getDisplayName())) {
            PostContentFrag frag = new PostContentFrag();
            frag.setDisplay(":");
            frag.setType(1);
            richText.insert(0, new PlainText(frag));
            frag = new PostContentFrag();
            frag.setDisplay("@" + post.getUserInfo().getDisplayName());
            frag.setType(2);
            frag.setPostId(post.getId());
            frag.setUserId(post.getUserInfo().getUserId());
            richText.insert(0, new MentionText(frag));
            frag = new PostContentFrag();
            frag.setDisplay("//");
            frag.setType(1);
            richText.insert(0, new PlainText(frag));
        }
        return richText;
    }

    public static class TruncateResult {
        public RichText content;
        public int offset;
    }

    /**
     * Falls back to a single type-1 fragment holding post.getContent(). That list comes from
     * Collections.singletonList and cannot be modified.
     */
    public static List<PostContentFrag> getContentFrags(Post post) {
        if (!StringUtils.isEmpty(post.getContentFrags())) {
            return post.getContentFrags();
        }
        PostContentFrag postContentFrag = new PostContentFrag();
        postContentFrag.setDisplay(post.getContent());
        postContentFrag.setType(1);
        return Collections.singletonList(postContentFrag);
    }
}
