/*
 * Holds a list of integer function codes and answers whether each of the three known codes is in
 * it.
 */
package com.vallenix.android.im.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils;

public class UserFunction extends BaseData {

    public final static int ROLE_PHRASE = 1;
    public final static int ROLE_PROFILE = 2;
    public final static int ROLE_PHONE = 3;

    /**
     * Example: [1, 3] makes isSupportPhrase and isSupportPhone true and isSupportProfile false.
     */
    public List<Integer> userFunctions;

    public List<Integer> getUserFunctions() {
        return userFunctions;
    }

    public boolean isSupportPhrase() {
        // When CollectionUtils.isEmpty reports the list empty, the check returns false without
        // reaching contains. contains boxes the int constant to Integer, so the match is by value.
        return !CollectionUtils.isEmpty(userFunctions) && userFunctions.contains(ROLE_PHRASE);
    }

    public boolean isSupportProfile() {
        return !CollectionUtils.isEmpty(userFunctions) && userFunctions.contains(ROLE_PROFILE);
    }

    public boolean isSupportPhone() {
        return !CollectionUtils.isEmpty(userFunctions) && userFunctions.contains(ROLE_PHONE);
    }

}
