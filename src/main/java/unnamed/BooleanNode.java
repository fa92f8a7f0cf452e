/*
 * Jackson value node for a JSON boolean: it reports the BOOLEAN node type, the matching token and
 * text, and writes itself with the generator's writeBoolean. TRUE and FALSE are shared instances,
 * but the public constructor allows more, so equality compares the stored value rather than
 * identity.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.node.JsonNodeType;
import com.fasterxml.jackson.databind.node.ValueNode;

import java.io.IOException;

public class BooleanNode extends ValueNode {
    public final static BooleanNode TRUE = new BooleanNode(true);
    public final static BooleanNode FALSE = new BooleanNode(false);

    public final boolean value;

    public BooleanNode(boolean v) {
        value = v;
    }

    public static BooleanNode getFalse() {
        return FALSE;
    }

    public static BooleanNode getTrue() {
        return TRUE;
    }

    @Override
    public JsonNodeType getNodeType() {
        return JsonNodeType.BOOLEAN;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is checked first, then any BooleanNode is accepted, so new BooleanNode(true)
        // equals TRUE.
        if (o == this) return true;
        if (o == null) return false;
        if (!(o instanceof BooleanNode)) {
            return false;
        }
        return (value == ((BooleanNode) o).value);
    }

    @Override
    public JsonToken asToken() {
        return value ? JsonToken.VALUE_TRUE : JsonToken.VALUE_FALSE;
    }

    @Override
    public int hashCode() {
        // Equal nodes get equal hashes: 3 for true, 1 for false, matching equals.
        return value ? 0x3 : 0x1;
    }


    @Override
    public String asText() {
        return value ? "true" : "false";
    }

    @Override
    public final void serialize(JsonGenerator g, SerializerProvider provider) throws IOException {
        g.writeBoolean(value);
    }
}
