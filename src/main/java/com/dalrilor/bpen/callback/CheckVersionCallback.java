/*
 * Reports a firmware version check result or an error code.
 */
package com.dalrilor.bpen.callback;

/**
 * 检测版本回调
 */

public interface CheckVersionCallback {
    void callback(int code,String version,String downurl);

    void onError(int cod, String messag);
}
