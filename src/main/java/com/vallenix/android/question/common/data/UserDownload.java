/*
 * Download quota for a user: remaining and total counts plus a flag that allows downloading.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.common.data.BaseData;

public class UserDownload extends BaseData {
    public int leftCount;
    public int totalCount;
    public boolean canDownload;
}
