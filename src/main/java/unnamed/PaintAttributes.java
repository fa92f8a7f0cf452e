/*
 * Carries optional SVG-style paint settings and applies them to an Android Paint for either a fill
 * pass or a stroke pass. Every attribute is nullable. A null attribute leaves the paint as it is,
 * except that the typeface and style are always set and a stroke pass always sets the path effect.
 * Builder collects values through chained setters or copyFrom, and build passes them all to the
 * constructor in one step. applyToPaint returns false, changing nothing, when a fill is asked for
 * without a fill color.
 */
package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.vallenix.android.graphics.svg.internal.attr.Style;

public class PaintAttributes {
    /**
     * The setters return the builder for chaining. typeface has no setter and only arrives through
     * copyFrom.
     */
    public static class Builder {
        public Float dashOffset;
        public Float fontSize;
        public Float fillOpacity;
        public Integer fillColor;
        public Float strokeOpacity;
        public Integer strokeColor;
        public Float[] dashArray;
        public Float strokeWidth;
        public Float opacity;
        public Typeface typeface;
        public Style.TextAnchor textAnchor;
        public Integer fallbackColor;

        /**
         * Each call creates a new instance from the current field values, so the builder can be
         * changed and built again.
         */
        public PaintAttributes build() {
            return new PaintAttributes(fillColor, fillOpacity, strokeColor, strokeOpacity, strokeWidth, dashArray, dashOffset, opacity, fallbackColor, fontSize, typeface, textAnchor);
        }

        public Builder setFallbackColor(Integer fallbackColor) {
            this.fallbackColor = fallbackColor;
            return this;
        }

        public Builder setFillColor(Integer fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        public Builder setFillOpacity(Float fillOpacity) {
            this.fillOpacity = fillOpacity;
            return this;
        }

        public Builder setFontSize(Float fontSize) {
            this.fontSize = fontSize;
            return this;
        }

        public Builder setOpacity(Float opacity) {
            this.opacity = opacity;
            return this;
        }

        public Builder setStrokeColor(Integer strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setDashArray(Float[] dashArray) {
            this.dashArray = dashArray;
            return this;
        }

        public Builder setDashOffset(Float dashOffset) {
            this.dashOffset = dashOffset;
            return this;
        }

        public Builder setStrokeOpacity(Float strokeOpacity) {
            this.strokeOpacity = strokeOpacity;
            return this;
        }

        public Builder setStrokeWidth(Float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        /**
         * A null argument leaves the builder unchanged. Otherwise every field is overwritten,
         * nulls included, and dashArray refers to the same array as attrs.
         */
        public Builder copyFrom(PaintAttributes attrs) {
            if (attrs != null) {
                this.fillColor = attrs.fillColor;
                this.fillOpacity = attrs.fillOpacity;
                this.strokeColor = attrs.strokeColor;
                this.strokeOpacity = attrs.strokeOpacity;
                this.strokeWidth = attrs.strokeWidth;
                this.dashArray = attrs.dashArray;
                this.dashOffset = attrs.dashOffset;
                this.opacity = attrs.opacity;
                this.fallbackColor = attrs.fallbackColor;
                this.fontSize = attrs.fontSize;
                this.typeface = attrs.typeface;
                this.textAnchor = attrs.textAnchor;
            }
            return this;
        }

        public Builder setTextAnchor(Style.TextAnchor textAnchor) {
            this.textAnchor = textAnchor;
            return this;
        }
    }

    public final Float opacity;
    public final Float[] dashArray;
    public final Integer strokeColor;
    public final Integer fillColor;
    public final Float dashOffset;
    public final Style.TextAnchor textAnchor;
    public final Float fontSize;
    public final Float strokeOpacity;
    public final Float fillOpacity;
    public final Float strokeWidth;
    public final Typeface typeface;
    public final Integer fallbackColor;

    /**
     * dashArray is stored as the same array reference that was passed in.
     */
    public PaintAttributes(Integer fillColor, Float fillOpacity, Integer strokeColor, Float strokeOpacity, Float strokeWidth, Float[] dashArray, Float dashOffset, Float opacity, Integer fallbackColor, Float fontSize, Typeface typeface, Style.TextAnchor textAnchor) {
        this.fillColor = fillColor;
        this.fillOpacity = fillOpacity;
        this.strokeColor = strokeColor;
        this.strokeOpacity = strokeOpacity;
        this.strokeWidth = strokeWidth;
        this.dashArray = dashArray;
        this.dashOffset = dashOffset;
        this.opacity = opacity;
        this.fallbackColor = fallbackColor;
        this.fontSize = fontSize;
        this.typeface = typeface;
        this.textAnchor = textAnchor;
    }


    public boolean applyToPaint(Paint paint, boolean isFill) {
        // This check runs before any change to the paint, so a failed fill leaves the paint
        // untouched.
        if (isFill && fillColor == null) {
            return false;
        }

        if (strokeWidth != null) {
            paint.setStrokeWidth(strokeWidth);
        }

        if (fontSize != null) {
            paint.setTextSize(fontSize);
        }

        if (textAnchor != null) {
            // Any other anchor value keeps the paint's current alignment.
            switch (textAnchor) {
                case Middle:
                    paint.setTextAlign(Paint.Align.CENTER);
                    break;
                case Start:
                    paint.setTextAlign(Paint.Align.LEFT);
                    break;
                case End:
                    paint.setTextAlign(Paint.Align.RIGHT);
                    break;
                default:
            }
        }

        // A null typeface resets the paint to Typeface.DEFAULT instead of keeping its previous
        // typeface.
        if (typeface == null) {
            paint.setTypeface(Typeface.DEFAULT);
        } else {
            paint.setTypeface(typeface);
        }

        // Opacity is scaled to 0..255 and clamped: 0.5 gives 127, 1.4 gives 255 and -0.2 gives 0.
        // Without opacity the value stays 255, but it is applied only when some opacity is set.
        int alpha = opacity != null ? (int) Math.min(255, Math.max(0, opacity * 255)) : 255;

        if (isFill) {
            if (fillColor == null) {
                return false;
            }
            // Alpha is set after setColor because setColor replaces the alpha with the color's own
            // alpha channel.
            paint.setColor(fillColor);

            // fillOpacity replaces opacity rather than multiplying it: opacity 0.5 with
            // fillOpacity 0.8 gives alpha 204. With neither set, the color's own alpha remains.
            if (fillOpacity != null) {
                alpha = (int) Math.min(255, Math.max(0, fillOpacity * 255));
                paint.setAlpha(alpha);
            } else if (opacity != null) {
                paint.setAlpha(alpha);
            }

            paint.setStyle(Paint.Style.FILL);
        } else {
            // With neither strokeColor nor fallbackColor set, the paint keeps its previous color.
            if (strokeColor != null) {
                paint.setColor(strokeColor);
            } else if (fallbackColor != null) {
                paint.setColor(fallbackColor);
            }

            if (strokeOpacity != null) {
                alpha = (int) Math.min(255, Math.max(0, strokeOpacity * 255));
                paint.setAlpha(alpha);
            } else if (opacity != null) {
                paint.setAlpha(alpha);
            }

            if (dashArray == null) {
                paint.setPathEffect(null);
            } else {
                int n = dashArray.length;
                // an odd-length dash list is repeated to get an even count
                int m = (n % 2 == 0) ? n : n * 2;
                float[] intervals = new float[m];

                float sum = 0;

                // Example: dashArray [4, 2, 1] fills intervals with [4, 2, 1, 4, 2, 1], whose sum
                // is 14. An empty array gives m 0, so the loop never evaluates i % n.
                for (int i = 0; i < m; i++) {
                    intervals[i] = dashArray[i % n];
                    sum += intervals[i];
                }

                // A zero total, from an empty or all-zero list, clears the path effect instead of
                // creating a DashPathEffect.
                if (sum == 0) {
                    paint.setPathEffect(null);
                } else {
                    float phase = (dashOffset != null) ? dashOffset : 0;

                    // Negative offsets wrap into the range 0..sum: with sum 14, -3 % 14 is -3 in
                    // Java, and adding 14 gives 11. Positive offsets pass through unchanged.
                    if (phase < 0) {
                        phase %= sum;
                        phase += sum;
                    }

                    DashPathEffect dash = new DashPathEffect(intervals, phase);
                    paint.setPathEffect(dash);
                }
            }


            paint.setStyle(Paint.Style.STROKE);
        }

        return true;
    }
}
