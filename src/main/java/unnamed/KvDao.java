/*
 * Declares storage access for PointServerBean records: a paged query by time range and episode,
 * and a bulk insert.
 */
package unnamed;

import com.vallenix.android.smartpen.db.PointServerBean;

import java.util.List;

public interface KvDao {
    public List<PointServerBean> queryPoints(long startTime, long endTime, int episodeId, int offset, int limit);

    public void insert(List<PointServerBean> pointServerBeans);
}
