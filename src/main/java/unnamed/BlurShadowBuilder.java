/*
 * Fluent interface for configuring a blurred shadow: every setter returns the builder so calls
 * chain, and setBlurMask takes a BlurMaskFilter.Blur style.
 */
package unnamed;

import android.graphics.BlurMaskFilter;

public interface BlurShadowBuilder {
    public BlurShadowBuilder setMaskAlpha(int i);

    public BlurShadowBuilder setColor(int i);

    public BlurShadowBuilder setBlurMask(int i, int i2, int i3, int i4, int i5, byte b, BlurMaskFilter.Blur blur);

    public BlurShadowBuilder setRect(int i, int i2, int i3, int i4, int i5);

    public BlurShadowBuilder setStyle(int i);
}
