/*
 * A base visitor that forwards annotation, type-annotation, attribute and end callbacks to an
 * optional next visitor in a chain. Subclasses override only the callbacks they change and call
 * super to pass the rest on. The api value is checked once at construction and then fixed, while
 * the public delegate field can be replaced later.
 */
package unnamed;

public abstract class DelegatingVisitor {
    public final int api;
    public DelegatingVisitor delegate;

    public DelegatingVisitor(int api) {
        this(api, null);
    }

    /**
     * The api check runs before either field is set. For the last accepted value,
     * ApiVersionGuard.checkExperimental receives this partly built object while its api and
     * delegate are still unset.
     */
    public DelegatingVisitor(int api, final DelegatingVisitor delegate) {
        // supported API versions; the last one is the experimental version
        if (api != 524288
                && api != 458752
                && api != 393216
                && api != 327680
                && api != 262144
                && api != android.R.layout.activity_list_item) {
            throw new IllegalArgumentException("Unsupported api " + api);
        }
        if (api == android.R.layout.activity_list_item) {
            ApiVersionGuard.checkExperimental(this);
        }
        this.api = api;
        this.delegate = delegate;
    }

    public DelegatingVisitor getDelegate() {
        return delegate;
    }

    /**
     * With no delegate, both annotation callbacks return null, so the caller gets no visitor back.
     */
    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
        if (delegate != null) {
            return delegate.visitAnnotation(descriptor, visible);
        }
        return null;
    }

    public AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath, String descriptor, boolean visible) {
        if (delegate != null) {
            return delegate.visitTypeAnnotation( typeRef, typePath, descriptor, visible);
        }
        return null;
    }

    public void visitAttribute(Attribute2 attribute) {
        if (delegate != null) {
            delegate.visitAttribute(attribute);
        }
    }

    /**
     * A subclass that overrides visitEnd must call super, or the delegate never sees the end of
     * the visit.
     */
    public void visitEnd() {
        if (delegate != null) {
            delegate.visitEnd();
        }
    }
}
