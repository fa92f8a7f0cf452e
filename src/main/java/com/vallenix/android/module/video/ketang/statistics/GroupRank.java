/*
 * Holds a group ranking result: a list of per-user rank entries, the current user's group rank and
 * the user's own rank, all typed with nested classes of LiveGroupStat.
 */
package com.vallenix.android.module.video.ketang.statistics;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class GroupRank extends BaseData {
    public List<LiveGroupStat.UserRankStat> groupUserRankStats;

    public LiveGroupStat.RankStat userGroupRankStat;

    public LiveGroupStat.UserRankStat userRankStat;

    public List<LiveGroupStat.UserRankStat> getGroupUserRankStats() {
        return groupUserRankStats;
    }

    public LiveGroupStat.RankStat getUserGroupRankStat() {
        return userGroupRankStat;
    }

    public LiveGroupStat.UserRankStat getUserRankStat() {
        return userRankStat;
    }
    /**
     * The list is the only field with a setter; the two single rank fields are set by direct field
     * access.
     */
    public void setGroupUserRankStats(List<LiveGroupStat.UserRankStat> groupUserRankStats) {
        this.groupUserRankStats = groupUserRankStats;
    }
}
