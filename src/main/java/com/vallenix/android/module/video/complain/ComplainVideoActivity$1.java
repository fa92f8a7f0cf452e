/*
 * Receives the result of a video complaint submission. Code 1 with data true counts as success: it
 * shows a success toast, sets result -1 (RESULT_OK) so the caller can see the report went through,
 * and finishes the screen. Any other result keeps the screen open and toasts the server message,
 * or a default failure text when that message is empty.
 */
package com.vallenix.android.module.video.complain;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import androidx.lifecycle.LifecycleOwner;

import unnamed.StringUtils3;

public class ComplainVideoActivity$1 extends BaseApiObserver<BaseRsp<Boolean>> {
    public final ComplainVideoActivity activity;

    public ComplainVideoActivity$1(ComplainVideoActivity complainVideoActivity, LifecycleOwner markRenderer) {
        super(markRenderer);
        this.activity = complainVideoActivity;
    }

    @Override
    public void onResult(@NonNull BaseRsp<Boolean> baseRsp) {
        if (baseRsp.getCode() == 1 && baseRsp.getData().booleanValue()) {
            ToastUtils.showShort("举报成功");
            this.activity.setResult(-1);
            this.activity.finish();
            return;
        }
        ToastUtils.showShort(StringUtils3.isEmpty(baseRsp.getMsg()) ? "举报失败" : baseRsp.getMsg());
    }
}
