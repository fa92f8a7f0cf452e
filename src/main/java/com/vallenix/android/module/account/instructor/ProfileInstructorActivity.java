/*
 * Loads the assistant's info once when the page is created and fills the binding from it on
 * success. The QR code and name are always set, while the picture and tip are set only when
 * instructor content exists. Both action views share one listener that calls copyAndOpenWechat.
 * That method copies the id, opens WeChat if it is installed, and reports whichever action
 * happened.
 */
package com.vallenix.android.module.account.instructor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.advert.MarketApi;
import com.vallenix.android.business.advert.assistant.AssistantInfo;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.databinding.AccountInstructorProfileActivityBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.HashMap;

import unnamed.ImageLoader;
import unnamed.WxShare;

/**
 * The user's own instructor (study assistant) page: the assistant's WeChat QR code and name, its
 * content's picture and tip. The action copies the WeChat id and opens WeChat where it is installed,
 * and reports which it did.
 */
@Route("/assistant/mine")
public class ProfileInstructorActivity extends BaseActivity {

    /**
     * Read directly after super.onCreate, so it must already be bound once that call returns.
     */
    @ViewBinding
    public AccountInstructorProfileActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle(getString(R.string.account_instructor_mine_title));
        // The request is sent with an empty parameter map.
        MarketApi.getInstance().getAssistantInfo(new HashMap<>()).subscribe(new BaseRspObserver<AssistantInfo>(this) {
            @Override
            public void onSuccess(@NonNull AssistantInfo info) {
                ImageLoader.with(binding.wechatImg).load(info.getWechatQRCode()).into(binding.wechatImg);
                binding.wechatAssistName.setText(info.getWechatAssistName());
                // Without instructor content, the picture and action text keep their layout
                // defaults, but the click action below is still attached.
                if (info.getInstructorContent() != null) {
                    ImageLoader.with(binding.instructorProfile).load(info.getInstructorContent().getPicUrl())
                            .into(binding.instructorProfile);
                    binding.actionText.setText(info.getInstructorContent().getAssistantTip());
                }
                // The wechat id is captured from this response, so a click always copies the id
                // that was loaded.
                View.OnClickListener action = v -> copyAndOpenWechat(info.getWechatId());
                binding.actionText.setOnClickListener(action);
                binding.actionView.setOnClickListener(action);
            }
        });
    }

    public final void copyAndOpenWechat(String wechatId) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has an empty label; only the plain-text id matters.
        clipboard.setPrimaryClip(ClipData.newPlainText("", wechatId));
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), WxShare.appId);
        // This single check chooses the toast text, whether WeChat is opened and which action is
        // reported, so the three always agree.
        boolean installed = api.isWXAppInstalled();
        ToastUtils.showShort(installed ? "微信号已复制" : "微信号已复制，请先安装微信");
        if (installed) {
            api.openWXApp();
        }
        // The open action is reported when WeChat was launched and the copy action otherwise; the
        // observer overrides nothing, so the result is not used.
        MarketApi.getInstance().reportUserAction(installed ? AssistantInfo.USER_ACTION_OPEN_WECHAT
                : AssistantInfo.USER_ACTION_COPY_WECHAT_ID).subscribe(new BaseRspObserver<Boolean>() {
        });
    }
}
