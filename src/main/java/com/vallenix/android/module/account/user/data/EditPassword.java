/*
 * A password-change request body that leaves out the old password when none is given.
 */
package com.vallenix.android.module.account.user.data;

import com.vallenix.android.common.data.BaseData;

public class EditPassword extends BaseData {
    public String oldPassword;
    public String password;

    public EditPassword(String oldPwd, String newPwd) {
        this.oldPassword = oldPwd;
        this.password = newPwd;
    }

    @Override
    public String writeJson() {
        // With a null old password, a NewPassword holding only the new one is serialized instead,
        // so oldPassword is absent from the output.
        if(oldPassword == null) {
            return new NewPassword(this.password)
                    .writeJson();
        } else {
            return super.writeJson();
        }
    }

    /**
     * Body with just a password field, used for setting a password without a previous one.
     */
    public static class NewPassword extends BaseData {
        public String password;

        public NewPassword(String pwd) {
            this.password = pwd;
        }
    }
}
