/*
 * Holds a user's group-buy state: whether they started it, how many joined, and the join id.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 拼团信息
 */
public class UserGroupon extends BaseData {

	/**
	 * 是否发起拼团
	 */
	public boolean sponsor;

	/**
	 * 参团人数
	 */
	public int participantCount;

	/**
	 * 参团 id
	 */
	public int joinId;

	public int getJoinId() {
		return joinId;
	}

	public int getParticipantCount() {
		return participantCount;
	}

	public boolean isSponsor() {
		return sponsor;
	}
}
