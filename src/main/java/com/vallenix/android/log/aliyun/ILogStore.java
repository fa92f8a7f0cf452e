/*
 * Source of the store location and credentials that AliLogClient fetches for uploading.
 */
package com.vallenix.android.log.aliyun;

import unnamed.ApiObservable;

public interface ILogStore {
    ApiObservable<AliLogClient.LogStoreInfo> getLogStore();
}
