/*
 * Holds whether an episode report exists, with a jump path, a remark text and a string argument
 * array.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

public class UserEpisodeReport extends BaseData {

	public boolean hasReport;
	public String jumpPath;
	public String remark;
	public String[] args;

	public String[] getArgs() {
		return args;
	}

	public String getJumpPath() {
		return jumpPath;
	}

	public String getRemark() {
		return remark;
	}

	public boolean isHasReport() {
		return hasReport;
	}
}
