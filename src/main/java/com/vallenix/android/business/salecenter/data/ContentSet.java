/*
 * Plain data record for a content set: title, id, and recommendation flag with its description.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

public class ContentSet extends BaseData {
    
    public String title;
    public boolean recommend;
    public int id;
    public String recommendDesc;
}
