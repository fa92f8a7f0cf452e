/*
 * Describes one serialization property backed by a single annotated member, which may be a field,
 * a constructor parameter or a method. The kind of accessor is decided purely from that member's
 * class and, for methods, from its parameter count: zero parameters makes it a getter and one
 * makes it a setter. The static factories take the annotation introspector from the mapper config
 * and normalize inclusion settings before the constructor stores everything. All state is final,
 * so an instance never changes after construction, and type queries fall back to an unknown type
 * or Object when no member is set.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.PropertyMetadata;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedField;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Collections;
import java.util.Iterator;

public class PropertyDefinitionImpl extends PropertyDefinition
{
    /**
     * Compared with equals in hasName and reduced to its simple name by getName.
     */
    public final PropertyName fullName;
    public final AnnotatedMember member;
    public final AnnotationIntrospector introspector;
    public final PropertyMetadata _metadata;
    /**
     * Returned as is by findInclusion; the factories supply EMPTY_INCLUDE when no explicit rule
     * applies.
     */
    public final JsonInclude.Value inclusion;
    
    /**
     * Builds a property with no metadata, so the constructor falls back to STD_OPTIONAL, and with
     * the empty inclusion value.
     */
    public static PropertyDefinitionImpl simple(final MapperConfig<?> mapperConfig, final AnnotatedMember annotatedMember, final PropertyName propertyName) {
        return create(mapperConfig, annotatedMember, propertyName, null, PropertyDefinition.EMPTY_INCLUDE);
    }
    
    public static PropertyDefinitionImpl withInclusion(final MapperConfig<?> mapperConfig, final AnnotatedMember annotatedMember, final PropertyName propertyName, final PropertyMetadata propertyMetadata, final JsonInclude.Include include) {
        final JsonInclude.Value construct;
        // A null include and USE_DEFAULTS both mean no explicit rule, so they map to the shared
        // EMPTY_INCLUDE; any other value, such as NON_NULL, becomes a Value with that include and
        // no content include.
        if (include != null && include != JsonInclude.Include.USE_DEFAULTS) {
            construct = JsonInclude.Value.construct(include, null);
        }
        else {
            construct = PropertyDefinition.EMPTY_INCLUDE;
        }
        return new PropertyDefinitionImpl(mapperConfig.getAnnotationIntrospector(), annotatedMember, propertyName, propertyMetadata, construct);
    }
    
    public static PropertyDefinitionImpl create(final MapperConfig<?> mapperConfig, final AnnotatedMember annotatedMember, final PropertyName propertyName, final PropertyMetadata propertyMetadata, final JsonInclude.Value value) {
        return new PropertyDefinitionImpl(mapperConfig.getAnnotationIntrospector(), annotatedMember, propertyName, propertyMetadata, value);
    }
    
    public PropertyDefinitionImpl(final AnnotationIntrospector annotationIntrospector, final AnnotatedMember member, final PropertyName fullName, final PropertyMetadata metadata, final JsonInclude.Value inclusion) {
        this.introspector = annotationIntrospector;
        this.member = member;
        this.fullName = fullName;
        // A null metadata is replaced by STD_OPTIONAL, so getMetadata never returns null.
        this._metadata = ((metadata == null) ? PropertyMetadata.STD_OPTIONAL : metadata);
        this.inclusion = inclusion;
    }
    
    @Override
    public JsonInclude.Value findInclusion() {
        return this.inclusion;
    }
    
    @Override
    public PropertyName getFullName() {
        return this.fullName;
    }
    
    @Override
    public PropertyMetadata getMetadata() {
        return this._metadata;
    }
    
    @Override
    public String getName() {
        return this.fullName.getSimpleName();
    }
    
    @Override
    public PropertyName getWrapperName() {
        // Without an introspector or a member there is nothing to look up, so no wrapper name is
        // reported.
        if (this.introspector == null) {
            return null;
        }
        final AnnotatedMember member = this.member;
        if (member == null) {
            return null;
        }
        return this.introspector.findWrapperName(member);
    }
    
    @Override
    public boolean hasConstructorParameter() {
        return this.member instanceof AnnotatedParameter;
    }
    
    @Override
    public Iterator<AnnotatedParameter> getConstructorParameters() {
        // Yields zero or one parameter: an empty iterator unless the member is a constructor
        // parameter.
        final AnnotatedParameter parameter = this.getConstructorParameter();
        if (parameter == null) {
            return IteratorUtils.emptyIterator();
        }
        return Collections.singleton(parameter).iterator();
    }
    
    @Override
    public boolean hasField() {
        return this.member instanceof AnnotatedField;
    }
    
    @Override
    public AnnotatedField getField() {
        final AnnotatedMember member = this.member;
        return (AnnotatedField)((member instanceof AnnotatedField) ? member : null);
    }
    
    @Override
    public AnnotatedParameter getConstructorParameter() {
        final AnnotatedMember member = this.member;
        return (AnnotatedParameter)((member instanceof AnnotatedParameter) ? member : null);
    }
    
    @Override
    public boolean hasSetter() {
        return getSetter() != null;
    }
    
    @Override
    public AnnotatedMethod getSetter() {
        final AnnotatedMember member = this.member;
        // A method counts as a setter only when it takes exactly one parameter; a two-parameter
        // method is neither a setter nor a getter.
        return (AnnotatedMethod)(((member instanceof AnnotatedMethod) && ((AnnotatedMethod)member).getParameterCount() == 1) ? this.member : null);
    }
    
    @Override
    public AnnotatedMethod getGetter() {
        final AnnotatedMember member = this.member;
        // Zero parameters marks a getter, so hasSetter and getGetter can never both succeed for
        // the same member.
        return (AnnotatedMethod)(((member instanceof AnnotatedMethod) && ((AnnotatedMethod)member).getParameterCount() == 0) ? this.member : null);
    }
    
    @Override
    public AnnotatedMember getPrimaryMember() {
        return this.member;
    }
    
    @Override
    public boolean isExplicitlyIncluded() {
        // Always false, because this definition carries no explicit-include or explicit-name flag.
        return false;
    }
    
    @Override
    public boolean isExplicitlyNamed() {
        return false;
    }
    
    @Override
    public JavaType getPrimaryType() {
        // Without a member the type is unknown rather than null.
        final AnnotatedBase member = this.member;
        if (member == null) {
            return TypeFactory.unknownType();
        }
        return member.getType();
    }
    
    @Override
    public Class<?> getRawPrimaryType() {
        // Likewise, Object.class stands in for a missing member's raw type.
        final AnnotatedBase member = this.member;
        if (member == null) {
            return Object.class;
        }
        return member.getRawType();
    }
    
    @Override
    public boolean hasName(final PropertyName propertyName) {
        return this.fullName.equals(propertyName);
    }
}
