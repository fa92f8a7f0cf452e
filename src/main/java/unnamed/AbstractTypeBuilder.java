package unnamed;

import java.util.List;

import net.bytebuddy.ClassFileVersion;
import net.bytebuddy.asm.AsmVisitorWrapper;
import net.bytebuddy.build.HashCodeAndEqualsPlugin$Enhance;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.dynamic.ClassFileLocator;
import net.bytebuddy.dynamic.DynamicType;
import net.bytebuddy.dynamic.TypeResolutionStrategy;
import net.bytebuddy.dynamic.VisibilityBridgeStrategy;
import net.bytebuddy.dynamic.scaffold.ClassWriterStrategy;
import net.bytebuddy.dynamic.scaffold.FieldRegistry;
import net.bytebuddy.dynamic.scaffold.InstrumentedType;
import net.bytebuddy.dynamic.scaffold.MethodGraph;
import net.bytebuddy.dynamic.scaffold.MethodRegistry;
import net.bytebuddy.dynamic.scaffold.RecordComponentRegistry;
import net.bytebuddy.dynamic.scaffold.TypeValidation;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.attribute.AnnotationRetention;
import net.bytebuddy.implementation.attribute.AnnotationValueFilter;
import net.bytebuddy.implementation.attribute.TypeAttributeAppender;
import net.bytebuddy.matcher.LatentMatcher;
import net.bytebuddy.pool.TypePool;

/**
 * Builder adapter that also carries the represented type and the locator of its class file. Both
 * take part in equality and hashing, alongside the state held by the superclass.
 */
@HashCodeAndEqualsPlugin$Enhance
public abstract class AbstractTypeBuilder<T> extends DynamicType.Builder.AbstractBase.Adapter<T> {
    /**
     * The represented type.
     */
    public final TypeDescription typeDescription;

    /**
     * The binary representation of the represented type.
     */
    public final ClassFileLocator classFileLocator;

    /**
     * Creates a new dynamic type builder.
     *
     * @param instrumentedType                  An instrumented type that is used as a basis for creating the actual
     *                                          dynamic type.
     * @param fieldRegistry                     A field registry for implementing field and field pool definitions.
     * @param methodRegistry                    A method registry for implementing method and method pool definitions.
     * @param recordComponentRegistry           A record component registry for implementing record component definitions.
     * @param typeAttributeAppender             A type attribute appender to apply onto the created type.
     * @param asmVisitorWrapper                 The ASM visitor wrapper to apply onto the created type.
     * @param classFileVersion                  The class file version to imitate if none is explicitly defined.
     * @param nameResolver                      A name resolver for decorating the auxiliary type's name.
     * @param annotationValueFilterFactory      A factory for filtering annotations dependent on the annotation retention.
     * @param annotationRetention               The annotation retention for annotations that are added explicitly.
     * @param implementationContextFactory      A factory for creating an {@link net.bytebuddy.implementation.Implementation.Context}.
     * @param methodGraphCompiler               The method graph compiler to use.
     * @param typeValidation                    Determines if a type should be explicitly validated.
     * @param visibilityBridgeStrategy          The strategy to apply for visibility bridges.
     * @param classWriterStrategy               The class writer strategy to use.
     * @param ignoredMethods                    A matcher for identifying methods that should be excluded from instrumentation.
     * @param auxiliaryTypes                    A list of auxiliary type definitions.
     * @param typeDescription                   The represented type.
     * @param classFileLocator                  The binary representation of the represented type.
     */
    public AbstractTypeBuilder(InstrumentedType.WithFlexibleName instrumentedType,
                                  FieldRegistry fieldRegistry,
                                  MethodRegistry methodRegistry,
                                  RecordComponentRegistry recordComponentRegistry,
                                  TypeAttributeAppender typeAttributeAppender,
                                  AsmVisitorWrapper asmVisitorWrapper,
                                  ClassFileVersion classFileVersion,
                                  TypeMaker.NameResolver nameResolver,
                                  AnnotationValueFilter.Factory annotationValueFilterFactory,
                                  AnnotationRetention annotationRetention,
                                  Implementation.Context.Factory implementationContextFactory,
                                  MethodGraph.Compiler methodGraphCompiler,
                                  TypeValidation typeValidation,
                                  VisibilityBridgeStrategy visibilityBridgeStrategy,
                                  ClassWriterStrategy classWriterStrategy,
                                  LatentMatcher<? super InstrumentedMethod> ignoredMethods,
                                  List<? extends DynamicType> auxiliaryTypes,
                                  TypeDescription typeDescription,
                                  ClassFileLocator classFileLocator) {
        // All builder configuration goes to the superclass unchanged. Only the last two arguments
        // are kept in this class.
        super(instrumentedType,
                fieldRegistry,
                methodRegistry,
                recordComponentRegistry,
                typeAttributeAppender,
                asmVisitorWrapper,
                classFileVersion,
                nameResolver,
                annotationValueFilterFactory,
                annotationRetention,
                implementationContextFactory,
                methodGraphCompiler,
                typeValidation,
                visibilityBridgeStrategy,
                classWriterStrategy,
                ignoredMethods, auxiliaryTypes);
        this.typeDescription = typeDescription;
        this.classFileLocator = classFileLocator;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public DynamicType.Unloaded<T> make(TypeResolutionStrategy typeResolutionStrategy) {
        // A new type pool is built on every call, and referenced types are looked up through
        // classFileLocator.
        return make(typeResolutionStrategy, TypePool.Default.of(classFileLocator));
    }

    @Override
    public boolean equals(Object o) {
        // Inherited state is compared first. A mismatch there decides the result before the
        // identity shortcut is reached.
        if (!super.equals(o)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Classes must match exactly. Two different subclasses never compare equal, even with
        // identical fields.
        if (getClass() != o.getClass()) {
            return false;
        }
        AbstractTypeBuilder<?> other = (AbstractTypeBuilder<?>) o;
        if (!typeDescription.equals(other.typeDescription)) {
            return false;
        }
        if (!classFileLocator.equals(other.classFileLocator)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Covers the same three parts as equals. Example: super hash 2, typeDescription 3 and
        // locator 5 give (2*31+3)*31+5 = 2020.
        return (super.hashCode() * 31 + typeDescription.hashCode()) * 31 + classFileLocator.hashCode();
    }
}
