package com.vallenix.android.moment;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.moment.post.homepage.UserHomeActivity;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.Router;

/**
 * A user's home (/moment/home/{userId}), opened through the app's router by the route its class
 * declares, against the stand-in server: the user, their counts and question entry, their posts,
 * and following them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MomentUserHomeTest {

    static {
        StandInServer.start();
    }

    static boolean shows(Activity activity, String... texts) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return AppLauncher.visibleTexts(activity).containsAll(Arrays.asList(texts));
    }

    static UserHomeActivity open(int viewerId) {
        AppContext.init(RuntimeEnvironment.getApplication());
        User viewer = new User();
        viewer.setId(viewerId);
        AccountManager.getInstance().saveUser("13800000000", viewer);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router router = new Router(Collections.singletonList(() -> AppLauncher.routesOf(UserHomeActivity.class)));
        assertTrue(router.open(host, "/moment/home/30041"));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(UserHomeActivity.class, started).setup().get();
    }

    @Test
    public void userHomeShowsTheUserAndTheirPostsAndFollowsThem() throws Exception {
        UserHomeActivity activity = open(10001);

        String[] page = {"申论老周", "IP属地：北京", "56", "12", "申论讲师", "￥9.5 提问", "动态",
                "申论大作文先立意再分论点", "今天的归纳概括题答案已更新"};
        await(() -> shows(activity, page));
        assertTrue(AppLauncher.visibleTexts(activity).toString(), shows(activity, page));
        assertTrue(StandInServer.instance.getRequests().contains("GET api.example/moment/android/user/main_page?userId=30041"));
        // New fans show as a mark beside the count; posting is only on one's own page.
        assertEquals(View.VISIBLE, activity.binding.fanNotify.getVisibility());
        assertEquals(View.GONE, activity.binding.create.getVisibility());

        // The user follows the viewer, so following them makes it mutual.
        activity.findViewById(R.id.follow_button).performClick();
        await(() -> shows(activity, "互相关注"));
        assertTrue(AppLauncher.visibleTexts(activity).toString(), shows(activity, "互相关注"));
        assertTrue(StandInServer.instance.getRequests().toString(), StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("POST api.example/moment/android/user/follow") && r.contains("30041")));
    }

    @Test
    public void ownHomeOffersPostingInTheJoinedCommunityAndNoFollowButton() throws Exception {
        UserHomeActivity activity = open(30041);

        // The page names no community, so the user's own page asks for the communities one posts in.
        await(() -> activity.binding.create.getVisibility() == View.VISIBLE && shows(activity, "申论老周"));
        assertEquals(View.VISIBLE, activity.binding.create.getVisibility());
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("GET api.example/moment/android/community/list")));
        assertEquals(View.GONE, activity.binding.followButton.getVisibility());
        // One does not ask oneself a question.
        activity.binding.questionPrice.performClick();
        assertEquals("不可以向自己提问哦～", AppLauncher.toastText());
    }
}
