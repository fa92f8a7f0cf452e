package com.vallenix.android.business.moment.bean;

import com.vallenix.android.moment.home.collects.data.DefaultFollowItemData;

/**
 * One authentication of a user (the server's authTypeRets entries): its type code, text and icon.
 */
public class AuthType extends DefaultFollowItemData.AuthTypeRet {
}
