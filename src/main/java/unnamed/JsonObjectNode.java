package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.JsonNodeType;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Node that represents a JSON Object (aka properties).
 */
public class JsonObjectNode
    extends JsonContainerNode<JsonObjectNode>
{
    /**
     * We use a LinkedHashMap to preserve ordering to ensure that serializing this node
     * results in a stable output order.
     */
    public final Map<String, JsonTreeNode> properties;

    public JsonObjectNode(JsonNodeFactory nc) {
        super(nc);
        properties = new LinkedHashMap<>();
    }

    /*
    /**********************************************************
    /* Overridden standard methods
    /**********************************************************
     */

    @Override
    public JsonTreeNode get(String fieldName) {
        // Returns null when the property is absent.
        return properties.get(fieldName);
    }

    @Override
    public JsonNodeType getNodeType() { return JsonNodeType.OBJECT; }

    @Override
    public JsonToken getToken() {
        return JsonToken.START_OBJECT;
    }

    @Override
    public final boolean isObject() {
        return true;
    }

    /*
    /**********************************************************
    /* Public API, serialization
    /**********************************************************
     */

    @Override
    public void serialize(JsonGenerator g, SerializationScope provider)
        throws IOException
    {
        // empty arrays are skipped only when a provider disables writing them
        final boolean skipEmptyArrays = (provider != null) && !(provider.isEnabled(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS));

        // Passing this node lets the generator know the current value being written.
        g.writeStartObject(this);
        for (Map.Entry<String, JsonTreeNode> en : properties.entrySet()) {
            // Assumes every stored value is a JsonBaseNode; any other JsonTreeNode fails the cast.
            JsonBaseNode n = (JsonBaseNode) en.getValue();
            // Only empty arrays are ever skipped. Empty objects and null nodes are still written.
            if (!skipEmptyArrays || !n.isArray() || !n.isEmpty(provider)) {
                g.writeFieldName(en.getKey());
                n.serialize(g, provider);
            }
        }
        g.writeEndObject();
    }

    @Override
    public void serializeWithType(JsonGenerator g, SerializationScope provider,
            TypeIdWriter typeSer)
        throws IOException
    {
        // Uses the same skip rule as serialize.
        final boolean skipEmptyArrays = (provider != null)
            && !(provider.isEnabled(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS));

        // The type id prefix and suffix wrap the fields. Children are written with plain
        // serialize, without type ids of their own.
        WritableTypeId typeId = typeSer.writeTypePrefix(g,
                typeSer.typeId(this, JsonToken.START_OBJECT));
        for (Map.Entry<String, JsonTreeNode> en : properties.entrySet()) {
            JsonBaseNode n = (JsonBaseNode) en.getValue();
            if (!skipEmptyArrays || !n.isArray() || !n.isEmpty(provider)) {
                g.writeFieldName(en.getKey());
                n.serialize(g, provider);
            }
        }
        typeSer.writeTypeSuffix(g, typeId);
    }

    /*
    /**********************************************************
    /* Standard methods
    /**********************************************************
     */

    @Override
    public String toString() {
        int len = size();
        // Starting capacity guesses 16 chars per property plus 32; for 3 properties that is 80.
        // The builder grows past this if needed.
        StringBuilder sb = new StringBuilder((len << 4) + 32);
        sb.append("{");
        int count = 0;
        for (Map.Entry<String, JsonTreeNode> entry : properties.entrySet()) {
            if (count > 0) {
                sb.append(",");
            }
            ++count;
            // Keys are quoted; values use their own toString.
            JsonTextNode.appendQuoted(sb, entry.getKey());
            sb.append(':');
            sb.append(entry.getValue().toString());
        }
        sb.append("}");
        return sb.toString();
    }

    public boolean isEqualTo(JsonObjectNode o)
    {
        // Map equality compares keys and values and ignores insertion order.
        return properties.equals(o.properties);
    }

    @Override
    public boolean equals(Object o)
    {
        // Subclass instances also compare equal when their properties match.
        if (o == this) return true;
        if (o == null) return false;
        if (o instanceof JsonObjectNode) {
            return isEqualTo((JsonObjectNode) o);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Matches equals, which compares only the properties.
        return properties.hashCode();
    }

    /*
    /**********************************************************
    /* Methods from JsonContainerNode
    /**********************************************************
     */

    @Override
    public boolean isEmpty(SerializationScope serializers) {
        // The serializers argument is ignored. A node is empty only when it has no properties,
        // even if every value is a null node.
        return properties.isEmpty();
    }

    @Override
    public int size() {
        return properties.size();
    }

    @Override
    public Iterator<JsonTreeNode> elements() {
        return properties.values().iterator();
    }

    @Override
    public Iterator<Map.Entry<String, JsonTreeNode>> fields() {
        return properties.entrySet().iterator();
    }

    /*
    /**********************************************************
    /* Value setters
    /**********************************************************
     */

    public JsonArrayNode putArray(String propertyName) {
        // The new array is stored first and then returned so the caller can fill it in place.
        JsonArrayNode n = arrayNode();
        put(propertyName, n);
        return n;
    }

    /**
     * Method that adds or replaces property in this object, and
     * returns this (now possibly modified) object node:
     * useful for chaining.
     *
     * @param propertyName Property to add/replace
     * @param v Value to set property to
     *
     * @return This node (to allow call chaining)
     */
    public JsonObjectNode putString(String propertyName, String v) {
        // A null string is stored as a null node, not as Java null.
        return put(propertyName, (v == null) ? nullNode() : textNode(v));
    }

    /**
     * Method that adds or replaces property in this object, and
     * returns this (now possibly modified) object node:
     * useful for chaining.
     *
     * @param propertyName Property to add/replace
     * @param v Value to set property to
     *
     * @return This node (to allow call chaining)
     */
    public JsonObjectNode putBoolean(String propertyName, boolean v) {
        return put(propertyName, booleanNode(v));
    }

    /**
     * Method for setting given property to contain specified object;
     * and returns this node to allow chaining.
     */
    public JsonObjectNode put(String fieldName, JsonTreeNode value) {
        // Like replace and set, a null value is stored as a null node.
        replace(fieldName, value);
        return this;
    }

    /**
     * Sets the property (to a null node if the value is null) and
     * returns the previous value of the property, if any.
     */
    public JsonTreeNode replace(String propertyName, JsonTreeNode value) {
        if (value == null) {
            value = nullNode();
        }
        // Returns the previous value, or null if the property was absent.
        return properties.put(propertyName, value);
    }

    /**
     * Sets the property (to a null node if the value is null) and
     * returns this node.
     */
    public JsonTreeNode set(String propertyName, JsonTreeNode value) {
        if (value == null) {
            value = nullNode();
        }
        properties.put(propertyName, value);
        return this;
    }
}
