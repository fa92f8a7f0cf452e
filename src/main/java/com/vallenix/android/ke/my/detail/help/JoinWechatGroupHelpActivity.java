/*
 * Shows a group-joining help page for a course and content ID taken from the route path. A loading
 * dialog covers the QR info request. On success with data, the QR image is drawn with rounded
 * corners, a long press saves it, and a rights image (or a bundled default) is shown. On an HTTP
 * error the page toasts and closes itself.
 */
package com.vallenix.android.ke.my.detail.help;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.WechatQrInfo;
import com.vallenix.android.ke.databinding.JoinWechatGroupHelpActivityBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.DensityUtils2;
import unnamed.FileChecker;
import unnamed.ImageLoader;
import unnamed.ImageSaver;
import unnamed.ToastHelper;
import unnamed.TypedRequestBuilder;
import unnamed.WechatQrApi;
import unnamed.WindowUtils;

/**
 * 加班微信群帮助页
 */
@Route({"/episode/joinGroup/help/wechat/{courseId}/{contentId}"})
public class JoinWechatGroupHelpActivity extends BaseActivity {

    @ViewBinding
    public JoinWechatGroupHelpActivityBinding binding;

    @PathVariable
    public int courseId;
    @PathVariable
    public long contentId;

    // Same status-bar override as the other help page: transparent color 0 and light icons,
    // without the base style.
    @Override
    public void setDefaultStatusBar() {
        // no call super
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.setLightStatusBar(getWindow());
    }

    // Needs info from a successful response. The QR URL is loaded into binding.qrcode with a 15 dp
    // corner radius, converted to pixels by DensityUtils2.
    public final void displayQrCode(@NonNull WechatQrInfo wechatQrInfo) {
        ImageLoader.with(getSelf())
                .load(wechatQrInfo.qrcodeUrl)
                .apply(new TypedRequestBuilder()
                        .transform(new RoundedCorners(DensityUtils2.dp2px(15f))))
                .into(binding.qrcode);

        // Returning false leaves the long press unconsumed, so other long-click handling on the
        // view can still run after the save starts.
        binding.qrcode.setOnLongClickListener(v -> {
            saveQrCode(wechatQrInfo);
            return false;
        });

        // TextUtils.isEmpty is true for both null and "", and in either case the bundled default
        // drawable is loaded instead of a URL.
        ImageLoader.with(getSelf())
                .load(!TextUtils.isEmpty(wechatQrInfo.picUrl) ?
                        wechatQrInfo.picUrl :
                        R.drawable.join_wechat_group_help_rights_content_default)
                .into(binding.rightsContent);
    }

    // The toast is chosen by checking whether the file handed to the callback exists. A save that
    // yields no file reports failure.
    public final void saveQrCode(WechatQrInfo info) {
        ImageSaver.save(getSelf(), info.qrcodeUrl, file ->
                ToastHelper.show(FileChecker.exists(file) ? "保存成功" : "保存失败"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog is shown before the request and dismissed in both callbacks below.
        getDialogManager().show(getSelf(), "");
        // The content type argument is passed as a fixed 0; only courseId and contentId come from
        // the route.
        WechatQrApi.getInstance().getWechatQrInfo(courseId, 0, contentId)
                .subscribe(new BaseObserver<BaseRsp<WechatQrInfo>>() {
                    @Override
                    public void onHttpError(int errorCode, @Nullable Throwable throwable) {
                        // On an HTTP error the dialog is dismissed, a load-failure toast is shown
                        // and the page finishes, so the user never sees empty views.
                        super.onHttpError(errorCode, throwable);
                        getDialogManager().dismiss();
                        ToastHelper.show("加载失败");
                        finish();
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRsp<WechatQrInfo> baseRsp) {
                        getDialogManager().dismiss();
                        // With null data the dialog closes but nothing is displayed, and the page
                        // stays open with blank images.
                        if (baseRsp.getData() != null) {
                            displayQrCode(baseRsp.getData());
                        }
                    }
                });
    }
}
