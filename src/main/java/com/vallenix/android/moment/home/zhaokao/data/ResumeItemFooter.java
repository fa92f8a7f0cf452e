/*
 * A footer marker item with no fields of its own.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

public class ResumeItemFooter extends BaseData {


}
