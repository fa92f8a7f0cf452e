/*
 * Base class for YAML nodes that hold a required tag and the start and end marks of their source
 * span.
 */
package unnamed;

import org.yaml.snakeyaml.error.Mark;

public abstract class YamlNode {
    public YamlTag tag;
    public Mark startMark;
    public Mark endMark;

    public YamlNode(YamlTag tag, Mark startMark, Mark endMark) {
        setTag(tag);
        this.startMark = startMark;
        this.endMark = endMark;
    }

    public Mark getEndMark() {
        return endMark;
    }

    public Mark getStartMark() {
        return startMark;
    }

    public YamlTag getTag() {
        return tag;
    }

    public void setTag(YamlTag tag) {
        // The constructor also goes through setTag, so a node can never hold a null tag.
        if (tag == null) {
            throw new NullPointerException("tag in a Node is required.");
        }
        this.tag = tag;
    }

    /**
     * equals and hashCode are final and use Object identity, so two nodes with identical content
     * remain distinct as keys.
     */
    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
