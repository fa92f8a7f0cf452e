/*
 * Wraps another CodeVisitor and forwards each visit call to it. For visitMainClass, visitProvide
 * and visitUse, the sanitizer's results replace the names. In the other visits the sanitizer's
 * mapping methods are still called on each name, but the names are forwarded unchanged.
 */
package unnamed;

public class EscapingLogger extends CodeVisitor {

    public final TypeRemapper sanitizer;

    public EscapingLogger(int api, CodeVisitor cv,
                         TypeRemapper sanitizer) {
        super(api, cv);
        this.sanitizer = sanitizer;
    }

    @Override
    public void visitExport(final String source, final int debug,
                                         final String... smap) {
        // Stays null when smap is null, so the next visitor receives null rather than an empty
        // array.
        String[] unicodeFixed = null;
        if (smap != null) {
            unicodeFixed = new String[smap.length];

            // The mapping results are not used; the original names are passed on
            for(int i = 0; i < smap.length; ++i) {
                this.sanitizer.mapAnnotationName(smap[i]);
                unicodeFixed[i] = smap[i];
            }
        }
        this.sanitizer.mapSourceFileName(source);
        super.visitExport(source, debug,
                unicodeFixed);
    }

    @Override
    public void visitMainClass(final String name) {
        super.visitMainClass(sanitizer.mapType(name));
    }

    @Override
    public void visitOpen(final String owner, final int mdepth,
                                       final String... smap) {
        // Handled as in visitExport: a null smap is forwarded as null and the mapped names are
        // dropped.
        String[] unicodeFixed = null;
        if (smap != null) {
            unicodeFixed = new String[smap.length];

            for(int i = 0; i < smap.length; ++i) {
                this.sanitizer.mapAnnotationName(smap[i]);
                unicodeFixed[i] = smap[i];
            }
        }
        // The result is discarded; owner is passed on as given.
        this.sanitizer.mapSourceFileName(owner);
        super.visitOpen(owner, mdepth,
                unicodeFixed);
    }

    @Override
    public void visitPackage(final String source) {
        sanitizer.mapSourceFileName(source);
        super.visitPackage(source);
    }

    @Override
    public void visitProvide(final String name, final String... interfaces) {
        // Unlike smap above, interfaces must not be null here; each entry is mapped through
        // mapType in order.
        String[] unicodeFixed = new String[interfaces.length];
        for (int i = 0; i < interfaces.length; i++) {
            unicodeFixed[i] = sanitizer.mapType(interfaces[i]);
        }
        super.visitProvide(sanitizer.mapType(name),
                unicodeFixed);
    }

    @Override
    public void visitRequire(final String source,
                                        final int flag, final String path) {
        // Only source goes through the sanitizer, and its result is not used; flag and path pass
        // through untouched.
        sanitizer.mapAnnotationName(source);
        super.visitRequire(source, flag, path);
    }

    @Override
    public void visitUse(final String source) {
        super.visitUse(sanitizer.mapType(source));
    }
}
