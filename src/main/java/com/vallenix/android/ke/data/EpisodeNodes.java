/*
 * Read-only holder of a list of episode nodes, together with its episode set id and two counts,
 * total and episodeCount, all read through getters.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class EpisodeNodes extends BaseData {
    public int total;
    public int episodeSetId;
    public int episodeCount;
    public List<EpisodeNode> episodeNodes;

    public int getEpisodeCount() {
        return episodeCount;
    }

    public List<EpisodeNode> getEpisodeNodes() {
        return episodeNodes;
    }

    public int getEpisodeSetId() {
        return episodeSetId;
    }

    public int getTotal() {
        return total;
    }
}
