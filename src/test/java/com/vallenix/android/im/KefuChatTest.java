/*
 * Robolectric tests of the customer-service chat screen, started through a Router that knows only
 * ChatActivity's routes. setUp prepares each test: it initialises AppContext and AppRuntime,
 * applies ImChatTest's online config, saves a signed-in user and resets ImSettings. openAndAgree
 * then opens the screen from a plain host activity and accepts its notice dialog. Sending and
 * keeping messages happen off the main thread, so the tests poll with ImChatTest.waitFor instead
 * of asserting at once. The texts, menuItem and shows helpers read the result from two places: the
 * presenter's message list and the laid-out rows of the message list.
 */
package com.vallenix.android.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.kefu.R;
import com.vallenix.android.kefu.chat.ChatActivity;
import com.vallenix.android.kefu.chat.MessageAdapter;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.AppRuntime;
import unnamed.ImSettings;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The customer-service chat (/kefu/chat): after its notice, the category menu from the server
 * shows as a chat message; nothing is sent before a category is chosen; choosing a leaf starts the
 * session with its service account, and a typed message is sent to it and shows in the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class KefuChatTest {

    static {
        // Runs once, when the class is loaded, so the server is up before the first setUp and
        // stays up for every test.
        StandInServer.start();
    }

    /**
     * Plain activity that the router opens from; the started ChatActivity intent is taken back
     * from its shadow.
     */
    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        AppRuntime.getInstance().init(RuntimeEnvironment.getApplication());
        ImChatTest.useOnlineConfig();
        // setup() drives the host to resumed, so it can start activities.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(ChatActivity.class);
        router = new Router(Collections.singletonList(() -> routes));
        User user = new User();
        // aVisitorWhoCannotSignIn replaces this with a User whose id is never set, and that makes
        // the sign-in fail.
        user.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", user);
        // Reset here because aStoredOnlineSession writes an account and the online flag into
        // ImSettings before it opens the chat.
        ImSettings.reset();
    }

    /**
     * Collects the bodies of TXT messages only, in the presenter's order. Other message types,
     * such as the menu, are skipped, and the result is empty when there are no messages.
     */
    static List<String> texts(ChatActivity activity) {
        List<String> texts = new ArrayList<>();
        for (Message message : activity.chatPresenter.getMessages()) {
            if (message.getType() == Message.Type.TXT) {
                texts.add(((EMTextMessageBody) message.body()).getMessage());
            }
        }
        return texts;
    }

    /**
     * Searches only the rows the RecyclerView has laid out, and expects every child of a holder's
     * menu to be a TextView. It returns null until the menu row is bound, which is why callers
     * poll it.
     */
    static TextView menuItem(ChatActivity activity, String name) {
        for (int i = 0; i < activity.messageRecyclerView.getChildCount(); i++) {
            MessageAdapter.ViewHolder holder = (MessageAdapter.ViewHolder)
                    activity.messageRecyclerView.getChildViewHolder(activity.messageRecyclerView.getChildAt(i));
            for (int j = 0; j < holder.menu.getChildCount(); j++) {
                TextView item = (TextView) holder.menu.getChildAt(j);
                if (name.contentEquals(item.getText())) {
                    return item;
                }
            }
        }
        return null;
    }

    /** Opens /kefu/chat through the router and agrees to its notice. */
    ChatActivity openAndAgree() {
        // open returns true only if the router resolved /kefu/chat to an activity and started it.
        assertTrue(router.open(host, new RouteRequest.RouteBuilder().url("/kefu/chat").build()));
        // getNextStartedActivity takes the intent out of the queue, so a later call sees only
        // newer starts.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
        // The notice dialog exists only after setup(), so the activity must be built before its
        // positive button can be clicked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return activity;
    }

    @Test
    public void aVisitorChoosesACategoryAndHisMessageIsSent() throws InterruptedException {
        ChatActivity activity = openAndAgree();
        ImChatTest.waitFor("the category menu", () -> menuItem(activity, "课程咨询") != null);

        // before a category is chosen, typed text is not sent
        EditText input = activity.findViewById(R.id.kefu_input_text);
        View send = activity.findViewById(R.id.kefu_input_send);
        input.setText("在吗");
        send.performClick();
        // The visitor is told to pick a category first, and the typed 在吗 never reaches the
        // presenter.
        assertEquals("请选择咨询类别", AppLauncher.toastText());
        assertFalse(texts(activity).contains("在吗"));

        // Clicking a leaf sends its name as the first message and opens the session with that
        // category's account.
        menuItem(activity, "课程咨询").performClick();
        ImChatTest.waitFor("the session with the course service",
                () -> texts(activity).contains("课程咨询") && activity.chatPresenter.conversation != null);
        // The chosen category's account is stored in ImSettings.
        assertEquals("kefu-course", ImSettings.getImAccount());
        // each message is sent on its own thread: the category's must be kept before the next is sent
        ImChatTest.waitFor("the category message kept",
                () -> !ChatClient.getInstance().chatManager().getConversation("kefu-course").getAllMessages().isEmpty());

        input.setText("怎么退课？");
        send.performClick();
        ImChatTest.waitFor("the message in the list", () -> shows(activity, "怎么退课？"));
        // the list shows it at once; its own thread keeps it
        ImChatTest.waitFor("the message kept",
                () -> ChatClient.getInstance().chatManager().getConversation("kefu-course").getAllMessages().size() == 2);
        List<String> kept = new ArrayList<>();
        for (Message message : ChatClient.getInstance().chatManager().getConversation("kefu-course").getAllMessages()) {
            kept.add(((EMTextMessageBody) message.body()).getMessage());
        }
        // The order proves the category message was kept before the question.
        assertEquals(Arrays.asList("课程咨询", "怎么退课？"), kept);
    }

    @Test
    public void aStoredOnlineSessionResumesWithoutMenuOrGreeting() throws InterruptedException {
        // A stored account marked online makes the chat resume that session instead of showing the
        // menu.
        ImSettings.setImAccount("kefu-order");
        ImSettings.setOnline(true);
        ChatActivity activity = openAndAgree();
        ImChatTest.waitFor("the resumed session", () -> activity.chatPresenter.conversation != null
                && "重新咨询".contentEquals(activity.titleBar.getRightTextView().getText()));

        assertEquals("kefu-order", activity.imAccount);
        // No text messages at all: neither the category menu flow nor a greeting ran.
        assertTrue(texts(activity).isEmpty());
        assertEquals("重新咨询", activity.titleBar.getRightTextView().getText().toString());
    }

    @Test
    public void aVisitorWhoCannotSignInIsToldAndTheChatCloses() throws InterruptedException {
        // Overwrites the setUp user with one that has no id.
        AccountManager.getInstance().saveUser("13800000000", new User());
        ChatActivity activity = openAndAgree();
        ImChatTest.waitFor("the error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("客服连接失败", shadowOf(error).getTitle().toString());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work that the click posted to the main looper, so the activity's finish happens
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Sign-in failed before anything could be listed.
        assertTrue(activity.chatPresenter.getMessages().isEmpty());
    }

    @Test
    public void aChoiceThatTheMenuNoLongerHasChangesNothing() throws InterruptedException {
        ChatActivity activity = openAndAgree();
        ImChatTest.waitFor("the category menu", () -> menuItem(activity, "课程咨询") != null);
        // Message count once the menu shows, to compare after the unknown choice.
        int shown = activity.chatPresenter.getMessages().size();

        // 13 is no node of the configured menu (11 and 12 are its categories)
        activity.imServicePresenter.onMenuClick("13", "投诉建议");
        assertEquals(shown, activity.chatPresenter.getMessages().size());
        assertFalse(activity.isFinishing());
    }

    /**
     * Every laid-out row must contain a kefu_message_content view, because content is used without
     * a null check.
     */
    static boolean shows(ChatActivity activity, String text) {
        for (int i = 0; i < activity.messageRecyclerView.getChildCount(); i++) {
            TextView content = activity.messageRecyclerView.getChildAt(i).findViewById(R.id.kefu_message_content);
            if (text.contentEquals(content.getText())) {
                return true;
            }
        }
        return false;
    }
}
