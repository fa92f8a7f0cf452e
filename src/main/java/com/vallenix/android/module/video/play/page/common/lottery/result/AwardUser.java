/*
 * A user whose getNickname override returns the public nickName field.
 */
package com.vallenix.android.module.video.play.page.common.lottery.result;

import com.vallenix.android.business.common.model.User;

public class AwardUser extends User {
    public String nickName;

    @Override
    public String getNickname() {
        return nickName;
    }
}
