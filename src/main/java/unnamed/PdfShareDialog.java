/*
 * Builds a share dialog with a single share type, whose channel sends a local file to a WeChat
 * chat. The file path travels inside the ShareInfo: fileInfo stores it as nativeUrl, and onShare
 * hands it to a WeChat file object.
 */
package unnamed;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;

import java.io.File;

/**
 * Sends the viewed PDF file to a WeChat chat as a file message (the one share type, so sharing
 * starts as the dialog opens).
 */
public class PdfShareDialog extends ShareDialog {

    public PdfShareDialog(Activity activity, DialogManager dialogManager, String filePath) {
        // Only one type is offered, and its ShareInfo is built from the path each time the base
        // class asks for that type.
        super(activity, dialogManager, type -> ShareHelper.wrapShareInfo(fileInfo(filePath), type), new int[]{1});
    }

    public static ShareInfo fileInfo(String filePath) {
        ShareInfo info = new ShareInfo();
        // The title is the file's name alone, so /a/b/notes.pdf is shown as notes.pdf.
        info.title = new File(filePath).getName();
        info.nativeUrl = filePath;
        return info;
    }

    @Override
    public ShareChannel createShare(int shareType, ShareChannel.ShareHost host) {
        return new ShareChannel(host) {
            @Override
            public boolean canShare() {
                IWXAPI api = WeChatSdk.getApi();
                // Sharing is offered only when the WeChat app is installed.
                return api.isWXAppInstalled();
            }

            @Override
            public void onShare(ShareInfo shareInfo, ShareCallback callback) {
                WXMediaMessage message = new WXMediaMessage(new WXFileObject(shareInfo.nativeUrl));
                message.title = shareInfo.title;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The millisecond time makes each request's transaction differ from the previous
                // one.
                req.transaction = "file" + System.currentTimeMillis();
                req.message = message;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // A true return from sendReq only means WeChat took the request, so onEnd does not
                // show that the user actually sent the file.
                if (!WeChatSdk.getApi().sendReq(req)) {
                    callback.onFailure(shareInfo, new Throwable("WeChat did not take the file"));
                } else {
                    callback.onEnd(shareInfo);
                }
            }
        };
    }
}
