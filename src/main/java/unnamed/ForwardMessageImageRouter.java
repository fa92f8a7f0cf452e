package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.data.message.ImageMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * Forwards one image (a local file) as a chat image message: it goes to MessageForwardHelper,
 * which opens the list of chats and groups to pick where it is sent.
 */
@Route("/im/forwardMessage/image")
public class ForwardMessageImageRouter implements CashierRequestHandler {

    @RequestParam
    public String imagePath;

    @Override
    public boolean handleRoute(Context context, RequestContext requestContext, RouteRequest routeRequest, Bundle bundle, RequestCallback requestCallback) {
        Activity activity = ContextUtils2.getActivity(context);
        if (!(activity instanceof FbActivity)) {
            return false;
        }
        if (!FileChecker.isFileExists(imagePath)) {
            ToastUtils.showShort("无效的图片路径");
            return false;
        }
        MessageForwardHelper.getInstance().forwardMessage((FbActivity) activity,
                new ImageMessage(imagePath, false, Message.TYPE_IMAGE));
        return true;
    }
}
