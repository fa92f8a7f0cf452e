// Stand-in for the Tencent QQ open SDK (com.tencent.tauth, sign-in and share to QQ; not taken from a registry): no QQ client runs here, so a share reports an error.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
