/*
 * Forwards most overridden jx9 callbacks to the superclass after rewriting their descriptor, type,
 * name and constant arguments through one of the remapper's methods, while labels, indices, flags
 * and counts pass through unchanged. Overrides that return an rw9 wrap any non-null result with
 * wrapMethodVisitor, so nested annotation visits go through the same remapper, and a null result
 * stays null. Frame arrays are rewritten by remapArgs, which copies only when it finds a String.
 * The remapper is fixed at construction and handed to every wrapper created.
 */
package unnamed;

/**
 * Forwards visits to the next visitor, remapping descriptors, types, names and constants
 * with {@link #remapper}.
 */
public class RemappingClassVisitor extends jx9 {

    /**
     * The remapper used to remap the visited types.
     */
    public final cy9 remapper;

    public RemappingClassVisitor(final int api, final jx9 visitor, cy9 remapper) {
        super(api, visitor);
        this.remapper = remapper;
    }

    @Override
    public void A(String descriptor, final int numDimensions) {
        super.A(remapper.c(descriptor), numDimensions);
    }

    @Override
    public rw9 C(
            final int parameter,
            final String descriptor,
            final boolean visible) {
        rw9 annotationVisitor = super.C(parameter, remapper.c(descriptor), visible);
        return (annotationVisitor == null) ? null : wrapMethodVisitor(annotationVisitor);
    }

    @Override
    public rw9 E(
            final int typeRef,
            final tx9 typePath,
            final String descriptor,
            final boolean visible) {
        rw9 annotationVisitor =
                super.E(
                        typeRef, typePath, remapper.c(descriptor), visible);
        return annotationVisitor == null ? null : wrapMethodVisitor(annotationVisitor);
    }

    @Override
    public void F(
            ix9 start,
            ix9 end,
            final ix9 handler,
            String type) {
        // A null type is forwarded as null rather than handed to remapper.m; the three labels are
        // passed as given.
        super.F(
                start,
                end,
                handler,
                type == null ? null : remapper.m(type));
    }


    @Override
    public rw9 G(
            final int typeRef,
            final tx9 typePath,
            String descriptor,
            final boolean visible) {
        rw9 annotationVisitor =
                super.G(
                        typeRef, typePath, remapper.c(descriptor), visible);
        return annotationVisitor == null ? null : wrapMethodVisitor(annotationVisitor);
    }

    @Override
    public void H(int opcode, final String type) {
        super.H(opcode, remapper.m(type));
    }

    /**
     * Builds a vx9 from the inherited field a, the delegate returned by super and this visitor's
     * remapper.
     */
    public rw9 wrapMethodVisitor(rw9 annotationVisitor) {
        return new vx9(a, annotationVisitor, remapper);
    }

    /**
     * Copy-on-write: the first String found triggers a copy of the first argLen entries, and only
     * String slots are replaced with remapper.m results. E.g. argLen 3 and {7, "X", 9} yields a
     * new array {7, m("X"), 9}; with no String or a null array the same array comes back, so the
     * caller's array is never modified.
     */
    public final Object[] remapArgs(int argLen, Object[] args) {
        if (args != null) {
            Object[] remappedArgs = null;
            for (int i = 0; i < argLen; ++i) {
                if (args[i] instanceof String) {
                    if (remappedArgs == null) {
                        remappedArgs = new Object[argLen];
                        System.arraycopy(args, 0, remappedArgs, 0, argLen);
                    }
                    remappedArgs[i] = remapper.m((String) args[i]);
                }
            }
            if (remappedArgs != null) {
                args = remappedArgs;
            }
        }
        return args;
    }

    @Override
    public rw9 e(
            final String descriptor, final boolean visible) {
        rw9 annotationVisitor =
                super.e(remapper.c(descriptor), visible);
        return annotationVisitor == null ? null : wrapMethodVisitor(annotationVisitor);
    }

    @Override
    public rw9 f() {
        rw9 annotationVisitor = super.f();
        return annotationVisitor == null ? null : wrapMethodVisitor(annotationVisitor);
    }

    @Override
    public void j(final int opcode, String owner, final String name, final String descriptor) {
        // remapper.d gets the original owner and descriptor, not their remapped forms.
        super.j(
                opcode,
                remapper.m(owner),
                remapper.d(owner, name, descriptor),
                remapper.c(descriptor));
    }

    @Override
    public void k(
            final int type,
            final int numLocal,
            Object[] local,
            final int numStack,
            Object[] stack) {
        // Local and stack arrays are rewritten independently, each limited by its own count.
        super.k(
                type,
                numLocal,
                remapArgs(numLocal, local),
                numStack,
                remapArgs(numStack, stack));
    }

    @Override
    public rw9 n(
            final int typeRef,
            final tx9 typePath,
            String descriptor,
            final boolean visible) {
        rw9 annotationVisitor =
                super.n(
                        typeRef, typePath, remapper.c(descriptor), visible);
        return annotationVisitor == null ? null : wrapMethodVisitor(annotationVisitor);
    }

    @Override
    public void p(
            final String name,
            final String descriptor,
            final gx9 bootstrapMethodHandle,
            final Object... bootstrapMethodArguments) {
        // A fresh array is always built, so the caller's varargs array is left as is; every
        // element, of any type, goes through remapper.p.
        Object[] remappedBootstrapMethodArguments = new Object[bootstrapMethodArguments.length];
        for (int i = 0; i < bootstrapMethodArguments.length; ++i) {
            remappedBootstrapMethodArguments[i] = remapper.p(bootstrapMethodArguments[i]);
        }
        // remapper.f and remapper.g get the original descriptor; the handle's remapped result is
        // cast back to gx9, which throws ClassCastException for any other type.
        super.p(
                remapper.f(name, descriptor),
                remapper.g(descriptor),
                (gx9) remapper.p(bootstrapMethodHandle),
                remappedBootstrapMethodArguments);
    }

    @Override
    public void s(final Object value) {
        super.s(remapper.p(value));
    }


    @Override
    public void u(
            final String name,
            final String descriptor,
            String signature,
            final ix9 start,
            final ix9 end,
            final int index) {
        // Only descriptor and signature change; name, labels and index are forwarded as given.
        super.u(
                name,
                remapper.c(descriptor),
                remapper.l(signature, true),
                start,
                end,
                index);
    }

    @Override
    public rw9 v(
            final int typeRef,
            final tx9 typePath,
            final ix9[] start,
            final ix9[] end,
            final int[] index,
            final String descriptor,
            final boolean visible) {
        rw9 annotationVisitor =
                super.v(
                        typeRef, typePath, start, end, index, remapper.c(descriptor), visible);
        return annotationVisitor == null ? null : wrapMethodVisitor(annotationVisitor);
    }


    @Override
    public void z(
            final int opcode,
            final String owner,
            String name,
            final String descriptor,
            final boolean isInterface) {
        if (a < 327680 && (opcode & 0x100) == 0) {
            // Older API levels pass the call through unchanged unless the opcode carries the 0x100 flag.
            super.z(opcode, owner, name, descriptor, isInterface);
        } else {
            // Reached when a is at least 327680 or the opcode has bit 0x100 set: opcode 182 with a
            // below 327680 takes the branch above, while 182 | 0x100 = 438 takes this one. The
            // opcode itself, flag included, is forwarded unchanged, and remapper.h gets the
            // original owner.
            super.z(
                    opcode,
                    remapper.m(owner),
                    remapper.h(owner, name, descriptor),
                    remapper.g(descriptor),
                    isInterface);
        }
    }

}
