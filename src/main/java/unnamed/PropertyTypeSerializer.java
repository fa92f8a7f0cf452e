/*
 * Jackson type serializer that writes the type id as a property named by typeIdName.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.BeanProperty;

public class PropertyTypeSerializer extends BaseTypeSerializer {
    public final String typeIdName;

    public PropertyTypeSerializer(TypeResolver idResolver, BeanProperty property, String typeIdName) {
        super(idResolver, property);
        this.typeIdName = typeIdName;
    }

    @Override
    public String getPropertyName() {
        return this.typeIdName;
    }

    @Override
    public JsonTypeInfo.As getTypeInclusion() {
        return JsonTypeInfo.As.PROPERTY;
    }

    @Override
    public PropertyTypeSerializer forProperty(BeanProperty property) {
        // Returns itself when given the very same property object, else a copy bound to the new
        // property with the same resolver and name.
        return this.property == property ? this : new PropertyTypeSerializer(this.idResolver, property, this.typeIdName);
    }
}
