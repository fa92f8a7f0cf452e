package com.vallenix.android.moment.user.data;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.common.data.BaseData;

/**
 * A user on the black list, with how many posts they have.
 */
public class BlackInfo extends BaseData {
    public UserInfo userInfo;
    public int postNum;
    /** The paging cursor: the next page starts below the last row's score. */
    public long score;
}
