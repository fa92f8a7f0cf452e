/*
 * Data holder with two lists of UserMainPageInfo, each readable through a Lombok getter.
 */
package com.vallenix.android.moment.post.create.at;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

import lombok.Getter;

@Getter
public class AtUserList extends BaseData {

    public List<UserMainPageInfo> firstPartUsers;

    public List<UserMainPageInfo> secondPartUsers;

}
