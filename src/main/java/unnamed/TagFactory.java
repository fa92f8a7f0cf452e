package unnamed;

/**
 * Creates the node of each tag that UbbDocumentParser reads, by the tag's code, which the factory's
 * codec maps to and from the tag's name. A node of a class of its own takes the tag's text.
 */
public interface TagFactory {
    default BaseTagElement createTagInContext(int bbcode, String html, UbbDocumentParser.ParseContext context) {
        return createTag(bbcode, html);
    }

    default HtmlTagCodes.TagCodec getTagCodec() {
        return HtmlTagCodes.codec;
    }

    default BaseTagElement createTag(int bbcode, String html) {
        return new BaseTagElement();
    }
}
