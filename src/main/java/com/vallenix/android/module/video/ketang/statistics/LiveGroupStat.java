/*
 * Models live group statistics: the user's own rank, the top users, the user's group rank and the
 * top groups. Every entry shares RankStat's rank, correct count, elapsed time, group and award.
 */
package com.vallenix.android.module.video.ketang.statistics;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.video.ketang.data.LiveGroup;

import java.util.List;

public class LiveGroupStat extends BaseData {
    public UserRankStat userRankStat;

    public List<TopUserRankStat> topUserRankStats;

    public RankStat userGroupRankStat;

    public List<RankStat> topGroupRankStats;

    public static class RankStat extends BaseData {
        public LiveGroup liveGroup;
        public UserEpisodeExerciseAward groupAward;
        public int rank;
        public float correctCount;
        public float elapseTime;
    }

    /**
     * Has the same fields as TopUserRankStat; the two differ only by type, so each list keeps its
     * own element type.
     */
    public static class UserRankStat extends RankStat {
        public User user;
        public int userId;
    }

    public static class TopUserRankStat extends RankStat {
        public User user;
        public int userId;
    }

    public static class User extends BaseData {
        public int id;
        public String nickName;
        public String avatarUrl;
    }

    public static class UserEpisodeExerciseAward extends BaseData {
        /**
         * Names the prizeType value 0.
         */
        public static final int TYPE_PRIZE = 0;
        public int prizeType;
        public String prizeId;

        public String getPrizeId() {
            return prizeId;
        }

        public int getPrizeType() {
            return prizeType;
        }
    }
}
