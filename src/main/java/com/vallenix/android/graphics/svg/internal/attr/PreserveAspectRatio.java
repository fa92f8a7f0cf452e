/*
 * Represents the SVG preserveAspectRatio setting as an immutable pair of an Alignment and a Scale,
 * with shared preset instances for common combinations. Either part may be null, as in DEFAULT
 * (both null) and NONE (no scale), and equals, hashCode and toString all accept nulls.
 * alignmentsByName maps each attribute keyword to its Alignment value and is filled once in the
 * static block.
 */
package com.vallenix.android.graphics.svg.internal.attr;

import java.util.HashMap;
import java.util.Map;

/**
 * Proxy for the preserveAspect attribute of the 'svg' element.
 */
public class PreserveAspectRatio {
    public static final PreserveAspectRatio DEFAULT = new PreserveAspectRatio(null, null);
    public static final PreserveAspectRatio NONE = new PreserveAspectRatio(Alignment.none, null);
    public static final PreserveAspectRatio X_MID_Y_MID_MEET = new PreserveAspectRatio(Alignment.xMidYMid, Scale.meet);
    public static final PreserveAspectRatio X_MIN_Y_MIN_MEET = new PreserveAspectRatio(Alignment.xMinYMin, Scale.meet);
    public static final PreserveAspectRatio X_MAX_Y_MAX_MEET = new PreserveAspectRatio(Alignment.xMaxYMax, Scale.meet);
    public static final PreserveAspectRatio X_MID_Y_MIN_MEET = new PreserveAspectRatio(Alignment.xMidYMin, Scale.meet);
    public static final PreserveAspectRatio X_MID_Y_MAX_MEET = new PreserveAspectRatio(Alignment.xMidYMax, Scale.meet);
    public static final PreserveAspectRatio X_MID_Y_MID_SLICE = new PreserveAspectRatio(Alignment.xMidYMid, Scale.slice);
    public static final PreserveAspectRatio X_MIN_Y_MIN_SLICE = new PreserveAspectRatio(Alignment.xMinYMin, Scale.slice);

    public enum Alignment {
        none, xMinYMin, xMidYMin, xMaxYMin, xMinYMid, xMidYMid, xMaxYMid, xMinYMax, xMidYMax, xMaxYMax;
    }

    public enum Scale {
        meet, slice;
    }

    private final Alignment alignment;

    private final Scale scale;

    /**
     * Package-private, so instances other than the presets can only be created within this
     * package.
     */
    PreserveAspectRatio(Alignment alignment, Scale scale) {
        this.alignment = alignment;
        this.scale = scale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        PreserveAspectRatio rhs = (PreserveAspectRatio) o;
        // Enum constants are singletons, so == compares both parts correctly, including null
        // against null.
        return ((alignment == rhs.alignment) && (scale == rhs.scale));
    }

    @Override
    public int hashCode() {
        // Null parts contribute 0, so DEFAULT hashes to 0 and NONE to 31 times the hash of
        // Alignment.none.
        int result = (alignment == null) ? 0 : alignment.hashCode();
        return 31 * result + ((scale == null) ? 0 : scale.hashCode());
    }

    @Override
    public String toString() {
        // Nulls print as text, so DEFAULT gives "null null" and X_MID_Y_MID_MEET gives "xMidYMid
        // meet".
        return alignment + " " + scale;
    }

    /**
     * Capacity 10 rounds up to a 16-slot table whose 0.75 load-factor threshold is 12, so the ten
     * entries fit without a resize.
     */
    private static final Map<String, Alignment> alignmentsByName = new HashMap<String, Alignment>(10);

    static {
        alignmentsByName.put("none", Alignment.none);
        alignmentsByName.put("xMinYMin", Alignment.xMinYMin);
        alignmentsByName.put("xMidYMin", Alignment.xMidYMin);
        alignmentsByName.put("xMaxYMin", Alignment.xMaxYMin);
        alignmentsByName.put("xMinYMid", Alignment.xMinYMid);
        alignmentsByName.put("xMidYMid", Alignment.xMidYMid);
        alignmentsByName.put("xMaxYMid", Alignment.xMaxYMid);
        alignmentsByName.put("xMinYMax", Alignment.xMinYMax);
        alignmentsByName.put("xMidYMax", Alignment.xMidYMax);
        alignmentsByName.put("xMaxYMax", Alignment.xMaxYMax);
    }

}
