/*
 * Collects, during one bean's deserialization, the pieces of properties whose type id sits in a
 * separate JSON property: handleTypeIdProperty records type ids in _typeIds or buffers values as
 * TokenBuffers in _tokens, and handlePropertyValue records type ids, each slot indexed by the
 * property's position in _properties. When a bean already exists and both pieces for a singly
 * mapped name are present, the value is deserialized and set at once. Otherwise complete or
 * completeWithBean pair the leftovers at the end, applying default type ids and reporting missing
 * pieces. The Builder assigns the positions and maps names to them, and copy gives each run fresh
 * slots over the same configuration.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.deser.SettableBeanProperty;
import com.fasterxml.jackson.databind.deser.impl.BeanPropertyMap;
import com.fasterxml.jackson.databind.deser.impl.PropertyBasedCreator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ExternalTypeHandler {

    public final JavaType _beanType;

    public final ExternalTypeProperty[] _properties;

    /**
     * Maps a JSON name to an Integer index, or to a List of Integers when several properties share
     * that name.
     */
    public final Map<String, Object> _nameToPropertyIndex;

    /**
     * Per-run slots, one per index, holding the type id seen so far; null until seen.
     */
    public final String[] _typeIds;

    /**
     * Per-run slots holding each buffered value, null until seen; one buffer can sit in several
     * slots when a name maps to a list.
     */
    public final TokenBuffer[] _tokens;

    public ExternalTypeHandler(JavaType beanType,
            ExternalTypeProperty[] properties, Map<String, Object> nameToPropertyIndex, String[] typeIds, TokenBuffer[] tokens)
    {
        _beanType = beanType;
        _properties = properties;
        _nameToPropertyIndex = nameToPropertyIndex;
        _typeIds = typeIds;
        _tokens = tokens;
    }

    /**
     * Shares the configuration of h but starts with every slot empty, whatever h has collected.
     */
    public ExternalTypeHandler(ExternalTypeHandler h)
    {
        _beanType = h._beanType;
        _properties = h._properties;
        _nameToPropertyIndex = h._nameToPropertyIndex;

        // type ids and buffered tokens are per instance
        int len = _properties.length;
        _typeIds = new String[len];
        _tokens = new TokenBuffer[len];
    }

    /**
     * Factory method used to create instances that can build handler
     * instances for deserializing bean instances
     */
    public static Builder builder(JavaType beanType) {
        return new Builder(beanType);
    }

    /**
     * Builds the bean through the creator, filling in external type ids
     * and the buffered values
     */
    public Object complete(JsonParser p, DeserializationContext ctxt,
            PropertyValueBuffer buffer, PropertyBasedCreator creator)
                    throws IOException
    {
        final int len = _properties.length;
        Object[] values = new Object[len];
 
        // First pass: settle each type id and value, and push creator parameters into the buffer
        // before the bean exists.
        for (int i = 0; i < len; ++i) {
            String typeId = _typeIds[i];
            ExternalTypeProperty typeProperty = _properties[i];
            // A missing type id with a buffered value takes the default implementation's id; with
            // no default, reportInputMismatch throws.
            if (typeId == null) {
                // let's allow missing both type id and value (similar to non-polymorphics)
                if (_tokens[i] == null) {
                    continue;
                }
                // but not just one
                if (!typeProperty.hasDefaultImpl()) {
                    ctxt.reportInputMismatch(_beanType, "Missing external type id property '%s'",
                            typeProperty.getPropertyName());
                } else {
                    typeId = typeProperty.defaultTypeId();
                }
            } else if (_tokens[i] == null) {
                SettableBeanProperty extProp = typeProperty.getProperty();
                 if (extProp.isRequired()
                        || ctxt.isEnabled(DeserializationFeature.FAIL_ON_MISSING_EXTERNAL_TYPE_ID_PROPERTY)) {
                    ctxt.reportInputMismatch(_beanType, "Missing property '%s' for external type id '%s'",
                            extProp.getName(), _properties[i].getPropertyName());
                }
            }
 
            // values[i] stays null when nothing was buffered.
            if (_tokens[i] != null) {
                values[i] = _deserialize(p, ctxt, i, typeId);
            }
            SettableBeanProperty prop = _properties[i].getProperty();
            // creator properties go into the buffer
            if (prop.getCreatorIndex() >= 0) {
                buffer.b(prop, values[i]);
                // also: if there is a type id property, may need to fill that in too
                SettableBeanProperty typeProp = _properties[i].getNameProperty();
                if (typeProp != null && typeProp.getCreatorIndex() >= 0) {
                    Object t;
                    // A String-typed property takes the id as is; any other type receives it
                    // through a TokenBuffer read by its value deserializer.
                    if (typeProp.getType().hasRawClass(String.class)) {
                        t = typeId;
                    } else {
                        TokenBuffer tb = new TokenBuffer(p, ctxt);
                        tb.o0(typeId);
                        t = typeProp.getValueDeserializer().deserialize(tb.F0(), ctxt);
                        tb.close();
                    }
                    buffer.b(typeProp, t);
                }
            }
        }
        // build the bean from the creator properties
        Object bean = creator.a(ctxt, buffer);
        // then set the remaining properties
        for (int i = 0; i < len; ++i) {
            // Second pass: non-creator properties are set on the built bean, including slots
            // skipped above with continue, which receive null.
            SettableBeanProperty prop = _properties[i].getProperty();
            if (prop.getCreatorIndex() < 0) {
                prop.set(bean, values[i]);
            }
        }
        return bean;
    }

    /**
     * Like complete, but every value is set straight onto an existing bean; a property already set
     * by handleTypeIdProperty has both slots cleared and is skipped here.
     */
    public Object completeWithBean(JsonParser p, DeserializationContext ctxt, Object bean)
            throws IOException
    {
        final int len = _properties.length;
        for (int i = 0; i < len; ++i) {
            String typeId = _typeIds[i];
            if (typeId == null) {
                // let's allow missing both type id and value (similar to non-polymorphics)
                if (_tokens[i] == null) {
                    continue;
                }

                // scalar values may be natural types that need no type id
                if (_tokens[i].J0().isScalarValue()) {
                    // Reached only when the type id is missing; a natural value set here needs
                    // neither an id nor a default.
                    JsonParser jsonParser = _tokens[i].D0(p);
                    jsonParser.d0();

                    SettableBeanProperty prop = _properties[i].getProperty();
                    Object token = TypeDeserializer.deserializeIfNatural(jsonParser, ctxt, prop.getType());
                    if (null != token) {
                        prop.set(bean, token);
                        continue;
                    }
                }
                // but not just one
                if (!_properties[i].hasDefaultImpl()) {
                    ctxt.reportInputMismatch(bean.getClass(), "Missing external type id property '%s'",
                            _properties[i].getPropertyName());
                } else {
                    typeId = _properties[i].defaultTypeId();
                }
            } else if (_tokens[i] == null) {
                SettableBeanProperty prop = _properties[i].getProperty();
                if (prop.isRequired()
                        || ctxt.isEnabled(DeserializationFeature.FAIL_ON_MISSING_EXTERNAL_TYPE_ID_PROPERTY)) {
                    ctxt.reportInputMismatch(bean.getClass(), "Missing property '%s' for external type id '%s'",
                            prop.getName(), _properties[i].getPropertyName());
                }
                continue;
            }
            _deserializeAndSet(p, ctxt, bean, i, typeId);
        }
        return bean;
    }

    /*
    /**********************************************************
    /* Internal methods
    /**********************************************************
     */

    public final Object _deserialize(JsonParser p, DeserializationContext ctxt,
            int index, String typeId) throws IOException
    {
        JsonParser p2 = _tokens[index].D0(p);
        JsonToken t = p2.d0();
        // An explicit JSON null returns null without using the type id.
        if (t == JsonToken.VALUE_NULL) {
            return null;
        }
        // Otherwise the type id and the buffered parser go into a new TokenBuffer, from which the
        // property's own deserializer reads, so it sees id and value together.
        TokenBuffer merged = new TokenBuffer(p, ctxt);
        merged.j0();
        merged.o0(typeId);
        merged.H0(p2);
        merged.M();
        p2 = merged.D0(p);
        p2.d0();
        return _properties[index].getProperty().deserialize(p2, ctxt);
    }

    public final void _deserializeAndSet(JsonParser p, DeserializationContext ctxt,
            Object bean, int index, String typeId) throws IOException
    {
        JsonParser p2 = _tokens[index].D0(p);
        JsonToken t = p2.d0();
        // note: cannot skip "missing" values since there is need to set nulls explicitly
        if (t == JsonToken.VALUE_NULL) {
            _properties[index].getProperty().set(bean, null);
            return;
        }
        // Same merge as _deserialize, but the property deserializes and sets the value on the bean
        // itself.
        TokenBuffer merged = new TokenBuffer(p, ctxt);
        merged.j0();
        merged.o0(typeId);
        merged.H0(p2);
        merged.M();
        p2 = merged.D0(p);
        p2.d0();
        _properties[index].getProperty().deserializeAndSet(p2, ctxt, bean);
    }

    /**
     * Gives a handler with empty slots over the same properties and name map, so one configured
     * handler can serve many runs.
     */
    public ExternalTypeHandler copy() {
        return new ExternalTypeHandler(this);
    }

    public boolean handleTypeIdProperty(JsonParser p, DeserializationContext ctxt,
            String propName, Object bean) throws IOException
    {
        // Returns false for names that are neither an external property nor its type id name.
        Object ob = _nameToPropertyIndex.get(propName);
        if (ob == null) { // not an external one
            return false;
        }
        // For a shared name the first listed index decides whether it is a type id or a value; the
        // same id or the same single TokenBuffer then fills every listed slot, with no immediate
        // deserialization.
        if (ob instanceof List) {
            List l = (List<Integer>) ob;
            Iterator it = l.iterator();
            Integer ix = (Integer) it.next();

            if (_properties[ix].hasTypePropertyName(propName)) {
                String typeId = p.H();
                p.m0();
                _typeIds[ix] = typeId;
                while (it.hasNext()) {
                    _typeIds[(Integer) it.next()] = typeId;
                }
            } else {
                TokenBuffer tokens = new TokenBuffer(p, ctxt);
                tokens.H0(p);
                _tokens[ix] = tokens;
                while (it.hasNext()) {
                    _tokens[(Integer) it.next()] = tokens;
                }
            }
            return true;
        } else {
            int ix = (Integer)ob;

            if (_properties[ix].hasTypePropertyName(propName)) {
                _typeIds[ix] = p.H();
                p.m0(); // to skip past String value

                // once both type id and value are present, deserialize right away
                if (bean != null && _tokens[ix] != null) {
                    String typeId = _typeIds[ix];
                    // Both slots end up cleared after setting, so complete and completeWithBean do
                    // not process this property again.
                    _typeIds[ix] = null;
                    _deserializeAndSet(p, ctxt, bean, ix, typeId);
                    _tokens[ix] = null;
                }
            } else {
                // buffer the value
                TokenBuffer tokens = new TokenBuffer(p, ctxt);
                tokens.H0(p);
                _tokens[ix] = tokens;
                // once both type id and value are present, deserialize right away
                if (bean != null && _typeIds[ix] != null) {
                    String typeId = _typeIds[ix];
                    _typeIds[ix] = null;
                    _deserializeAndSet(p, ctxt, bean, ix, typeId);
                    _tokens[ix] = null;
                }
            }
        }
        return true;
    }

    /**
     * Treats the current value as a type id for every index under propName, and returns true if at
     * least one of them has propName as its type id name; a name mapped only to value properties
     * returns false.
     */
    public boolean handlePropertyValue(JsonParser p, DeserializationContext ctxt,
            String propName, Object bean) throws IOException
    {
        Object ob = _nameToPropertyIndex.get(propName);
        if (ob == null) { // not an external one
            return false;
        }
        String typeId = p.H();
        if (ob instanceof List) {
            boolean result = false;

            List l = (List<Integer>) ob;
            for (Integer ix : (List<Integer>) l){
                if (handleMatchingProperty(p, ctxt, propName, bean, typeId, ix)) {
                    result = true;
                }
            }
            return result;
        } else {
            return handleMatchingProperty(p, ctxt, propName, bean, typeId, (Integer) ob);
        }
    }

    public final boolean handleMatchingProperty(JsonParser p, DeserializationContext ctxt,
            String propName, Object bean, String typeId, int ix) throws IOException {
        if (!_properties[ix].hasTypePropertyName(propName)) {
            return false;
        }
        // Without a bean or a buffered value the id is only stored for the final pass; with both,
        // the value is set now and only its buffer needs dropping, as the id was never stored.
        if (bean == null || _tokens[ix] == null) {
            _typeIds[ix] = typeId;
        } else {
            _deserializeAndSet(p, ctxt, bean, ix, typeId);
            // clear since it's got processed anyway
            _tokens[ix] = null;
        }
        return true;
    }

    /*
    /**********************************************************
    /* Helper classes
    /**********************************************************
     */

    /**
     * Helper class used to contain information about property that has
     * "external type id".
     */
    public final static class ExternalTypeProperty
    {
        /**
         * Supplies the type id property name, the default implementation and the type id resolver
         * for this property.
         */
        public final TypeDeserializer _typePropertyDeserializer;

        public final String _propertyName;

        public final SettableBeanProperty _property;

        /**
         * Filled by Builder.build only when the bean has a regular property whose name equals the
         * type id name; otherwise stays null.
         */
        public SettableBeanProperty _nameProperty;

        public ExternalTypeProperty(SettableBeanProperty property, TypeDeserializer typePropertyDeserializer)
        {
            _property = property;
            _typePropertyDeserializer = typePropertyDeserializer;
            _propertyName = typePropertyDeserializer.getPropertyName();
        }

        /*
        /**********************************************************
        /* Public API
        /**********************************************************
         */

        public String defaultTypeId() {
            // Null when there is no default implementation; otherwise the id comes from the
            // deserializer's type id resolver given the default class.
            Class<?> defClass = _typePropertyDeserializer.getDefaultImpl();
            if (defClass == null) {
                return null;
            }
            return _typePropertyDeserializer.getTypeIdResolver().e(null, defClass);
        }

        public boolean hasDefaultImpl() {
            return _typePropertyDeserializer.getDefaultImpl() != null;
        }

        public void setNameProperty(SettableBeanProperty prop) { _nameProperty = prop; }

        public SettableBeanProperty getProperty() { return _property; }

        public SettableBeanProperty getNameProperty() { return _nameProperty; }

        public String getPropertyName() { return _propertyName; }

        /**
         * Calls equals on the argument, so n must not be null.
         */
        public boolean hasTypePropertyName(String n) { return n.equals(_propertyName); }
    }

    /**
     * Helper class used to simplify construction of ExternTypeHandler instances
     */
    public static class Builder {

        public final JavaType _beanType;

        /**
         * List position is the index used everywhere: in the name map and in the handler's arrays.
         */
        public final List<ExternalTypeProperty> _properties = new ArrayList<>();

        // mapping between property and type-id
        public final Map<String, Object> _nameToPropertyIndex = new HashMap<>();

        public Builder(JavaType t) {
            _beanType = t;
        }

        /**
         * Registers both the property's own name and its type id name under the next index; e.g.
         * properties a and b sharing type id name "type" give a to 0, b to 1 and "type" to [0, 1].
         */
        public void addExternal(SettableBeanProperty property,
                TypeDeserializer typeDeser)
        {
            Integer ix = Integer.valueOf(_properties.size());
            _properties.add(new ExternalTypeProperty(property, typeDeser));

            addIndex(property.getName(), ix);
            addIndex(typeDeser.getPropertyName(), ix);
        }

        /**
         * A first index is stored as the Integer itself; a second turns the entry into a
         * LinkedList holding both, and later ones are appended.
         */
        public final void addIndex(String name, Integer ix) {
            Object prev = _nameToPropertyIndex.get(name);
            if (prev == null) {
                _nameToPropertyIndex.put(name, ix);
            } else if (prev instanceof List) {
                ((List) prev).add(ix);
            } else {
                List list = new LinkedList<>();
                list.add(prev);
                list.add(ix);
                _nameToPropertyIndex.put(name, list);
            }
        }

        /**
         * Array order follows registration order, which keeps the stored indices valid.
         */
        public ExternalTypeHandler build(BeanPropertyMap otherProps) {
            // link each external type property to the matching "real" property, if any
            final int len = _properties.size();
            ExternalTypeProperty[] extProps = new ExternalTypeProperty[len];
            for (int i = 0; i < len; ++i) {
                ExternalTypeProperty extProp = _properties.get(i);
                SettableBeanProperty realProp = otherProps.find(extProp.getPropertyName());
                if (realProp != null) {
                    extProp.setNameProperty(realProp);
                }
                // but whether it was or not, it's still part of external property handler:
                extProps[i] = extProp;
            }
            // The built handler carries no type id or token arrays; the copy constructor is what
            // allocates them.
            return new ExternalTypeHandler(_beanType, extProps, _nameToPropertyIndex, null, null);
        }
    }
}
