package unnamed;

/**
 * How UbbDocumentParser reads a UBB text: the factory of its tags.
 */
public class ParseConfig {
    public final TagFactory tagFactory;

    public ParseConfig(TagFactory tagFactory) {
        this.tagFactory = tagFactory;
    }

    public TagFactory getTagFactory() {
        return tagFactory;
    }
}
