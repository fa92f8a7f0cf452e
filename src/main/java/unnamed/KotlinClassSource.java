/*
 * Describes a compiled class that can report its id, location and header, and can feed its
 * contents to visitor interfaces. readClass and readMember take raw class bytes and push fields,
 * methods and annotations into the given visitor. The nested interfaces form a tree: a class
 * visitor returns member or method visitors, which return annotation visitors, and annotation
 * visitors can return nested annotation or array visitors. Each level that declares visitEnd is
 * closed with it.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

public interface KotlinClassSource {
    ClassId getClassId();

    String getLocation();

    KotlinClassHeader getClassHeader();

    void readClass(KotlinClassSource.ClassVisitorFactory visitor, byte[] data);

    void readMember(KotlinClassSource.MemberVisitorFactory visitor, byte[] data);

    /**
     * Has the same visit methods as AnnotationVisitorFactory but without a name argument, because
     * it is what visitArray returns for array elements.
     */
    public interface AnnotationArgumentVisitorFactory {
        void visitConstant(Object value);

        void visitEnumEntry(ClassId enumClassId, AttributeKey entryName);

        void visitClassLiteral(ArrayClassId value);

        KotlinClassSource.AnnotationVisitorFactory visitAnnotation(ClassId classId);

        void visitEnd();
    }

    public interface AnnotationVisitorFactory {
        void visitConstant(AttributeKey name, Object value);

        void visitEnumEntry(AttributeKey name, ClassId enumClassId, AttributeKey entryName);

        void visitClassLiteral(AttributeKey name, ArrayClassId value);

        KotlinClassSource.AnnotationVisitorFactory visitAnnotation(AttributeKey name, ClassId classId);

        KotlinClassSource.AnnotationArgumentVisitorFactory visitArray(AttributeKey name);

        void visitEnd();
    }

    public interface MethodVisitorFactory extends KotlinClassSource.MemberVisitorFactory {
        /**
         * Adds annotations on parameters, identified by the parameter index.
         */
        KotlinClassSource.AnnotationVisitorFactory visitParameterAnnotation(int index, ClassId classId, ContainerClass source);
    }

    public interface MemberVisitorFactory {
        KotlinClassSource.AnnotationVisitorFactory visitAnnotation(ClassId classId, ContainerClass source);

        void visitEnd();
    }

    public interface ClassVisitorFactory {
        KotlinClassSource.MemberVisitorFactory visitField(AttributeKey name, String desc, Object initializer);

        KotlinClassSource.MethodVisitorFactory visitMethod(AttributeKey name, String desc);
    }
}
