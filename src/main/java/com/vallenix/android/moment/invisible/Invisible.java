/*
 * Holds a hidden item's id, numeric type and score.
 */
package com.vallenix.android.moment.invisible;

import com.vallenix.android.common.data.BaseData;

public class Invisible extends BaseData {
    public long id;
    public int type;
    public long score;
}
