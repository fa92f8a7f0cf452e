/*
 * Immutable pairing of a KotlinType with a flag telling whether that type is nullable; the
 * constructor checks the type for null before storing it.
 */
package unnamed;

public final class TypeNullability
{
    public final KotlinType type;
    public final boolean nullable;
    public final KotlinType getType() {
        return this.type;
    }

    public final boolean isNullable() {
        return this.nullable;
    }

    public TypeNullability(final KotlinType type, final boolean nullable) {
        KotlinChecks.checkParameterNotNull(type, "type");
        this.type = type;
        this.nullable = nullable;
    }
}
