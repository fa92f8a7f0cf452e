package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

/**
 * The transformation the loading animations are drawn with (each frame and the GIF's first
 * frame): Glide's CenterInside, so the animation fits inside its view and is never scaled up.
 */
public class AnimationListener extends CenterInside {
}
