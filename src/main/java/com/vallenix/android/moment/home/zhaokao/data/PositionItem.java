/*
 * One display row wrapping a name/content pair, with indexType set to INDEX_TYPE_START (1) or
 * INDEX_TYPE_END (2) to mark its position.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

public class PositionItem extends BaseData {
     public static final int INDEX_TYPE_START = 1;
     public static final int INDEX_TYPE_END = 2;

     public int indexType;

     public PositionDetail.KvInfo kvInfo;

}
