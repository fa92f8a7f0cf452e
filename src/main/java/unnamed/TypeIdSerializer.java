package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;

import java.io.IOException;

/**
 * Resolves type ids through idResolver and wraps serialized values with the generator's type
 * prefix and suffix.
 */
public abstract class TypeIdSerializer extends TypeSerializer
{
    public final BeanProperty property;

    public final TypeResolver idResolver;

    public TypeIdSerializer(TypeResolver idRes, BeanProperty prop)
    {
        idResolver = idRes;
        property = prop;
    }

    /*
    /**********************************************************
    /* Serialization methods
    /**********************************************************
     */

    @Override
    public WritableTypeId writeTypePrefix(JsonGenerator gen, WritableTypeId typeId) throws IOException {
        // The id has to be filled in before the prefix is written, because the generator writes
        // typeId as given.
        ensureTypeId(typeId);
        gen.writeTypePrefix(typeId);
        return typeId;
    }

    @Override
    public WritableTypeId writeTypeSuffix(JsonGenerator gen, WritableTypeId typeId) throws IOException {
        gen.writeTypeSuffix(typeId);
        return typeId;
    }

    /**
     * Assigns type id (id to write) if need be.
     */
    public void ensureTypeId(WritableTypeId typeId)
    {
        // An id that is already set is kept. Otherwise forValueType, when present, is used
        // together with the value.
        if (typeId.id == null) {
            Object value = typeId.forValue;
            Class<?> typeForId = typeId.forValueType;
            if (typeForId == null) {
                typeId.id = idFromValue(value);
            } else {
                typeId.id = idFromValueAndType(value, typeForId);
            }
        }
    }

    /*
    /**********************************************************
    /* Helper methods
    /**********************************************************
     */

    /**
     * Resolves the type id for the given value; a missing id is passed
     * on to {@link #handleMissingId}.
     *
     * @param value Java value to translate to type id
     */
    public String idFromValue(Object value)
    {
        String id = idResolver.idFromValue(value);
        if (id == null) {
            // The default handleMissingId does nothing, so a null id reaches the caller.
            // Subclasses can override it to throw.
            handleMissingId(value);
        }
        return id;
    }

    public String idFromValueAndType(Object value, Class<?> type)
    {
        String id = idResolver.idFromValueAndType(value, type);
        // Same as idFromValue: a null id is handed to handleMissingId and then returned.
        if (id == null) {
            handleMissingId(value);
        }
        return id;
    }

    /**
     * Always null here. Subclasses that write the id as a named property supply the name.
     */
    @Override
    public String getPropertyName() { return null; }

    /**
     * Overridable helper method for handling case where no type id
     * could be resolved
     *
     * @param obj Object for which type id was being generated
     */
    public void handleMissingId(Object obj) {
        ;
    }
}
