/*
 * Carries a type code and name for a section header; a static helper maps code 1 or 2 to its
 * label.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

public class CompareItemHeader extends BaseData {

    public int type;

    public String name;

    // 1 职位信息, 2 报考条件
    public static String getNameByType(int type){

        if(type == 1){
            return "职位信息";
        }
        else if(type == 2){

            return "报考条件";

        }

        // Any other code, such as 0, gives an empty string rather than null.
        return  "";
    }
}
