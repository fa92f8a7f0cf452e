/*
 * Writes class-name type ids relative to the base type's package and turns them back into full
 * names for lookup. The constructor derives packagePrefix (the name up to and including the last
 * separator) and packageName (without it) from the base class. idFromValue shortens ids that start
 * with the prefix, and typeFromId expands ids that start with a dot.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;

public class RelativeClassNameIdResolver extends ClassNameResolver {
    public final String packageName;
    public final String packagePrefix;

    public RelativeClassNameIdResolver(JavaType javaType, TypeFactory typeFactory) {
        super(javaType, typeFactory);
        String name = javaType.getRawClass().getName();
        int lastIndexOf = name.lastIndexOf(46);
        if (lastIndexOf < 0) {
            // With no separator in the name, the prefix becomes a single dot and the package is
            // empty.
            this.packageName = "";
            this.packagePrefix = ".";
            return;
        }
        this.packagePrefix = name.substring(0, lastIndexOf + 1);
        this.packageName = name.substring(0, lastIndexOf);
    }

    @Override
    public String idFromValue(Object obj) {
        String name = obj.getClass().getName();
        if (name.startsWith(this.packagePrefix)) {
            // Keeps the prefix's final character. With prefix "a.b.", class "a.b.C" gives ".C" and
            // "a.b.sub.D" gives ".sub.D", so subpackages are shortened too. Other names are
            // returned whole.
            return name.substring(this.packagePrefix.length() - 1);
        }
        return name;
    }

    @Override
    public JavaType typeFromId(String str, IdResolutionContext context) throws IOException {
        String str2;
        if (str.startsWith(".")) {
            StringBuilder sb = new StringBuilder(str.length() + this.packageName.length());
            // With an empty package, the leading dot is dropped, so ".C" becomes "C". Otherwise
            // ".C" becomes "a.b.C". Ids without a leading dot are passed on unchanged.
            if (this.packageName.length() == 0) {
                sb.append(str.substring(1));
            } else {
                sb.append(this.packageName);
                sb.append(str);
            }
            str2 = sb.toString();
        } else {
            str2 = str;
        }
        return super.typeFromId(str2, context);
    }
}
