/*
 * Helpers for firing a request from whichever screen is on top and for opening links. postRequest
 * shows a loading dialog on the top activity and runs the API call on the io scheduler. It handles
 * the reply on the main thread, dismissing the dialog on success or error and showing a non-empty
 * message as a toast. openLink sends web addresses to the browser route and treats anything else
 * as a route path.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.data.BaseRsp;

public class RequestUtils {

    public static void postRequest(String api) {
        FbActivity top = ActivityManager2.getInstance().getTopActivity();
        // With no top activity there is no dialog but the request still runs; each later dismiss
        // checks for null first.
        DialogManager dialog = top == null ? null : top.getDialogManager();
        if (dialog != null) {
            dialog.show(BaseActivity.LoadingDataDialog.class);
        }

        ApiCalls.create(new Supplier<BaseRsp>() {
            @Override
            public BaseRsp supply() {
                return ApiCalls.request(api, null, BaseRsp.class, false);
            }
        }).subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserver<BaseRsp>() {
                    @Override
                    public void onNext(BaseRsp data) {
                        if (dialog != null) {
                            dialog.dismiss(BaseActivity.LoadingDataDialog.class);
                        }
                        if (!StringUtils2.isEmpty(data.getMsg())) {
                            ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        if (dialog != null) {
                            dialog.dismiss(BaseActivity.LoadingDataDialog.class);
                        }
                    }
                });
    }

    /**
     * 跳转链接
     */
    public static void openLink(@NonNull Context context, String link) {
        if (StringUtils2.isEmpty(link)) {
            return;
        }
        // The prefix test also matches https, so both http and https addresses go to /browser with
        // the url parameter. Any other non-empty string is opened as a route with fromIm set to
        // true.
        if (link.startsWith("http")) {
            Router.getInstance().open(context, new RouteRequest.RouteBuilder()
                    .uri("/browser")
                    .param("url", link)
                    .build());
        } else {
            Router.getInstance().open(context, new RouteRequest.RouteBuilder()
                    .uri(link)
                    .param("fromIm", Boolean.TRUE)
                    .build());
        }
    }
}
