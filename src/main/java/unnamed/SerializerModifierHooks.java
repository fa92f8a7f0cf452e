/*
 * No-op base hooks for adjusting how Jackson builds serializers. Each method receives the
 * serialization config plus the type or bean description for context, and returns its serializer,
 * property list or converter holder unchanged. A subclass overrides only the hooks it needs, such
 * as changeMapSerializer to swap the serializer for map types or changeProperties to drop bean
 * properties. Every hook left alone passes its input straight through.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.type.ArrayType;
import com.fasterxml.jackson.databind.type.CollectionLikeType;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.MapLikeType;
import com.fasterxml.jackson.databind.type.MapType;

import java.util.List;

public abstract class SerializerModifierHooks {

    public JsonSerializer<?> changeArraySerializer(SerializationConfig config, ArrayType valueType, BeanDescription beanDesc, JsonSerializer<?> serializer) {
        return serializer;
    }

    public JsonSerializer<?> changeCollectionLikeSerializer(SerializationConfig config, CollectionLikeType valueType, BeanDescription beanDesc, JsonSerializer<?> serializer) {
        return serializer;
    }

    public JsonSerializer<?> changeCollectionSerializer(SerializationConfig config, CollectionType valueType, BeanDescription beanDesc, JsonSerializer<?> serializer) {
        return serializer;
    }

    /**
     * Two generic hooks with identical signatures. Which one runs for a given type is decided by
     * the caller, so an override in the wrong one may never be invoked.
     */
    public JsonSerializer<?> changeSerializer(SerializationConfig config, JavaType valueType, BeanDescription beanDesc, JsonSerializer<?> serializer) {
        return serializer;
    }

    public JsonSerializer<?> changeSerializerForType(SerializationConfig config, JavaType valueType, BeanDescription beanDesc, JsonSerializer<?> serializer) {
        return serializer;
    }

    public JsonSerializer<?> changeMapLikeSerializer(SerializationConfig config, MapLikeType valueType, BeanDescription beanDesc, JsonSerializer<?> serializer) {
        return serializer;
    }

    public JsonSerializer<?> changeMapSerializer(SerializationConfig config, MapType valueType, BeanDescription beanDesc, JsonSerializer<?> serializer) {
        return serializer;
    }

    /**
     * The bean hook gets no JavaType, only the bean description, so it must use that to decide
     * what to change.
     */
    public JsonSerializer<?> changeBeanSerializer(SerializationConfig config, BeanDescription beanDesc, JsonSerializer<?> serializer) {
        return serializer;
    }

    /**
     * Returning the list as received keeps every property. An override may return a filtered or
     * extended list.
     */
    public List<BeanPropertyWriter> changeProperties(SerializationConfig config, BeanDescription beanDesc, List<BeanPropertyWriter> beanProperties) {
        return beanProperties;
    }

    /**
     * Returning the same holder keeps the existing converter setup.
     */
    public ConverterHolder changeConverter(SerializationConfig config, BeanDescription beanDesc, ConverterHolder holder) {
        return holder;
    }

    /**
     * The default keeps the order the list arrived in. An override can return the writers resorted
     * to change the output field order.
     */
    public List<BeanPropertyWriter> orderProperties(SerializationConfig config, BeanDescription beanDesc, List<BeanPropertyWriter> beanProperties) {
        return beanProperties;
    }

}
