/*
 * Rewrites JVM type names wherever they appear: plain internal names, field and method
 * descriptors, generic signatures, and constant values such as method handles and dynamic
 * constants. Subclasses supply the renaming through mapInternalName and the abstract name hooks.
 * Every type path leads into mapTypeNode, which leaves a type unchanged when mapInternalName
 * returns null. Annotation, source-file and local-variable names pass through unchanged unless a
 * subclass overrides them.
 */
package unnamed;

public abstract class TypeRemapper {

    public SignatureSink wrapVisitor(SignatureSink visitor) {
        // Builds a new RemappingSignatureSink on each call, bound to this remapper.
        return new RemappingSignatureSink(visitor, this);
    }

    public String mapDescriptor(String name) {
        return mapTypeNode(JvmType.fromDescriptor(name)).getDescriptor();
    }

    public String mapSimpleName(String internalName, String declaringPackageName, String simpleName) {
        // When the mapped name contains '$', it decides the result and simpleName is ignored.
        String remapName = mapType(internalName);
        if (remapName.contains("$")) {
            // Example: "a/Outer$1Inner" yields "Inner" once the digit is skipped. "a/Outer$2"
            // yields an empty string, because every character after the '$' is a digit.
            int index = remapName.lastIndexOf('$');
            // skip the digits of an anonymous class index
            while (++index < remapName.length() && Character.isDigit(remapName.charAt(index))) {
            }
            return remapName.substring(index);
        }
        return simpleName;
    }

    public String mapMethodDescriptor(String name) {
        // The no-argument void descriptor has nothing to map, so it is returned as is.
        if ("()V".equals(name)) {
            return name;
        }
        StringBuilder builder = new StringBuilder("(");
        for (JvmType argumentType : JvmType.getArgumentTypes(name)) {
            builder.append(mapTypeNode(argumentType).getDescriptor());
        }
        JvmType returnType = JvmType.getReturnType(name);
        if (returnType == JvmType.VOID) {
            builder.append(")V");
        } else {
            builder.append(')').append(mapTypeNode(returnType).getDescriptor());
        }
        return builder.toString();
    }

    public String remapSignature(String signature, boolean fieldSignature) {
        if (signature == null) {
            return null;
        }
        // The parser drives the remapping sink, which passes the renamed events on to the writer;
        // the writer's text is the result.
        SignatureParser signatureReader = new SignatureParser(signature);
        SignatureTextWriter signatureWriter = new SignatureTextWriter();
        SignatureSink signatureRemapper = wrapVisitor(signatureWriter);
        // A field signature holds a single type, so acceptType is used; other signatures go
        // through accept.
        if (fieldSignature) {
            signatureReader.acceptType(signatureRemapper);
        } else {
            signatureReader.accept(signatureRemapper);
        }
        return signatureWriter.toString();
    }

    public String mapType(String internalName) {
        // A null name maps to null. Any other name gives a non-null result, falling back to the
        // input name.
        return (internalName == null) ? null : mapTypeNode(JvmType.fromInternalName(internalName)).getInternalName();
    }


    public final JvmType mapTypeNode(JvmType typeNode) {
        switch (typeNode.getSort()) {
            case 10:
                // A null from mapInternalName keeps the original type.
                String newInternalName = mapInternalName(typeNode.getInternalName());
                return (newInternalName != null) ? JvmType.fromInternalName(newInternalName) : typeNode;
            case 9:
                // Rebuilds the array descriptor as one '[' per dimension followed by the mapped
                // element type. For example, "[[La/B;" becomes "[[Lx/Y;" when a/B maps to x/Y.
                StringBuilder remappedDescriptor = new StringBuilder();
                for (int i = 0; i < typeNode.getDimensions(); i++) {
                    remappedDescriptor.append('[');
                }
                return JvmType.fromDescriptor(remappedDescriptor.append(mapTypeNode(typeNode.getElementType()).getDescriptor()).toString());
            case 11:
                // A method type is remapped through its descriptor.
                return JvmType.fromMethodDescriptor(mapMethodDescriptor(typeNode.getDescriptor()));
        }
        // Any other sort is returned unchanged.
        return typeNode;
    }

    public String[] mapTypes(String[] internalNames) {
        String[] newInternalNames = null;
        for (int i = 0; i < internalNames.length; i++) {
            String internalName = internalNames[i];
            String newInternalName = mapType(internalName);
            if (newInternalName != null) {
                // The input is cloned only at the first non-null mapping, so the caller's array is
                // never modified and null entries stay null.
                if (newInternalNames == null) {
                    newInternalNames = (String[]) internalNames.clone();
                }
                newInternalNames[i] = newInternalName;
            }
        }
        return (newInternalNames != null) ? newInternalNames : internalNames;
    }

    public Object mapValue(Object value) {
        if (value instanceof JvmType) {
            return mapTypeNode((JvmType) value);
        }
        if (value instanceof HandleRef) {
            HandleRef handle = (HandleRef) value;
            // The owner goes through mapType, and the name through mapMethodName with the original
            // owner. Tags up to 4 have their descriptor mapped as a single type; higher tags have
            // it mapped as a method descriptor.
            return new HandleRef(handle.getTag(), mapType(handle.getOwner()), mapMethodName(handle.getOwner(), handle.getName(), handle.getDesc()), (handle.getTag() <= 4) ? mapDescriptor(handle.getDesc()) : mapMethodDescriptor(handle.getDesc()), handle.isInterface());
        }
        if (value instanceof DynamicConstantRef) {
            DynamicConstantRef constantDynamic = (DynamicConstantRef) value;
            int argumentCount = constantDynamic.getBootstrapArgumentCount();
            Object[] remappedBootstrapMethodArguments = new Object[argumentCount];
            for (int i = 0; i < argumentCount; i++) {
                // Bootstrap arguments are mapped recursively, so handles and types nested inside
                // them are renamed too.
                remappedBootstrapMethodArguments[i] = mapValue(constantDynamic.getBootstrapArgument(i));
            }
            String descriptor = constantDynamic.getDescriptor();
            // The bootstrap method must map back to a HandleRef for this cast to hold.
            return new DynamicConstantRef(mapInvokeDynamicName(constantDynamic.getName(), descriptor), mapDescriptor(descriptor), (HandleRef) mapValue(constantDynamic.getBootstrapMethod()), remappedBootstrapMethodArguments);
        }
        return value;
    }

    public abstract String mapInternalName(String internalName);

    public abstract String mapFieldName(String owner, String name, String descriptor);

    public abstract String mapInvokeDynamicName(String name, String descriptor);

    public abstract String mapMethodName(String owner, String name, String descriptor);

    /**
     * The default hooks return the name unchanged.
     */
    public String mapAnnotationName(String name) {
        return name;
    }

    public String mapSourceFileName(String name) {
        return name;
    }

    public String mapLocalVariableName(String owner, String name, String descriptor) {
        return name;
    }
}
