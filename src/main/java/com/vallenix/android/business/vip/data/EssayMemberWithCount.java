/*
 * Holds a membership flag together with a UniUser of remaining counts.
 */
package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;

public class EssayMemberWithCount extends BaseData {
    public boolean isMember;
    public UniUser uniUser;
}
