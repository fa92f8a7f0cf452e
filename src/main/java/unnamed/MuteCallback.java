package unnamed;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.vallenix.android.im.chat.bar.ChatBarRender;

/**
 * The answer to muting a member from the chat title bar: on success the bar offers unmuting next.
 */
public class MuteCallback implements TIMCallBack {

    public final ChatBarRender render;

    public MuteCallback(ChatBarRender render) {
        this.render = render;
    }

    @Override
    public void onError(int code, String desc) {
        ToastUtils.showShort("禁言失败");
    }

    @Override
    public void onSuccess() {
        ToastUtils.showShort("禁言成功");
        render.actionText.setText("取消禁言");
        render.muted = true;
    }
}
