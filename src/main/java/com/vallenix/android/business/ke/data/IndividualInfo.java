/*
 * Holds a single UserGroupon reference, exposed through a getter and the public field.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

public class IndividualInfo extends BaseData {

    public UserGroupon userGroupon;

    public UserGroupon getUserGroupon() {
        return userGroupon;
    }
}
