/*
 * Serializes a property and deposits its schema.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ser.PropertyWriter;

public interface SchemaPropertyVisitor {

    void serializeAsField(Object owningObject, JsonGenerator jgen,
            SerializerContext provider, PropertyWriter objectProperty) throws Exception;

    /**
     * Older schema form that writes straight into an object node. The other overload reports the
     * property through a PropertyBinder instead.
     */
    @Deprecated
    void depositSchemaProperty(PropertyWriter objectProperty,
                JsonObjectNode propertiesNode, SerializerContext provider)
                          throws JsonMappingException;

    void depositSchemaProperty(PropertyWriter writer, PropertyBinder propertyBinder, SerializerContext provider) throws JsonMappingException;
}
