/*
 * Records an analytics event for an episode when signing in to a live course succeeds. The event
 * includes the width and height read from the size provider at that moment.
 */
package unnamed;

import com.vallenix.android.business.ke.data.Episode;

public class SignSuccessObserver implements Callback<Boolean> {

    public final Episode episode;
    public final SizeProvider sizeProvider;

    public SignSuccessObserver(Episode episode, SizeProvider sizeProvider) {
        this.episode = episode;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public void accept(Boolean isSignSuccess) {
        // Auto-unboxing means a null result throws NullPointerException, while false records
        // nothing.
        if (isSignSuccess) {
            EventBuilder.track(episode, "fb_course_live_click", "sign.selfdefined.success",
                    sizeProvider.getWidth(), sizeProvider.getHeight());
        }
    }
}
