/*
 * Builds a subclass type from a set of registries and settings. withRegistries returns a new
 * SubclassTypeBuilder with the given settings instead of changing this one, while typeDescription
 * and classFileLocator carry over unchanged to every derived builder. The short constructor fills
 * in fresh FieldRegistry.a, MethodRegistry.b and RecordComponentRegistry.a instances, a no-op ASM
 * visitor wrapper and an empty auxiliary type list. It also picks the type attribute appender from
 * the annotation retention setting. doMake runs the method registry's b step against the
 * instrumented type first, because the field and record-component registries are both compiled
 * from that prepared result. It then passes everything to TypeWriter.Default.g.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import net.bytebuddy.ClassFileVersion;
import net.bytebuddy.asm.AsmVisitorWrapper;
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
import net.bytebuddy.dynamic.scaffold.TypeWriter;
import net.bytebuddy.implementation.Implementation;
import net.bytebuddy.implementation.attribute.AnnotationRetention;
import net.bytebuddy.implementation.attribute.AnnotationValueFilter;
import net.bytebuddy.implementation.attribute.TypeAttributeAppender;
import net.bytebuddy.matcher.LatentMatcher;
import net.bytebuddy.pool.TypePool;

public class SubclassTypeBuilder<T> extends AbstractTypeBuilder<T> {
    public SubclassTypeBuilder(InstrumentedType.e instrumentedType, ClassFileVersion classFileVersion, AuxiliaryTypes.NameResolver nameResolver, AnnotationValueFilter.b annotationValueFilterFactory, AnnotationRetention annotationRetention, Implementation.Context.b implementationContextFactory, MethodGraph.Compiler compiler, TypeValidation typeValidation, VisibilityBridgeStrategy visibilityBridgeStrategy, ClassWriterStrategy classWriterStrategy, LatentMatcher<? super MethodDescription> latentMatcher, TypeDescription typeDescription, ClassFileLocator classFileLocator) {
        // If annotation retention is enabled, the appender is built from typeDescription;
        // otherwise the shared TypeAttributeAppender.ForInstrumentedType.INSTANCE is used.
        // Collections.emptyList() is immutable, so this builder starts with no auxiliary types.
        this(instrumentedType, new FieldRegistry.a(), new MethodRegistry.b(), new RecordComponentRegistry.a(), annotationRetention.isEnabled() ? new TypeAttributeAppender.ForInstrumentedType.a(typeDescription) : TypeAttributeAppender.ForInstrumentedType.INSTANCE, AsmVisitorWrapper.NoOp.INSTANCE, classFileVersion, nameResolver, annotationValueFilterFactory, annotationRetention, implementationContextFactory, compiler, typeValidation, visibilityBridgeStrategy, classWriterStrategy, latentMatcher, Collections.emptyList(), typeDescription, classFileLocator);
    }

    @Override
    public DynamicType.a<T> withRegistries(InstrumentedType.e instrumentedType, FieldRegistry fieldRegistry, MethodRegistry methodRegistry, RecordComponentRegistry recordComponentRegistry, TypeAttributeAppender typeAttributeAppender, AsmVisitorWrapper asmVisitorWrapper, ClassFileVersion classFileVersion, AuxiliaryTypes.NameResolver nameResolver, AnnotationValueFilter.b annotationValueFilterFactory, AnnotationRetention annotationRetention, Implementation.Context.b implementationContextFactory, MethodGraph.Compiler compiler, TypeValidation typeValidation, VisibilityBridgeStrategy visibilityBridgeStrategy, ClassWriterStrategy classWriterStrategy, LatentMatcher<? super MethodDescription> latentMatcher, List<? extends DynamicType> auxiliaryTypes) {
        // Every setting comes from the arguments except typeDescription and classFileLocator,
        // which are copied from this instance. Those two therefore cannot be changed through this
        // path.
        return new SubclassTypeBuilder<>(instrumentedType, fieldRegistry, methodRegistry, recordComponentRegistry, typeAttributeAppender, asmVisitorWrapper, classFileVersion, nameResolver, annotationValueFilterFactory, annotationRetention, implementationContextFactory, compiler, typeValidation, visibilityBridgeStrategy, classWriterStrategy, latentMatcher, auxiliaryTypes, this.typeDescription, this.classFileLocator);
    }

    @Override
    public DynamicType.c<T> doMake(TypeResolutionStrategy typeResolutionStrategy, TypePool typePool) {
        // The ignored-method matcher combines ignoredMethods with typeDescription through
        // IgnoredMethodMatcher.of. It is applied during this preparation step, before any field or
        // record component is compiled.
        MethodRegistry.c prepared = this.methodRegistry.b(this.instrumentedType, this.methodGraphCompiler, this.typeValidation, this.visibilityBridgeStrategy, IgnoredMethodMatcher.of(this.ignoredMethods, this.typeDescription));
        // The same prepared.a() value feeds both the field and the record-component compile. The
        // resolution strategy is resolved only after the writer is built, and its result is passed
        // to the writer's a call.
        return TypeWriter.Default.<T>g(prepared, this.auxiliaryTypes, this.fieldRegistry.compile(prepared.a()), this.recordComponentRegistry.compile(prepared.a()), this.typeAttributeAppender, this.asmVisitorWrapper, this.classFileVersion, this.annotationValueFilterFactory, this.annotationRetention, this.auxiliaryTypeNamingStrategy, this.implementationContextFactory, this.typeValidation, this.classWriterStrategy, typePool, this.typeDescription, this.classFileLocator).a(typeResolutionStrategy.resolve());
    }

    public SubclassTypeBuilder(InstrumentedType.e instrumentedType, FieldRegistry fieldRegistry, MethodRegistry methodRegistry, RecordComponentRegistry recordComponentRegistry, TypeAttributeAppender typeAttributeAppender, AsmVisitorWrapper asmVisitorWrapper, ClassFileVersion classFileVersion, AuxiliaryTypes.NameResolver nameResolver, AnnotationValueFilter.b annotationValueFilterFactory, AnnotationRetention annotationRetention, Implementation.Context.b implementationContextFactory, MethodGraph.Compiler compiler, TypeValidation typeValidation, VisibilityBridgeStrategy visibilityBridgeStrategy, ClassWriterStrategy classWriterStrategy, LatentMatcher<? super MethodDescription> latentMatcher, List<? extends DynamicType> auxiliaryTypes, TypeDescription typeDescription, ClassFileLocator classFileLocator) {
        // Passes all nineteen arguments unchanged to the superclass. The short constructor and
        // withRegistries both create builders through here.
        super(instrumentedType, fieldRegistry, methodRegistry, recordComponentRegistry, typeAttributeAppender, asmVisitorWrapper, classFileVersion, nameResolver, annotationValueFilterFactory, annotationRetention, implementationContextFactory, compiler, typeValidation, visibilityBridgeStrategy, classWriterStrategy, latentMatcher, auxiliaryTypes, typeDescription, classFileLocator);
    }
}
