package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallenix.android.smartpen.db.PointServerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pen's points that the server has taken (table point_server_cache), each with the server's id
 * of it; the pages that show the user's writing read them from here.
 */
public class PointServerStore {

    public static synchronized void save(List<PointServerBean> beans) {
        for (PointServerBean bean : beans) {
            ContentValues values = bean.convert();
            values.put("serverPointId", bean.serverPointId);
            PointSyncStore.Db.insert(PointServerBean.TABLE, values);
        }
    }

    /** The current user's points on the pages from startPageId on, pageCount of them, of that paper type, as written. */
    public static synchronized List<PointServerBean> query(long startPageId, int pageCount, int paperType) {
        List<PointServerBean> beans = new ArrayList<>();
        try (Cursor c = PointSyncStore.Db.get().query(PointServerBean.TABLE, null,
                "uid = ? AND smartpenPageId >= ? AND smartpenPageId < ? AND paper_type = ?",
                new String[]{String.valueOf(AccountManager.getInstance().getUserId()), String.valueOf(startPageId),
                        String.valueOf(startPageId + pageCount), String.valueOf(paperType)}, null, null, "id")) {
            while (c.moveToNext()) {
                PointServerBean bean = PointSyncStore.Db.read(c, new PointServerBean());
                bean.serverPointId = c.getLong(c.getColumnIndexOrThrow("serverPointId"));
                beans.add(bean);
            }
        }
        return beans;
    }
}
