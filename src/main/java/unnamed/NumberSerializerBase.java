/*
 * Base for tree nodes that serialize themselves. Subclasses must implement serialize.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

public abstract class NumberSerializerBase
    extends JsonTreeNode
    implements SelfSerializable
{
    /**
     * Returns null, which reports no numeric type for this node; numeric subclasses would override
     * it.
     */
    @Override
    public JsonParser.NumberType getNumberType() { return null; }

    /*
    /**********************************************************************
    /* Basic serialization methods
    /**********************************************************************
     */

    @Override
    public abstract void serialize(JsonGenerator g, SerializerContext provider)
            throws IOException, JsonProcessingException;
}
