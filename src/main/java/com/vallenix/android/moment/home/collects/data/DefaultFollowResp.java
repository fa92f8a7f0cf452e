/*
 * Extends the generic base response with a single isHide flag, which stays false unless it is
 * passed to the second constructor or set through setHide.
 */
package com.vallenix.android.moment.home.collects.data;

import com.vallenix.android.retrofit.data.BaseRsp;

public class DefaultFollowResp<T> extends BaseRsp<T> {

    public boolean isHide;

    public DefaultFollowResp() {
    }

    public DefaultFollowResp(boolean isHide) {
        this.isHide = isHide;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }
}
