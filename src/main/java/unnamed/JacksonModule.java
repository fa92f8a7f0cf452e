/*
 * Base for a Jackson module: subclasses give their name and version, and register their parts
 * through the SetupContext passed to setupModule.
 */
package unnamed;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.jsontype.NamedType;

public abstract class JacksonModule {

    /**
     * Callbacks a module uses to add resolvers, serializers, deserializers, mix-ins, type
     * modifiers, introspectors and a naming strategy; serializers and key serializers take the
     * same cr0 type.
     */
    public interface SetupContext
    {
        void addAbstractTypeResolver(am0 resolver);

        void addSerializers(cr0 serializers);

        void addBeanDeserializerModifier(gn0 modifier);

        void addDeserializers(hn0 deserializers);

        void addValueInstantiators(mn0 instantiators);

        void registerSubtypes(NamedType... subtypes);

        void addKeySerializers(cr0 serializers);

        void setMixInAnnotations(Class<?> target, Class<?> mixinSource);

        void addTypeModifier(uq0 modifier);

        void appendAnnotationIntrospector(an0 introspector);

        void setNamingStrategy(PropertyNamingStrategy naming);
    }

    public abstract void setupModule(SetupContext context);

    public abstract Version version();

    public abstract String getModuleName();

    /**
     * Defaults to the class name, so all instances of one subclass share the same id.
     */
    public Object getTypeId() {
        return getClass().getName();
    }
}
