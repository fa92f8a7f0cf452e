package unnamed;

import java.lang.annotation.Annotation;

/**
 * Wraps a runtime annotation as a container. getSource always returns NO_SOURCE_FILE.
 */
public final class AnnotationSourceWrapper implements ContainerClass {
    public final Annotation annotation;

    public AnnotationSourceWrapper(Annotation annotation) {
        Intrinsics.checkParameterIsNotNull(annotation, "annotation");
        this.annotation = annotation;
    }

    @Override
    public SourceFile getSource() {
        SourceFile sourceFile = SourceFile.NO_SOURCE_FILE;
        Intrinsics.checkNotNullExpressionValue(sourceFile, "NO_SOURCE_FILE");
        return sourceFile;
    }

    public final Annotation getAnnotation() {
        return this.annotation;
    }
}
