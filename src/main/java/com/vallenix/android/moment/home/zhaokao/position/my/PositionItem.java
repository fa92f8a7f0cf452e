/*
 * Saved-position record plus a selection flag kept out of serialization.
 */
package com.vallenix.android.moment.home.zhaokao.position.my;

import com.vallenix.android.business.moment.bean.PositionInfo;

public class PositionItem extends PositionInfo {
    //记录local选中状态
    public transient boolean localSelect;
}
