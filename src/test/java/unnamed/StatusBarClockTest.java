package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.vallenix.android.module.video.play.page.mp4.Mp4TopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The mp4 player's top bar shows the time of day in its status row when it comes into view, while
 * the bottom bar's play times stay durations (Mp4BottomBarTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class StatusBarClockTest {

    @Test
    public void theTopBarShowsTheClockTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Mp4TopBar bar = new Mp4TopBar(activity);
        activity.setContentView(bar);
        bar.setVisibility(View.GONE);
        long before = System.currentTimeMillis();
        bar.setVisibility(View.VISIBLE);
        long after = System.currentTimeMillis();

        String shown = bar.binding.time.getText().toString();
        assertTrue(shown, shown.equals(TimeUtils.pattern("HH:mm", before)) || shown.equals(TimeUtils.pattern("HH:mm", after)));
    }
}
