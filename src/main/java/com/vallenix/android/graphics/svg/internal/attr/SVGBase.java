/*
 * Defines the object model that parsed SVG content is stored in. Element classes form one
 * inheritance chain, from SvgElement through StyledElement, Positioned, ConditionalAttrs and
 * ShapeBase to CircleNode, and each level adds fields that start null until set. The value types
 * alongside them (Length, FourLengths, Rect and the StyleValue subclasses) hold measurements and
 * paint values and give readable toString output.
 */
package com.vallenix.android.graphics.svg.internal.attr;

import java.util.List;
import java.util.Set;

import unnamed.SvgLogger;

/**
 * This class makes up the model against which we parse the source document.
 */
public class SVGBase {
    private static SvgLogger sharedLogger;
    private static boolean enabled = true;

    public interface Stylable {}

    /**
     * The base class for nodes in the SVG document tree.
     */
    public static class SvgElement {

        /**
         * The base returns an empty string and subclasses such as CircleNode override it;
         * StyledElement.toString prints this name, so a CircleNode prints "circle".
         */
        String tagName() {
            return "";
        }
    }

    abstract static class Positioned extends StyledElement {
        /**
         * Stays null until bounds are assigned, so code that reads it has to handle null.
         */
        Rect bounds = null;
    }

    /**
     * The base class for SVG shape elements that may have a style attribute.
     */
    public abstract static class StyledElement extends SvgElement {
        String styleClass = null;
        /**
         * Boxed Boolean, so null is a third state beside true and false.
         */
        Boolean visible = null;

        /** Fill paint style */
        public Style fill = null;

        /** Outline stroke paint */
        public Style stroke = null;

        List<String> fontFamilies = null;

        StyledElement() {}

        @Override
        public String toString() {
            return tagName();
        }
    }

    abstract static class ConditionalAttrs extends Positioned {
        Set<String> requiredFeatures = null;
        String lang = null;
        Set<String> requiredExtensions = null;
        Set<String> systemLanguage = null;
        Set<String> requiredFormats = null;
    }

    abstract static class ShapeBase extends ConditionalAttrs {}

    /**
     * Element type for <circle>.
     */
    public static class CircleNode extends ShapeBase {

        @Override
        String tagName() {
            return "circle";
        }

    }

    /**
     * A collection of enums representing units of measure.
     *
     */
    public enum Unit {
        px, em, ex, in, cm, mm, pt, pc, percent
    }

    public static class Length implements Cloneable {
        /**
         * Zero length in px, built through the one-argument constructor.
         */
        static final Length ZERO = new Length(0f);

        public final float value;
        final Unit unit;

        public Length(float value, Unit unit) {
            this.value = value;
            this.unit = unit;
        }

        /**
         * Convenience constructor for when the unit is {@link Unit#px}.
         */
        public Length(float value) {
            this.value = value;
            this.unit = Unit.px;
        }

        float getValue() {
            return value;
        }

        /**
         * The comparison is strict, so both 0f and -0f count as not negative.
         */
        boolean isNegative() {
            return (value < 0f);
        }

        public String toString() {
            // Appends the unit's enum name with no space: 12.5 with percent gives "12.5percent",
            // and ZERO gives "0.0px".
            return String.valueOf(value) + unit;
        }
    }

    public static class FourLengths {

        final Length x;
        final Length y;
        final Length width;
        final Length height;

        FourLengths(Length x, Length y, Length width, Length height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    static class Rect {

        float minX;
        float minY;
        float width;
        float height;

        @Override
        public String toString() {
            // Prints the four floats in brackets, so minX 0, minY 0, width 100 and height 50 give
            // "[0.0 0.0 100.0 50.0]".
            return "[" + minX + " " + minY + " " + width + " " + height + "]";
        }
    }

    enum GradientSpread {
        pad, reflect, repeat
    }

    public static abstract class StyleValue implements Cloneable {
    }

    public static class ColorValue extends StyleValue {
        static final ColorValue BLACK = new ColorValue(0xff000000);
        static final ColorValue TRANSPARENT = new ColorValue(0x00000000);
        public final int rgb;

        ColorValue(int rgb) {
            this.rgb = rgb;
        }

        @Override
        public String toString() {
            // Formats all 32 bits as eight lowercase hex digits, so BLACK prints "#ff000000" and
            // TRANSPARENT prints "#00000000".
            return String.format("#%08x", rgb);
        }
    }

    static class ValuePair extends StyleValue {
        final String name;
        final StyleValue value;

        ValuePair(String name, StyleValue value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String toString() {
            // Delegates to the nested value's toString, so a pair named fill holding BLACK prints
            // "fill #ff000000".
            return name + " " + value;
        }
    }

    static class InheritValue extends StyleValue {
        /**
         * Sole instance; with the private constructor, getInstance always returns this same
         * object, so it can be compared by identity.
         */
        private static final InheritValue INSTANCE = new InheritValue();

        private InheritValue() {
            // This class is a singleton
        }

        static InheritValue getInstance() {
            return INSTANCE;
        }
    }
}
