/*
 * Passes class-structure visit events on to a delegate visitor after renaming the types,
 * descriptors, signatures and member names they carry through a TypeRemapper. visitHeader records
 * the unmapped class name in currentName. The field, method and entry calls pass it as the owner
 * when mapping member names, so the header must be visited before them. Child visitors returned by
 * the delegate are wrapped in adapters built with the same api and remapper, and a null child
 * stays null.
 */
package unnamed;

import java.util.List;

public class RemappingVisitor2 extends BaseVisitor {
    public final TypeRemapper nameMapper;
    /**
     * Holds the unmapped name from the last visitHeader call and is null until then.
     */
    public String currentName;

    public RemappingVisitor2(int api, BaseVisitor delegate, TypeRemapper nameMapper) {
        super(api, delegate);
        this.nameMapper = nameMapper;
    }

    @Override
    public void visitHeader(int version, int access, String name, String mechanism,
                            String superClassNames, String[] interfaces) {
        // The name is kept unmapped because the member-name mapping calls below receive it as
        // their owner.
        this.currentName = name;
        // A null interfaces array is passed on as null instead of being mapped.
        super.visitHeader(version,
                access,
                nameMapper.mapType(name),
                nameMapper.remapSignature(mechanism, false),
                nameMapper.mapType(superClassNames),
                interfaces == null ? null : nameMapper.mapTypes(interfaces));
    }

    @Override
    public AnnotationVisitor visitAnnotation(final String desc, boolean visible) {
        AnnotationVisitor v = super.visitAnnotation(nameMapper.mapDescriptor(desc), visible);
        return v == null ? null : wrapAnnotation(v);
    }

    @Override
    public void visitTypeNames(final Attribute2 attribute) {
        // Only this attribute kind is rewritten, and in place: its moduleNames list is changed
        // before the attribute is passed on, so the caller's attribute object changes too.
        if (attribute instanceof ModuleHashesAttribute) {
            List<String> moduleNames = ((ModuleHashesAttribute) attribute).moduleNames;
            for (int i = 0; i < moduleNames.size(); i++) {
                String moduleName = moduleNames.get(i);
                moduleName = nameMapper.mapAnnotationName(moduleName);
                moduleNames.set(i, moduleName);
            }
        }
        super.visitTypeNames(attribute);
    }

    @Override
    public FieldVisitor visitFieldValue(final int access, final String globalIdentifier, final String desc,
                                        final String signature, final Object globalVarClassName){
        // The field name is mapped against currentName as its owner, and globalVarClassName goes
        // through mapValue only when it is not null.
        FieldVisitor field = super.visitFieldValue(access,
                nameMapper.mapFieldName(currentName, globalIdentifier, desc),
                nameMapper.mapDescriptor(desc),
                nameMapper.remapSignature(signature, true),
                globalVarClassName == null ? null : nameMapper.mapValue(globalVarClassName));

        return field != null ? wrapField(field) : null;
    }

    @Override
    public void visitOwner(final String globalVarClassName, final String name, final String desc,
                           final int testSkinId) {
        // The owner is always mapped, while name and desc are mapped only when present. desc goes
        // through mapSimpleName, using the unmapped owner and name.
        super.visitOwner(nameMapper.mapType(globalVarClassName),
                name == null ? null : nameMapper.mapType(name),
                desc == null ? null : nameMapper.mapSimpleName(globalVarClassName, name, desc),
                testSkinId);
    }

    @Override
    public ClassVisitor visitMethodRef(int access, String name, String descriptor, String signature,
                                       String[] exceptions) {
        // The descriptor goes through mapMethodDescriptor, and the name is mapped with currentName
        // as its owner.
        String mapName = nameMapper.mapMethodDescriptor(descriptor);
        ClassVisitor method = super.visitMethodRef(access,
                nameMapper.mapMethodName(currentName, name, descriptor),
                mapName,
                nameMapper.remapSignature(signature, false),
                exceptions == null ? null : nameMapper.mapTypes(exceptions));

        return method != null ? wrapMethod(method) : null;
    }

    @Override
    public CodeVisitor visitHandler(String signature, int start, String end) {
        // Only the signature is mapped, through mapAnnotationName; start and end are passed on
        // unchanged.
        CodeVisitor visitor = super.visitHandler(nameMapper.mapAnnotationName(signature), start, end);
        return visitor == null ? null : wrapCode(visitor);
    }

    @Override
    public void visitSource(String source) {
        super.visitSource(nameMapper.mapType(source));
    }

    @Override
    public void visitPackage(String packageName) {
        super.visitPackage(nameMapper.mapType(packageName));
    }

    @Override
    public void visitOuter(final String className, final String name, final String descriptor) {
        // Here the method name is mapped against className rather than currentName. A null name or
        // descriptor stays null.
        super.visitOuter(nameMapper.mapType(className),
                name == null ? null : nameMapper.mapMethodName(className, name, descriptor),
                descriptor == null ? null : nameMapper.mapMethodDescriptor(descriptor));
    }

    @Override
    @Deprecated
    public void visitAttribute(String name) {
        super.visitAttribute(nameMapper.mapType(name));
    }

    @Override
    public DelegatingVisitor visitAnnotationEntry(String entry, String scale, String align) {
        // The entry name is mapped against currentName and scale; scale is then mapped as a
        // descriptor and align as a signature.
        DelegatingVisitor v = super.visitAnnotationEntry(
                nameMapper.mapLocalVariableName(currentName, entry, scale),
                nameMapper.mapDescriptor(scale),
                nameMapper.remapSignature(align, true));
        return v == null ? null : wrapEntry(v);
    }

    @Override
    public AnnotationVisitor visitParameter(
            final int parameter,
            final TypePath typeReference,
            final String fullyQualifiedName,
            final boolean visible) {
        AnnotationVisitor v = super.visitParameter(parameter, typeReference,
                nameMapper.mapDescriptor(fullyQualifiedName), visible);
        return v == null ? null : wrapAnnotation(v);
    }

    /**
     * Each wrap method builds a new adapter around the delegate's child using the same api and
     * nameMapper; a subclass can override these to use other adapters.
     */
    public AnnotationVisitor wrapAnnotation(AnnotationVisitor annotation) {
        return new RemappingMethodAdapter(api, annotation, nameMapper);
    }

    public FieldVisitor wrapField(FieldVisitor field) {
        return new WrappedFieldVisitor(api, field, nameMapper);
    }

    public ClassVisitor wrapMethod(ClassVisitor method) {
        return new RemappingClassVisitor(api, method, nameMapper);
    }

    public CodeVisitor wrapCode(CodeVisitor visitor) {
        return new EscapingLogger(api, visitor, nameMapper);
    }

    public DelegatingVisitor wrapEntry(DelegatingVisitor entry) {
        return new RemappingVisitor(api, entry, nameMapper);
    }
}
