/*
 * Opens chat screens and links through a Router using path-based route requests. Every chat entry
 * point funnels into openChatWithType, which first logs in to the IM service and routes to
 * /im/chat/<peer> only once login succeeds; on failure it shows a toast instead. Links starting
 * with http go to the in-app browser route, while anything else is handed to the router's own URL
 * handling.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.im.R;
import com.vallenix.android.im.data.conversation.Conversation;
import com.tencent.imsdk.TIMCallBack;

public class ChatNavigator
{
    // 打开外部链接
    public static void openUrl(final Context context, final String url) {
        // A null context or an empty url silently does nothing.
        if (context != null && !StringUtils2.isEmpty(url)) {
            // The prefix test also matches https, since it checks only the first four characters.
            if (url.startsWith("http")) {
                final Router router = Router.getInstance();
                final RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                builder.setPath("/browser");
                builder.addParam("url", url);
                router.open(context, builder.build());
            }
            else {
                Router.getInstance().openUrl(context, url);
            }
        }
    }
    
    public static void openC2cChat(final Context context, final String s) {
        openChatWithType(context, s, 2);
    }
    
    public static void openConversation(final Context context, final Conversation conversation) {
        if (conversation.isGroup()) {
            openGroupChat(context, conversation.getPeer());
        }
        else {
            openC2cChat(context, conversation.getPeer());
        }
    }
    
    public static void openChatWithType(final Context context, final String peer, final int type) {
        ImLoginManager.getInstance().login(new TIMCallBack() {
            @Override
            public void onError(final int n, final String s) {
                ToastUtils.show(context.getString(R.string.login_error));
            }

            @Override
            public void onSuccess() {
                final RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                builder.setPath(String.format("/im/chat/%s", peer));
                // The type comes from the callers: openGroupChat passes 1 and openC2cChat passes
                // 2.
                builder.addParam("type", type);
                builder.addParam("fromConversationList", Boolean.TRUE);
                final RouteRequest request = builder.build();
                Router.getInstance().open(context, request);
            }
        });
    }
    
    public static void openGroupChat(final Context context, final String s) {
        openChatWithType(context, s, 1);
    }
}
