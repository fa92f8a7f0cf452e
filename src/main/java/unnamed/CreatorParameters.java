/*
 * Bundles a Jackson creator with one ParamInfo per parameter, so later code can look up each
 * parameter's annotated parameter, property definition, injectable value and names by position.
 * create reads every parameter from the creator, pairs it with the entry at the same index of
 * propDefsForParams, and asks the introspector for its injection settings. The accessors then
 * index into parameters directly, so an index outside 0..count-1 throws
 * ArrayIndexOutOfBoundsException. explicitName and getName read the name from the
 * PropertyDefinition, while implicitName asks the introspector again on each call.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;
import com.fasterxml.jackson.databind.introspect.AnnotatedWithParams;

public final class CreatorParameters 
{
    /**
     * Introspector used for accessing name of {@code JsonCreator} parameters
     */
    public final AnnotationIntrospector introspector;

    /**
     * Creator whose parameters are being introspected
     */
    public final AnnotatedWithParams creator;

    /**
     * Array that contains per-parameter information.
     */
    public final ParamInfo[] parameters;

    /**
     * Total number of parameters.
     */
    public final int count;

    /**
     * Stores the arguments as given. indexOfNamelessParam reads parameters[0..count-1], so a count
     * larger than parameters.length makes it throw.
     */
    public CreatorParameters(AnnotationIntrospector intr,
            AnnotatedWithParams creator, ParamInfo[] parameters,
            int count)
    {
        introspector = intr;
        this.creator = creator;
        this.parameters = parameters;
        this.count = count;
    }

    /**
     * Collects per-parameter information for the given creator.
     */
    public static CreatorParameters create(AnnotationIntrospector intr,
            AnnotatedWithParams creator, PropertyDefinition[] propDefsForParams)
    {
        // When propDefsForParams is not null it is indexed by parameter position and must hold at
        // least pcount entries, or the loop throws.
        final int pcount = creator.getParameterCount();
        ParamInfo[] pinfo = new ParamInfo[pcount];
        
        for (int i = 0; i < pcount; ++i) {
            AnnotatedParameter param = creator.getParameter(i);
            // A null propDefsForParams gives every ParamInfo a null property, which makes
            // explicitName and getName return null for that parameter.
            pinfo[i] = new ParamInfo(param,
                    propDefsForParams == null ? null : propDefsForParams[i],
                            intr.findInjectableValue(param));
        }
        return new CreatorParameters(intr, creator, pinfo, pcount);
    }

    /*
    /**********************************************************************
    /* Accessors, simple
    /**********************************************************************
     */
    
    public AnnotatedWithParams getCreator() { return creator; }

    /**
     * Returns the full name only when a property exists and y() on it is true; in every other case
     * it returns null.
     */
    public PropertyName explicitName(int ix) {
        PropertyDefinition prop = parameters[ix].property;
        if (prop != null && prop.y()) {
            return prop.getFullName();
        }
        return null;
    }

    public PropertyName implicitName(int ix) {
        ParamInfo info = parameters[ix];
        String str = introspector.findImplicitPropertyName(info.parameter);
        // An empty string counts the same as null, so only a non-empty name is wrapped: "id" gives
        // a PropertyName, while "" gives null.
        if ((str != null) && !str.isEmpty()) {
            return PropertyName.construct(str);
        }
        return null;
    }

    /**
     * Returns the index of the only parameter without an injectable value,
     * or -1 if there is none or more than one.
     */
    public int indexOfNamelessParam()
    {
        // Example with three parameters: injectValue null only at index 1 gives 1; null at 0 and 2
        // returns -1 when the loop reaches 2; none null leaves -1.
        int nameless = -1;
        for (int i = 0; i < count; ++i) {
            if (parameters[i].injectValue == null) {
                if (nameless >= 0) { // more than one, ambiguous
                    return -1;
                }
                nameless = i;
            }
        }
        return nameless;
    }
    
    public JacksonInject.Value getInjectableValue(int ix) {
        return parameters[ix].injectValue;
    }

    /*
    /**********************************************************************
    /* Accessors
    /**********************************************************************
     */

    public int getParamCount() { return count; }
    
    public PropertyName getName(int index) {
        // Unlike explicitName, this returns the full name whenever a property exists, with no y()
        // check.
        PropertyDefinition prop = parameters[index].property;
        return (prop == null) ? null : prop.getFullName();
    }
    
    public AnnotatedParameter getParameter(int index) {
        return parameters[index].parameter;
    }
    
    public PropertyDefinition getProperty(int index) {
        return parameters[index].property;
    }

    /*
    /**********************************************************************
    /* Other overrides
    /**********************************************************************
     */
    
    @Override
    public String toString() { return creator.toString(); }

    /*
    /**********************************************************************
    /* Helper classes
    /**********************************************************************
     */
    
    public static final class ParamInfo
    {
        /**
         * property is null when create got no definitions, and injectValue is null when the
         * introspector returned none; indexOfNamelessParam counts the second case.
         */
        public final AnnotatedParameter parameter;
        public final PropertyDefinition property;
        public final JacksonInject.Value injectValue;

        public ParamInfo(AnnotatedParameter param, PropertyDefinition propDef,
                JacksonInject.Value injectValue)
        {
            parameter = param;
            property = propDef;
            this.injectValue = injectValue;
        }
    }
}
