/*
 * A data holder for the home screen that bundles day records, easy-learn data, hint config,
 * sign-in info and recite status, with a getter and setter for each field.
 */
package com.vallenix.android.module.kaoyan.reciteword.home;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.kaoyan.reciteword.data.DayRecord;
import com.vallenix.android.module.kaoyan.reciteword.data.HintConfigData;
import com.vallenix.android.module.kaoyan.reciteword.data.SignInfo;
import com.vallenix.android.module.kaoyan.reciteword.data.UserReciteStatus;
import com.vallenix.android.module.kaoyan.reciteword.home.easylearn.EasyLearnData;

import java.util.List;

public class HomeData extends BaseData {
    /**
     * The fields are public and have setters, so they can be assigned either way; any of them may
     * be null until set.
     */
    public List<DayRecord> dayRecords;
    public EasyLearnData easyLearnData;
    public HintConfigData hintConfigData;
    public SignInfo signInfo;
    public UserReciteStatus userReciteStatus;

    public List<DayRecord> getDayRecords() {
        return dayRecords;
    }

    public EasyLearnData getEasyLearnData() {
        return easyLearnData;
    }

    public HintConfigData getHintConfigData() {
        return hintConfigData;
    }

    public SignInfo getSignInfo() {
        return signInfo;
    }

    public UserReciteStatus getUserReciteStatus() {
        return userReciteStatus;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getDayRecords.
     */
    public void setDayRecords(List<DayRecord> dayRecords) {
        this.dayRecords = dayRecords;
    }

    public void setEasyLearnData(EasyLearnData easyLearnData) {
        this.easyLearnData = easyLearnData;
    }

    public void setHintConfigData(HintConfigData hintConfigData) {
        this.hintConfigData = hintConfigData;
    }

    public void setSignInfo(SignInfo signInfo) {
        this.signInfo = signInfo;
    }

    public void setUserReciteStatus(UserReciteStatus userReciteStatus) {
        this.userReciteStatus = userReciteStatus;
    }
}
