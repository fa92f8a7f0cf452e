/*
 * Immutable value pairing a to9 type with optional default qualifiers, an optional type parameter
 * and a star-projection flag, with equals, hashCode and toString built over all four fields, so
 * equal objects always hash alike.
 */
package unnamed;

public final class TypeAndDefaultQualifiers {
    public final to9 type;
    public final zc9 defaultQualifiers;
    public final r89 typeParameterForArgument;
    public final boolean isFromStarProjection;

    public TypeAndDefaultQualifiers(to9 type, zc9 defaultQualifiers, r89 typeParameterForArgument, boolean isFromStarProjection) {
        // Only type is passed to a39.e, with its name; the two object fields may be null, and
        // equals, hashCode and toString all accept that.
        a39.e(type, "type");
        this.type = type;
        this.defaultQualifiers = defaultQualifiers;
        this.typeParameterForArgument = typeParameterForArgument;
        this.isFromStarProjection = isFromStarProjection;
    }

    /**
     * Returns the same field as getType; both accessors give the one stored reference.
     */
    public final to9 getPrimaryType() {
        return this.type;
    }

    public final to9 getType() {
        return this.type;
    }

    public final zc9 getDefaultQualifiers() {
        return this.defaultQualifiers;
    }

    public final r89 getTypeParameterForArgument() {
        return this.typeParameterForArgument;
    }

    public final boolean isFromStarProjection() {
        return this.isFromStarProjection;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypeAndDefaultQualifiers)) {
            return false;
        }
        TypeAndDefaultQualifiers typeAndDefaultQualifiers = (TypeAndDefaultQualifiers)other;
        // Fields are compared through a39.a in declaration order and the first mismatch returns
        // false; the boolean is compared last with ==.
        if (!a39.a(this.type, typeAndDefaultQualifiers.type)) {
            return false;
        }
        if (!a39.a(this.defaultQualifiers, typeAndDefaultQualifiers.defaultQualifiers)) {
            return false;
        }
        if (!a39.a(this.typeParameterForArgument, typeAndDefaultQualifiers.typeParameterForArgument)) {
            return false;
        }
        return this.isFromStarProjection == typeAndDefaultQualifiers.isFromStarProjection;
    }

    @Override
    public int hashCode() {
        // type is hashed with no null check, so it must be non-null; each step multiplies the
        // running sum by 31 and adds the next field's hash, null as 0. Example: type hash 2, both
        // optional fields null, star projection true gives ((2·31+0)·31+0)·31+1 = 59583.
        int typeHash = this.type.hashCode() * 31;
        zc9 qualifiers = this.defaultQualifiers;
        int qualifiersHash = (typeHash + (qualifiers == null ? 0 : qualifiers.hashCode())) * 31;
        r89 typeParameter = this.typeParameterForArgument;
        int parameterHash = (qualifiersHash + (typeParameter != null ? typeParameter.hashCode() : 0)) * 31;
        int starProjection = this.isFromStarProjection ? 1 : 0;
        // Adds 1 for a star projection and 0 otherwise; the conditional yields the flag value
        // unchanged.
        return parameterHash + (starProjection != 0 ? 1 : starProjection);
    }

    @Override
    public String toString() {
        return "TypeAndDefaultQualifiers(type=" + this.type + ", defaultQualifiers=" + this.defaultQualifiers + ", typeParameterForArgument=" + this.typeParameterForArgument + ", isFromStarProjection=" + this.isFromStarProjection + ")";
    }
}
