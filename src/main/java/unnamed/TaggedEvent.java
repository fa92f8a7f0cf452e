/*
 * Base for SnakeYAML node events that carry a tag, an implicit flag and a required flow style;
 * getArguments adds the tag and implicit flag to the parent's description.
 */
package unnamed;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.error.Mark;
import org.yaml.snakeyaml.events.NodeEvent;

public abstract class TaggedEvent extends NodeEvent {

    public final String tag;
    public final boolean implicit;
    public final DumperOptions.FlowStyle flowStyle;

    public TaggedEvent(String anchor, String tag, boolean implicit, Mark startMark, Mark endMark,
                       DumperOptions.FlowStyle flowStyle) {
        super(anchor, startMark, endMark);
        this.tag = tag;
        this.implicit = implicit;
        // A null flowStyle is rejected with NullPointerException, so isFlow never sees null.
        if (null == flowStyle) {
            throw new NullPointerException("Flow style must be provided.");
        }
        this.flowStyle = flowStyle;
    }

    @Override
    public String getArguments() {
        return super.getArguments() + ", tag=" + this.tag + ", implicit=" + this.implicit;
    }

    public boolean isImplicit() {
        return implicit;
    }

    public String getTag() {
        return tag;
    }

    public boolean isFlow() {
        // Only FLOW counts; any other style gives false.
        return DumperOptions.FlowStyle.FLOW == this.flowStyle;
    }
}
