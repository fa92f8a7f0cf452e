/*
 * Declares the two callbacks a visitor gets for an array's element format: a visitable handler
 * with the element's Java type, or a bare JSON format type.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatTypes;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatVisitable;

public interface ArrayFormatVisitor extends PropertyVisitor {
    void itemsFormat(JsonFormatVisitable handler, JavaType javaType) throws JsonMappingException;

    void itemsFormatOfType(JsonFormatTypes jsonFormatTypes) throws JsonMappingException;
}
