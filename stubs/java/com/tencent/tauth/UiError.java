// Stand-in for the Tencent QQ open SDK (com.tencent.tauth, sign-in and share to QQ; not taken from a registry): no QQ client runs here, so a share reports an error.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
