/*
 * Base for Kotlin type nodes; subclasses must supply copies with changed nullability or
 * annotations. toString renders each annotation as "[...] ", then the constructor, then the
 * arguments in angle brackets separated by ", ", and finally "?" when the type is marked nullable.
 * For example, one annotation A on a nullable Foo with arguments X and Y gives "[A] Foo<X, Y>?".
 */
package unnamed;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;

public abstract class KotlinTypeBase extends TypeNode implements MarkerListener, TypeModelMarker {
    public KotlinTypeBase() {
        super(null);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (TypeDescriptor annotation : getAnnotations()) {
            StringBuilderExtensions.appendAll(builder, "[", DescriptorRenderer.s(DescriptorRenderer.c, annotation, null, 2, null), "] ");
        }

        builder.append(this.getConstructor());
        // An empty argument list adds no brackets, so a plain Foo renders as "Foo".
        if (!this.getArguments().isEmpty()) {
            CollectionsKt___CollectionsKt.U(this.getArguments(), builder, ", ", "<", ">", 0, null, null, 112, null);
        }

        if (this.isMarkedNullable()) {
            builder.append("?");
        }

        String result = builder.toString();
        NullChecks.checkExpression(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    public abstract KotlinTypeBase withNullability(boolean newNullability);

    public abstract KotlinTypeBase withAnnotations(AnnotationSet newAnnotations);
}
