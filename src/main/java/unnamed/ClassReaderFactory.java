package unnamed;

import java.security.AccessController;

import net.bytebuddy.ClassFileVersion;

/**
 * A factory for creating class readers that adds experimental class file version support.
 */
public class ClassReaderFactory {

    /**
     * The indicator mark for enabling experimental support.
     */
    public static final boolean experimentalEnabled;

    static {
        boolean experimental;
        try {
            // Any exception while reading the property, such as a denied permission, leaves
            // experimental support off.
            experimental = Boolean.parseBoolean(AccessController.doPrivileged(new PrivilegedPropertyAction("net.bytebuddy.experimental")));
        } catch (Exception ignored) {
            experimental = false;
        }
        experimentalEnabled = experimental;
    }

    public static final int parsingFlags = 524288;

    /**
     * Creates a new class reader for reading the given class file.
     *
     * @param binaryRepresentation The binary representation of this class file.
     * @return A class reader for the input class file.
     */
    public static vw9 create(byte[] binaryRepresentation) {
        // The caller's array is modified during this call and restored before returning, so no
        // other thread should read it meanwhile.
        if (experimentalEnabled) {

            ClassFileVersion classFileVersion = ClassFileVersion.i(binaryRepresentation);
            if (classFileVersion.g(ClassFileVersion.o)) {
                // Temporarily lower the version bytes so the reader accepts the class file, then restore them.
                binaryRepresentation[6] = (byte) (ClassFileVersion.o.c() >>> 8);
                binaryRepresentation[7] = (byte) ClassFileVersion.o.c();
                vw9 classReader = new vw9(binaryRepresentation);
                binaryRepresentation[6] = (byte) (classFileVersion.c() >>> 8);
                binaryRepresentation[7] = (byte) classFileVersion.c();
                return classReader;
            } else {
                return new vw9(binaryRepresentation);
            }
        } else {
            return new vw9(binaryRepresentation);
        }
    }
}
