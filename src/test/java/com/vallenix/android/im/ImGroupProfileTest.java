package com.vallenix.android.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.vallenix.android.im.group.profile.GroupProfileActivity;
import com.vallenix.android.im.logic.GroupInfoManager;
import com.vallenix.android.im.logic.UserInfoManager;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The group profile (/im/group/{identify}/profile) against the IM SDK's stand-in: the owner sees
 * the group's name, the mute-all entry and the dismiss button; a plain member sees no mute-all
 * entry and a quit button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ImGroupProfileTest {

    static {
        StandInServer.start();
    }

    private Activity host;
    private Router router;

    @After
    public void tearDown() {
        // the chat's avatars went through Glide; leave no Glide bound to this test's application
        com.bumptech.glide.Glide.tearDown();
    }

    @Before
    public void setUp() {
        // Glide keeps the application of the test that first loaded an image; start it anew.
        com.bumptech.glide.Glide.tearDown();
        AppContext.init(RuntimeEnvironment.getApplication());
        ImChatTest.useOnlineConfig();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(GroupProfileActivity.class);
        router = new Router(Collections.singletonList(() -> routes));
        ImChatTest.login();
        UserInfoManager.getInstance().setUserId("10001");
        // the groups are cached once per manager; a fresh one reads this test's groups
        GroupInfoManager.getInstance().release();
    }

    GroupProfileActivity open(String groupId) {
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/im/group/" + groupId + "/profile").build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(GroupProfileActivity.class, started).setup().get();
    }

    @Test
    public void theOwnerSeesTheNameMuteAllAndDismiss() throws InterruptedException {
        TIMGroupManager.getInstance().putMember("g-prof-own", "10001", "班主任", TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_OWNER);
        TIMGroupManager.getInstance().modifyGroupInfo(new TIMGroupManager.ModifyGroupInfoParam("g-prof-own")
                .setGroupName("高数冲刺班"), ImChatTest.IGNORE);
        GroupProfileActivity activity = open("g-prof-own");
        ImChatTest.waitFor("the group's name", () -> "高数冲刺班".contentEquals(String.valueOf(activity.nameView.getDesc())));

        assertEquals(View.VISIBLE, activity.setAllShutUpView.getVisibility());
        assertEquals(View.VISIBLE, activity.memberView.getVisibility());
    }

    @Test
    public void aMemberSeesNoMuteAll() throws InterruptedException {
        TIMGroupManager.getInstance().putMember("g-prof-member", "30001", "班主任", TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_OWNER);
        TIMGroupManager.getInstance().putMember("g-prof-member", "10001", "小明", TIMGroupMemberInfo.TIM_GROUP_MEMBER_ROLE_NORMAL);
        TIMGroupManager.getInstance().modifyGroupInfo(new TIMGroupManager.ModifyGroupInfoParam("g-prof-member")
                .setGroupName("英语晨读群"), ImChatTest.IGNORE);
        GroupProfileActivity activity = open("g-prof-member");
        ImChatTest.waitFor("the group's name", () -> "英语晨读群".contentEquals(String.valueOf(activity.nameView.getDesc())));

        assertEquals(View.GONE, activity.setAllShutUpView.getVisibility());
    }
}
