/*
 * Visitor that rewrites annotation type descriptors through nameMapper before passing them on to
 * the delegate. It wraps each annotation visitor it gets back, so the content nested inside the
 * annotation is remapped with the same mapper.
 */
package unnamed;

public class RemappingVisitor extends DelegatingVisitor {
    public final TypeRemapper nameMapper;

    public RemappingVisitor(int api, DelegatingVisitor delegate, TypeRemapper nameMapper) {
        super(api, delegate);
        this.nameMapper = nameMapper;
    }

    @Override
    public AnnotationVisitor visitAnnotation(String typename, boolean visible) {
        AnnotationVisitor visitAnnotation = super.visitAnnotation(this.nameMapper.mapDescriptor(typename), visible);
        // A null result from the delegate is returned as it is rather than wrapped.
        if (visitAnnotation == null) {
            return null;
        }
        return wrapType(visitAnnotation);
    }

    @Override
    public AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath, String typename, boolean visible) {
        AnnotationVisitor visitTypeAnnotation = super.visitTypeAnnotation(typeRef, typePath, this.nameMapper.mapDescriptor(typename), visible);
        if (visitTypeAnnotation == null) {
            return null;
        }
        return wrapType(visitTypeAnnotation);
    }

    /**
     * The wrapper reuses this visitor's api level and the same mapper.
     */
    public AnnotationVisitor wrapType(AnnotationVisitor annotationVisitor) {
        return new RemappingMethodAdapter(this.api, annotationVisitor, this.nameMapper);
    }
}
