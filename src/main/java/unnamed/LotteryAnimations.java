package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * The lottery entry's animation, on the small view and on the join dialog: the background plays
 * the lottery animation once, and the action text fades in over it.
 */
public final class LotteryAnimations {

    private LotteryAnimations() {
    }

    public static void play(Context context, SVGAImageView background, TextView actionText) {
        actionText.setAlpha(0f);
        actionText.animate().alpha(1f).setDuration(300).start();
        new SVGAParser(context).decodeFromAssets("video_lottery_anim.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                background.setImageDrawable(new SvgaDrawable(videoItem));
                background.setLoops(1);
                background.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }
}
