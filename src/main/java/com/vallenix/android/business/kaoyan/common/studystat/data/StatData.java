/*
 * Immutable study statistic: a completed count, total seconds and the ids of the resources
 * involved.
 */
package com.vallenix.android.business.kaoyan.common.studystat.data;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 考研学习统计信息
 */
public class StatData extends BaseData {

    /**
     * 完成数量
     */
    public final int cnt;


    /**
     * 总耗时（秒）
     */
    public final int secs;

    /**
     * 资源id
     */
    public final List<Integer> ids;

    public StatData(int cnt, int secs, List<Integer> ids) {
        this.cnt = cnt;
        this.secs = secs;
        // A null ids argument becomes an empty list, so the constructor never stores null.
        this.ids = ids == null ? new ArrayList<>() : ids;
    }

    /**
     * Zero count, zero seconds and no ids, for when there is no statistic to show.
     */
    public static StatData EmptyStatData() {
        return new StatData(0, 0, new ArrayList<>());
    }

    public int getCnt() {
        return cnt;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public int getSecs() {
        return secs;
    }
}
