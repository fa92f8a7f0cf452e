package com.vallenix.android.module.account.info.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One group of interests on the wizard's last step: its name, icon and the interests in it.
 */
public class InterestGroup extends BaseData {
    public String name;
    public String url;
    public List<InfoItem> interests;
}
