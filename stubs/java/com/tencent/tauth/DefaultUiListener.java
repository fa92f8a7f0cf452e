// Stand-in for the Tencent QQ open SDK (com.tencent.tauth, sign-in and share to QQ; not taken from a registry): no QQ client runs here, so a share reports an error.
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
