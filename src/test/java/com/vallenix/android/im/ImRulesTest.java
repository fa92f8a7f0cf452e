/*
 * Checks three model rules with no server involved: Message.needDisplayTime against the previous
 * message's timestamp, the summary of an InvalidMessage before and after it is revoked, and the
 * natural order of GroupMemberProfile together with each profile's first character. setUp signs
 * 10001 in to TIMManager, which makes 10001 the sender counted as the user's own. message builds a
 * TIMMessage wrapped in an InvalidMessage, and member registers a group member and reads it back
 * through TIMGroupManager.
 */
package com.vallenix.android.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.vallenix.android.im.data.message.InvalidMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.group.memberlist.GroupMemberProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AppContext;

/**
 * The rules that chat rows and member lists rest on: when a message shows its time, what a revoked
 * message says, and the order of a group's members.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ImRulesTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Every test signs in as 10001; the revoke test relies on this to tell its own message
        // (sender 10001) from the other one (sender 20002). The callbacks are left empty because
        // nothing waits on them.
        TIMManager.getInstance().login("10001", "sig", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Only sender, timestamp and tips are set; a null tips stands for a message with no text of
     * its own, whose summary falls back to the fixed unsupported-message text checked below.
     */
    static Message message(String sender, long timestamp, String tips) {
        TIMMessage timMessage = new TIMMessage();
        timMessage.setSender(sender);
        timMessage.setTimestamp(timestamp);
        return new InvalidMessage(timMessage, tips, Message.TYPE_INVALID);
    }

    @Test
    public void timeShowsForTheFirstMessageAndAfterMoreThanFiveMinutes() {
        // With no previous timestamp set, the first message always shows its time.
        Message first = message("20002", 1000, null);
        assertTrue(first.needDisplayTime());

        // 1300 - 1000 = 300, exactly five minutes in seconds, so the time stays hidden; the check
        // is strictly greater than five minutes.
        Message sameMinutes = message("20002", 1300, null);
        sameMinutes.setLastMessageTimestamp(1000);
        assertFalse(sameMinutes.needDisplayTime());

        // 1301 - 1000 = 301, one second past five minutes, so the time shows again.
        Message later = message("20002", 1301, null);
        later.setLastMessageTimestamp(1000);
        assertTrue(later.needDisplayTime());
    }

    @Test
    public void revokedMessageSaysWhoTookItBackAndComesBeforeItsTips() {
        Message own = message("10001", 1000, "对方发来一条新消息");
        Message other = message("20002", 1000, "对方发来一条新消息");
        // Before a revoke the revoke summary is empty and the summary is just the tips text.
        assertEquals("", own.getRevokeSummary());
        assertEquals("对方发来一条新消息", own.getSummary().toString());

        // Once revoked, the summary replaces the tips, and its wording depends on whether the
        // sender is the signed-in 10001 or someone else.
        own.setRevoked(true);
        other.setRevoked(true);
        assertEquals("你撤回了一条消息", own.getSummary().toString());
        assertEquals("对方撤回了一条消息", other.getSummary().toString());

        Message plain = message("20002", 1000, null);
        assertEquals("[当前版本不支持此消息]", plain.getSummary().toString());
    }

    static GroupMemberProfile member(String user, String nameCard, int role) {
        // The member is put in the "rules" group and then read back, so the profile wraps a
        // TIMGroupMemberInfo built by the member manager. The helper needs onSuccess to have run
        // before it returns, otherwise found.get(0) throws.
        TIMGroupManager.getInstance().putMember("rules", user, nameCard, role);
        List<TIMGroupMemberInfo> found = new ArrayList<>();
        TIMGroupManager.getInstance().getGroupMembersInfo("rules", Collections.singletonList(user),
                new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMGroupMemberInfo> members) {
                        found.addAll(members);
                    }
                });
        return new GroupMemberProfile(found.get(0));
    }

    @Test
    public void ownersAndAdminsComeFirstThenNamesByPinyinThenTheRest() {
        // One member has role 300 and the rest have 200; the names mix Chinese, Latin and a
        // leading digit in order to exercise each sort branch.
        List<GroupMemberProfile> profiles = new ArrayList<>(Arrays.asList(
                member("20001", "张三", 200),
                member("20005", "123", 200),
                member("20003", "Amy", 200),
                member("20002", "李老师", 300),
                member("20004", "王五", 200)));
        Collections.sort(profiles);

        List<String> names = new ArrayList<>();
        for (GroupMemberProfile profile : profiles) {
            names.add(profile.getName());
        }
        // Trace: the role-300 member comes first; the role-200 members follow by letter, Amy (A),
        // 王五 (W) and 张三 (Z); 123 starts with a digit and goes last. The first characters show the
        // same split: '@' for the top member, a pinyin letter for named ones and '#' for the rest.
        assertEquals(Arrays.asList("李老师", "Amy", "王五", "张三", "123"), names);
        assertEquals('@', profiles.get(0).getFirstChar());
        assertEquals('W', profiles.get(2).getFirstChar());
        assertEquals('#', profiles.get(4).getFirstChar());
    }
}
