/*
 * Keeps a parse context's parent, current name, current value and location in its own fields and
 * serves them through the overridden ck0 accessors b, c, e and i. It can start a root, copy an
 * existing ck0 to stand in that context's place, or create array and object children that inherit
 * the location.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonProcessingException;

public class ParseContext
        extends ck0 {
    public final ck0 parent;

    public String name;

    public Object value;

    public final JsonLocation location;

    public ParseContext() {
        super(0, -1);
        parent = null;
        location = JsonLocation.NA;
    }

    public ParseContext(ck0 parent, JsonLocation location) {
        super(parent);
        // Takes the given context's parent, name and value, so the copy occupies the same place in
        // the tree rather than becoming its child.
        this.parent = parent.e();
        name = parent.b();
        value = parent.c();
        this.location = location;
    }

    public ParseContext(ParseContext parent,
                        int type,
                        int index) {
        super(type, index);
        this.parent = parent;
        // Children reuse the parent's location.
        this.location = parent.location;
    }

    public static ParseContext wrap(ck0 context) {
        // Null yields a fresh root; anything else is copied with no location.
        return context == null ? new ParseContext() : new ParseContext(context, null);
    }

    @Override
    public String b() {
        return name;
    }

    @Override
    public Object c() {
        return value;
    }

    @Override
    public ck0 e() {
        return parent;
    }

    public void setName(String name)
            throws JsonProcessingException {
        this.name = name;
    }

    @Override
    public void i(Object value) {
        this.value = value;
    }

    public ParseContext createChildArrayContext() {
        return new ParseContext(this, 1, -1);
    }

    public ParseContext createChildObjectContext() {
        return new ParseContext(this, 2, -1);
    }

    /**
     * Returns the parent itself when it is already a ParseContext, otherwise a copy of it, or a
     * new root when there is no parent.
     */
    public ParseContext getParentOrCreate() {
        if (parent instanceof ParseContext) {
            return (ParseContext) parent;
        }

        return parent == null ? new ParseContext() : new ParseContext(parent, location);
    }
}
