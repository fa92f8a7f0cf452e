/*
 * Adds bean-style support to Jackson introspection. It takes creator parameter names from
 * @ConstructorProperties and ignoral from @Transient, and it supplies Path (de)serializers. Each
 * hook returns null when it has no opinion, which leaves the decision to the rest of the
 * introspection chain.
 */
package unnamed;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.ext.NioPathDeserializer;
import com.fasterxml.jackson.databind.ext.NioPathSerializer;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;

import java.beans.ConstructorProperties;
import java.beans.Transient;
import java.nio.file.Path;

/**
 * Handles {@link ConstructorProperties} and {@link Transient} annotations and provides
 * (de)serializers for {@link Path}.
 */
public class ConstructorPropertiesIntrospector extends JdkTypeSupport
{
    public ConstructorPropertiesIntrospector() { }

    @Override
    public PropertyName findImplicitPropertyName(AnnotatedParameter param)
    {
        // Use property name from @ConstructorProperties if present:
        AnnotatedMember owner = param.getOwner();
        if (owner != null) {
            ConstructorProperties props = owner.getAnnotation(ConstructorProperties.class);
            if (props != null) {
                String[] names = props.value();
                int ix = param.getIndex();
                if (ix < names.length) {
                    return PropertyName.construct(names[ix]);
                }
            }
        }
        return null;
    }

    /*
    /**********************************************************************
    /* Ignorals handling
    /**********************************************************************
     */

    @Override
    public Boolean hasTransientAnnotation(AnnotatedItem a) {
        // Returns the annotation's own value, so @Transient(false) gives FALSE rather than null.
        // Null means the annotation is absent.
        Transient t = a.getAnnotation(Transient.class);
        if (t != null) {
            return t.value();
        }
        return null;
    }

    /*
    /**********************************************************************
    /* Deserialization: Path types
    /**********************************************************************
     */

    @Override
    public DataDeserializer<?> findKeyDeserializer(Class<?> keyType) {
        // Only the exact Path class matches for map keys.
        if (keyType == Path.class) {
            return new NioPathDeserializer();
        }
        return null;
    }

    /*
    /**********************************************************************
    /* Serialization: Path types
    /**********************************************************************
     */

    @Override
    public DataSerializer<?> findSerializerForPath(Class<?> type) {
        // Unlike the key case, this accepts any Path implementation, because isAssignableFrom
        // matches subtypes.
        if (Path.class.isAssignableFrom(type)) {
            return new NioPathSerializer();
        }
        return null;
    }

    /*
    /**********************************************************************
    /* Creator detection
    /**********************************************************************
     */

    @Override
    public Boolean hasCreatorAnnotation(AnnotatedItem a) {
        // Presence of @ConstructorProperties alone marks a creator. Its absence returns null
        // rather than FALSE, so other detection can still apply.
        ConstructorProperties props = a.getAnnotation(ConstructorProperties.class);
        if (props != null) {
            return Boolean.TRUE;
        }
        return null;
    }
}
