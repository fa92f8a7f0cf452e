package com.vallenix.android.im;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tencent.imsdk.TIMManager;
import com.vallenix.android.im.group.profile.EditActivity;
import com.vallenix.android.im.group.profile.GroupProfileActivity;
import com.vallenix.android.im.logic.GroupInfoManager;
import com.vallenix.android.im.relation.FriendGroupListActivity;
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
 * The group profile (/im/group/{identify}/profile) against the IM SDK's stand-in, opened while the
 * IM is not signed in (as from the app's start): the page signs in, and the groups that the IM
 * hands over at sign-in (im-sign-in.json) show with the user's role in each: the owner sees the
 * group's name and the mute-all entry; a plain member sees no mute-all entry; a group
 * that the member quits or the owner dismisses leaves the user's chats, and its profile then closes.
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
        // The app's user is signed in, the IM not yet: the page signs in itself.
        TIMManager.getInstance().logout(null);
    }

    GroupProfileActivity open(String groupId) {
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/im/group/" + groupId + "/profile").build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(GroupProfileActivity.class, started).setup().get();
    }

    @Test
    public void theOwnerSeesTheNameAndMuteAll() {
        GroupProfileActivity activity = open("71001");
        await(() -> "高二数学答疑群".contentEquals(String.valueOf(activity.nameView.getDesc())));

        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.setAllShutUpView.getVisibility());
        assertEquals(View.VISIBLE, activity.memberView.getVisibility());
    }

    @Test
    public void aGroupLeftOrDismissedIsGoneFromTheChats() throws InterruptedException {
        for (String[] group : new String[][]{{"71004", "退出群", "已退出群"}, {"71003", "解散群", "已解散群"}}) {
            GroupProfileActivity activity = open(group[0]);
            await(() -> group[1].contentEquals(activity.quitGroupBtn.getText()));
            activity.quitGroupBtn.performClick();
            assertTrue(AppLauncher.clickInDialog("退出"));
            await(activity::isFinishing);
            assertEquals(group[2], AppLauncher.toastText());
        }
        // the chats list the user's other group, not those two
        FriendGroupListActivity chats = Robolectric.buildActivity(FriendGroupListActivity.class).setup().get();
        await(() -> ImGroupAndSearchTest.rowOf(chats, "71001") >= 0);
        assertEquals(-1, ImGroupAndSearchTest.rowOf(chats, "71003"));
        assertEquals(-1, ImGroupAndSearchTest.rowOf(chats, "71004"));
        // the IM told the app's group cache, so their profiles now close as a group the user isn't in
        for (String groupId : new String[]{"71004", "71003"}) {
            await(() -> !GroupInfoManager.getInstance().isInGroup(groupId));
            GroupProfileActivity activity = open(groupId);
            await(activity::isFinishing);
            assertEquals("非法操作", AppLauncher.toastText());
        }
    }

    @Test
    public void aRenamedGroupIsEditedAgainFromItsNewName() {
        GroupProfileActivity activity = open("71001");
        await(() -> "高二数学答疑群".contentEquals(String.valueOf(activity.nameView.getDesc())));
        activity.nameView.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        // the editor hands back the name that it gave the group
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("result", "高二数学答疑二群"));
        assertEquals("高二数学答疑二群", String.valueOf(activity.nameView.getDesc()));

        activity.nameView.performClick();
        EditActivity editor = Robolectric.buildActivity(EditActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("高二数学答疑二群", ((EditText) editor.findViewById(R.id.editContent)).getText().toString());
    }

    @Test
    public void aMemberSeesNoMuteAll() {
        GroupProfileActivity activity = open("71002");
        await(() -> "英语晨读群".contentEquals(String.valueOf(activity.nameView.getDesc())));

        assertFalse(activity.isFinishing());
        assertEquals(View.GONE, activity.setAllShutUpView.getVisibility());
    }
}
