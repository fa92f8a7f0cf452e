/*
 * Value that pairs a class identifier with an array nesting depth and renders it as that class
 * wrapped in nested kotlin/Array generics. Equality and hashing use both fields, and
 * component1/component2 expose them in declaration order.
 */
package unnamed;

public final class ArrayClassId {

    public final ClassIdentifier classId;
    public final int nestingLevel;

    public ArrayClassId(ClassIdentifier classId, int i) {
        // Only the class id is checked for null; the nesting level is not validated, so zero or
        // negative depths are accepted.
        RuntimeChecks.checkNotNullParameter(classId, "classId");
        this.classId = classId;
        this.nestingLevel = i;
    }

    public final int getArrayNestingLevel() {
        return this.nestingLevel;
    }

    public final ClassIdentifier getClassId() {
        return this.classId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int arrayNestingLevel = getArrayNestingLevel();
        // Example: with depth 2 and a class id printing as X, the two loops give
        // kotlin/Array<kotlin/Array<X>>; a depth of zero or less prints only the class id.
        for (int i = 0; i < arrayNestingLevel; i++) {
            sb.append("kotlin/Array<");
        }
        sb.append(getClassId());
        for (int i2 = 0; i2 < arrayNestingLevel; i2++) {
            sb.append(">");
        }
        String string = sb.toString();
        RuntimeChecks.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
        return string;
    }

    public final ClassIdentifier component1() {
        return this.classId;
    }

    public final int component2() {
        return this.nestingLevel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ArrayClassId)) {
                return false;
            }
            ArrayClassId arrayClassId = (ArrayClassId) obj;
            if (!RuntimeChecks.areEqual(this.classId, arrayClassId.classId)) {
                return false;
            }
            if (this.nestingLevel != arrayClassId.nestingLevel) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the class id hash with the depth using the 31 multiplier, which stays consistent
        // with equals comparing both fields.
        return (this.classId.hashCode() * 31) + this.nestingLevel;
    }
}
