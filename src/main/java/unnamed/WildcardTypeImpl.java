/*
 * Implements java.lang.reflect.WildcardType with at most one upper bound and one lower bound,
 * where null means the bound is absent. The STAR instance has both bounds null and stands for the
 * plain unbounded wildcard. Equality and hashing are defined only through the bound arrays, so an
 * instance matches any WildcardType with the same bounds.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

import kotlin.reflect.TypesJVMKt;

public final class WildcardTypeImpl implements WildcardType, Type {
    public static final Companion Companion = new Companion(null);

    public final Type upperBound;
    public final Type lowerBound;

    /**
     * With both bounds null, getUpperBounds returns [Object], getLowerBounds returns an empty
     * array, and the name is "?".
     */
    public static final WildcardTypeImpl STAR = new WildcardTypeImpl(null, null);

    public WildcardTypeImpl(Type upperBound, Type lowerBound) {
        super();
        this.upperBound = upperBound;
        this.lowerBound = lowerBound;
    }

    public static final WildcardTypeImpl getStarInstance() {
        return STAR;
    }

    @Override
    public boolean equals(Object other) {
        // Compares bound arrays against any WildcardType implementation, not only this class.
        return other instanceof WildcardType
                && Arrays.equals(getUpperBounds(), ((WildcardType) other).getUpperBounds())
                && Arrays.equals(getLowerBounds(), ((WildcardType) other).getLowerBounds());
    }

    @Override
    public Type[] getLowerBounds() {
        // A fresh array is returned each time, so callers cannot change the stored bounds through
        // it.
        return lowerBound == null ? new Type[0] : new Type[]{lowerBound};
    }

    @Override
    public String getTypeName() {
        // A lower bound takes priority and gives "? super …". Otherwise an upper bound that is not
        // Object under the Intrinsics.a check gives "? extends …", and in every other case the
        // name is "?".
        if (lowerBound != null) {
            return Intrinsics.m("? super ", TypesJVMKt.b(lowerBound));
        }
        if (upperBound != null && !Intrinsics.a(upperBound, Object.class)) {
            return Intrinsics.m("? extends ", TypesJVMKt.b(upperBound));
        }
        return "?";
    }

    @Override
    public Type[] getUpperBounds() {
        // A missing upper bound is reported as Object, so "? extends Object" and "?" have equal
        // bounds and are equal.
        return new Type[]{upperBound == null ? Object.class : upperBound};
    }

    @Override
    public int hashCode() {
        // Built from the same arrays that equals compares, so equal wildcards always get equal
        // hash codes.
        return Arrays.hashCode(getUpperBounds()) ^ Arrays.hashCode(getLowerBounds());
    }

    @Override
    public String toString() {
        return getTypeName();
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared STAR instance rather than creating a new one.
         */
        public final WildcardTypeImpl star() {
            return WildcardTypeImpl.getStarInstance();
        }
    }
}
