package unnamed;

import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.fasterxml.jackson.databind.introspect.AnnotationCollector;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper class used for constructing and collecting methods for a "resolved type".
 */
public class AnnotatedMethodCollector extends ko0
{
    /*
    /**********************************************************************
    /* Configuration
    /**********************************************************************
     */

    /**
     * Resolver for mix-in classes; null when there is no annotation introspector.
     */
    public final jo0.a mixIns;

    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    public AnnotatedMethodCollector(AnnotationIntrospector intr, jo0.a mixins) {
        super(intr);
        // mix-ins are only kept when an introspector is present
        mixIns = (intr == null) ? null : mixins;
    }

    /**
     * Main factory method for constructing an instance for given type
     */
    public static fo0 collectMemberMethods(AnnotationIntrospector intr,
            po0 typeResolver, jo0.a mixins,
            TypeFactory typeFactory, JavaType type,
            List<JavaType> superTypes, Class<?> primaryMixIn)
    {
        // A new collector is made for every call and used once.
        return new AnnotatedMethodCollector(intr, mixins).buildMethods(typeFactory,
                typeResolver, type, superTypes, primaryMixIn);
    }

    /*
    /**********************************************************************
    /* Standard method access
    /**********************************************************************
     */

    public final void collectFromClass(po0 typeResolver,
            Class<?> sc, Map<lo0, MethodEntry> methods,
            Class<?> primMixIn)
    {
        // First, let's add primary mix-in methods if any
        if (primMixIn != null) {
            addMixInMethods(typeResolver, sc, methods, primMixIn);
        }
        // The mix-in is added before the class's own methods, so its entries, whose method is
        // null, can be filled in below. With a null sc, only the mix-in is applied.
        if (sc == null) {
            return;
        }

        for (Method m : qr0.y(sc)) {
            if (!isIncludableMethod(m)) {
                continue;
            }
            lo0 key = new lo0(m);
            // Earlier classes are collected first. A later one supplies the method only if none is
            // set yet, or if the current one is abstract and this one is not.
            MethodEntry old = methods.get(key);

            // Has already been masked? Let's see...
            if (old == null) {
                // When a is null, an empty collector is used and declared annotations are ignored.
                AnnotationCollector c = (a == null) ?
                        AnnotationCollector.e()
                        : e(m.getDeclaredAnnotations());
                methods.put(key, new MethodEntry(typeResolver, m, c));
            } else {
                // If so, only need to augment annotation info, if anything
                if (a != null) {
                    old.annotations = f(old.annotations,
                            m.getDeclaredAnnotations());
                }
                // Take the method if none yet; prefer a non-abstract one over an abstract one
                if (old.method == null) {
                    old.method = m;
                } else if (Modifier.isAbstract(old.method.getModifiers())
                        && !Modifier.isAbstract(m.getModifiers())) {
                    old.method = m;
                    // The context changes together with the method, so the method is resolved
                    // against the bindings of the class it came from.
                    old.context = typeResolver;
                }
            }
        }
    }

    public void addMixInMethods(po0 typeResolver,
            Class<?> targetClass, Map<lo0, MethodEntry> methods,
            Class<?> mixInCls)
    {
        if (a == null) { // when annotations disabled, skip...
            return;
        }

        // Add all methods of the mix-in and its super-types
        for (Class<?> mixIn : qr0.v(mixInCls, targetClass, true)) {
            for (Method m : qr0.B(mixIn)) {
                if (!isIncludableMethod(m)) {
                    continue;
                }
                lo0 key = new lo0(m);
                MethodEntry old = methods.get(key);

                // Has already been masked? Let's see...
                Annotation[] anns = m.getDeclaredAnnotations();
                // Entries made here carry only annotations and are dropped when built, unless a
                // real class method fills them later.
                if (old == null) {
                    // but do need to bootstrap with annotations
                    methods.put(key, new MethodEntry(typeResolver, null, e(anns)));
                } else {
                    // If so, only need to augment annotation info, if any
                    old.annotations = f(old.annotations, anns);
                }
            }
        }
    }

    /*
    /**********************************************************************
    /* Internal methods
    /**********************************************************************
     */

    /**
     * Helper method used to weed out static, synthetic and bridge methods,
     * and methods with more than two parameters
     */
    public final boolean isIncludableMethod(Method m)
    {
        // Methods with 0, 1 or 2 parameters pass. Static, synthetic and bridge methods never do.
        if (m.isSynthetic() || m.isBridge()) {
            return false;
        }
        int mods = m.getModifiers();
        if (Modifier.isStatic(mods)) {
            return false;
        }
        Class<?>[] pt;
        if ((pt = m.getParameterTypes()).length > 2) {
            return false;
        }
        return true;
    }

    public fo0 buildMethods(
            TypeFactory typeFactory,
            po0 typeResolver,
            JavaType mainType,
            List<JavaType> superTypes,
            Class<?> primaryMixIn)
    {
        // Insertion order is kept: the main type first, then the super-types in list order. The
        // result keeps the same order.
        Map<lo0, MethodEntry> revMethods = new LinkedHashMap<lo0, MethodEntry>();
        // main type first, then its super-types
        collectFromClass(typeResolver, mainType.getRawClass(), revMethods, primaryMixIn);
        for (JavaType type : superTypes) {
            // The primary mix-in applies only to the main type; each super-type looks up its own.
            Class<?> mixin = (mixIns == null) ? null : mixIns.findMixInClassFor(type.getRawClass());
            // Each super-type gets a resolver from its own bindings, so the generic types in
            // inherited methods are resolved for that type.
            collectFromClass(new po0.a(typeFactory, type.getBindings()),
                    type.getRawClass(), revMethods, mixin);
        }

        // Mix-in registered for Object applies to the main type as well
        boolean ok = false;
        if (mixIns != null) {
            Class<?> mixin = mixIns.findMixInClassFor(Object.class);
            if (mixin != null) {
                addMixInMethods(typeResolver, mainType.getRawClass(), revMethods, mixin);
                ok = true;
            }
        }
        // Replace "hashCode" with the one declared by Object if necessary
        if (ok) {
            // Entries whose key has b() equal to "hashCode" and a() equal to 0 take
            // Object.hashCode and merge its annotations. If the lookup throws, the entry is left
            // as it was.
            if (a != null && !revMethods.isEmpty()) {
                for (Map.Entry<lo0, MethodEntry> entry : revMethods.entrySet()) {
                    lo0 key = entry.getKey();
                    if ("hashCode".equals(key.b()) && (key.a() == 0)) {
                        try {
                            Method m = Object.class.getDeclaredMethod(key.b());
                            if (m != null) {
                                MethodEntry prev = entry.getValue();
                                prev.annotations = f(prev.annotations, m.getDeclaredAnnotations());
                                prev.method = m;
                            }
                        } catch (Exception e) { }
                    }
                }
            }
        }

        // And then see what we can come up with as a set...
        if (revMethods.isEmpty()) {
            // No methods collected gives an empty result.
            return new fo0();
        }
        Map<lo0, AnnotatedMethod> methods =
                new LinkedHashMap<lo0, AnnotatedMethod>(revMethods.size());
        for (Map.Entry<lo0, MethodEntry> en : revMethods.entrySet()) {
            // entries that only carry annotations have no method; skip them
            AnnotatedMethod am = en.getValue().toAnnotatedMethod();
            if (am != null) {
                methods.put(en.getKey(), am);
            }
        }
        return new fo0(methods);
    }

    /*
    /**********************************************************************
    /* Helper classes
    /**********************************************************************
     */

    /**
     * Simple value container for aggregating parts of method information until
     * we know what the real, effective method is going to be.
     */
    public static final class MethodEntry
    {
        public po0 context;
        public Method method;
        public AnnotationCollector annotations;

        public MethodEntry(po0 ctxt, Method m, AnnotationCollector c) {
            context = ctxt;
            method = m;
            annotations = c;
        }

        /**
         * An entry with only annotations yields null.
         */
        public AnnotatedMethod toAnnotatedMethod() {
            return (method == null) ? null
                    : new AnnotatedMethod(context, method, annotations.b(), null);
        }
    }
}
