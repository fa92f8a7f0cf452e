/*
 * Receives the result of parsing the cart animation. On success it shows the animation in the
 * player's fullscreen animation view, plays it once, and makes the cart icon visible again when it
 * finishes. On a parse error it shows the icon straight away.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.vallenix.android.module.video.databinding.VideoPlayerViewBinding;
import com.vallenix.android.module.video.refact.webrtc.live.LivePlayerView;

/**
 * The fullscreen shopping cart's animation, once decoded: it plays once over the hidden cart icon,
 * and the icon comes back when it ends or when the animation cannot be decoded.
 */
public class CartAnimCallback implements SVGAParser.ParseCompletion {
    public final LivePlayerView view;

    public CartAnimCallback(LivePlayerView view) {
        this.view = view;
    }

    @Override
    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
        VideoPlayerViewBinding binding = LivePlayerView.getBinding(view);
        SVGAImageView anime = binding.shoppingCartFullscreenCartAnime;
        anime.setImageDrawable(new SvgaDrawable(videoItem));
        // With a single loop, onFinished fires after one play and restores the icon.
        anime.setLoops(1);
        anime.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // Brings back the cart icon that stayed hidden while the animation played.
                binding.shoppingCartFullscreenCart.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        anime.startAnimation();
    }

    @Override
    public void onError() {
        // No animation will play, so the icon is restored at once.
        LivePlayerView.getBinding(view).shoppingCartFullscreenCart.setVisibility(View.VISIBLE);
    }
}
