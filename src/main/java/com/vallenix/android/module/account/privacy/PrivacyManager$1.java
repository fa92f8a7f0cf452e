/*
 * Response observer that forwards a PrivacyData to the callback LiveData only when its privacy
 * update text is non-empty. Other templates or missing popup text are dropped silently, and
 * callback must be assigned before a value arrives.
 */
package com.vallenix.android.module.account.privacy;

import androidx.annotation.NonNull;

import com.vallenix.android.retrofit.observer.BaseRspObserver;

import com.blankj.utilcode.util.ObjectUtils;
import unnamed.ValueLiveData;

public class PrivacyManager$1 extends BaseRspObserver<PrivacyData> {
    public ValueLiveData callback;

    @Override
    public void onValue(@NonNull PrivacyData value) {
        String content = value.getUpdateText();
        if (ObjectUtils.isNotEmpty(content)) {
            callback.setValue(value);
        }
    }
}
