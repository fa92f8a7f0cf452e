/*
 * Adapts a runtime java.lang.annotation.Annotation to Kotlin reflection's SourceElement interface,
 * so reflection code can treat it as an element with no backing source file.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

/**
 * Wraps a runtime annotation as a container. getContainingFile always returns NO_SOURCE_FILE.
 */
public final class AnnotationSourceWrapper implements SourceElement {
    public final Annotation annotation;

    /**
     * Throws if annotation is null, so getAnnotation never returns null.
     */
    public AnnotationSourceWrapper(Annotation annotation) {
        Intrinsics.checkParameterIsNotNull(annotation, "annotation");
        this.annotation = annotation;
    }

    @Override
    public SourceFile getContainingFile() {
        SourceFile sourceFile = SourceFile.NO_SOURCE_FILE;
        // Guards the static field read, throwing rather than returning null.
        Intrinsics.checkNotNullExpressionValue(sourceFile, "NO_SOURCE_FILE");
        return sourceFile;
    }

    public final Annotation getAnnotation() {
        return this.annotation;
    }
}
