// Stand-in for the one-key login SDK's token callback (not served by any registry).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
