/*
 * Request for the positions of one article, with a count, an offset and province, city and county
 * strings.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

public class PositionRequest extends BaseData {

    public long articleId;

    public int num;

    public int offset;


    public String province;
    public String city;
    public String county;


}
