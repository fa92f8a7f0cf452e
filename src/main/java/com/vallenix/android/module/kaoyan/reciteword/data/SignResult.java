/*
 * Reply to a sign-in attempt: whether a valid plan allowed it, and whether it succeeded.
 */
package com.vallenix.android.module.kaoyan.reciteword.data;

import com.vallenix.android.common.data.BaseData;

import lombok.Getter;

@Getter
public class SignResult extends BaseData {
    // 是否有有效的背词计划
    public boolean validToSign;

    // 是否打卡成功
    public boolean signSuccess;
}
