/*
 * An immutable bundle of the settings Jackson uses to write object ids: the target type, the id
 * property name, the id generator, an optional serializer and the alwaysAsId flag. fromProperty
 * builds the first instance without a serializer. withSerializer and withAlwaysAsId return
 * modified copies instead of changing fields.
 */
package unnamed;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.PropertyName;

public final class ObjectIdInfo {
    public final boolean alwaysAsId;
    public final ObjectIdGenerator<?> generator;
    public final SerializableString name;
    public final JsonSerializer<Object> serializer;
    public final JavaType type;

    public ObjectIdInfo(JavaType javaType, SerializableString name, ObjectIdGenerator<?> objectIdGenerator, JsonSerializer<?> jsonSerializer, boolean alwaysAsId) {
        this.type = javaType;
        this.name = name;
        this.generator = objectIdGenerator;
        // The unchecked cast lets callers pass a serializer of any type parameter and store it as
        // one Object serializer.
        this.serializer = (JsonSerializer<Object>) jsonSerializer;
        this.alwaysAsId = alwaysAsId;
    }

    public static ObjectIdInfo fromProperty(JavaType javaType, PropertyName propertyName, ObjectIdGenerator<?> objectIdGenerator, boolean alwaysAsId) {
        SerializedString serializedString;
        // A null PropertyName and a PropertyName whose simple name is null both lead to a null
        // name.
        String simpleName = propertyName == null ? null : propertyName.getSimpleName();
        if (simpleName != null) {
            serializedString = new SerializedString(simpleName);
        } else {
            serializedString = null;
        }
        // The serializer starts out null and is added later through withSerializer.
        return new ObjectIdInfo(javaType, serializedString, objectIdGenerator, null, alwaysAsId);
    }

    public ObjectIdInfo withAlwaysAsId(boolean alwaysAsId) {
        // If the flag is unchanged, the same instance is returned, which avoids an allocation.
        return alwaysAsId == this.alwaysAsId ? this : new ObjectIdInfo(this.type, this.name, this.generator, this.serializer, alwaysAsId);
    }

    public ObjectIdInfo withSerializer(JsonSerializer<?> jsonSerializer) {
        // Unlike withAlwaysAsId, this allocates a new instance every time, even for the same
        // serializer.
        return new ObjectIdInfo(this.type, this.name, this.generator, jsonSerializer, this.alwaysAsId);
    }
}
