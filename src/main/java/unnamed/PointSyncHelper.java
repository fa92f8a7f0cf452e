/*
 * Static entry points for the pen point sync table, each going through the pointSyncDao of the
 * SmartPenDatabase singleton. Both queries limit rows to AccountManager's current user id, so
 * their results change when the signed-in user does. saveAll and insertNonEmptyPoints pass no user
 * id.
 */
package unnamed;

import com.vallenix.android.smartpen.db.PointSyncBean;
import com.vallenix.android.smartpen.db.SmartPenDatabase;

import java.util.ArrayList;
import java.util.List;

public class PointSyncHelper {

    public static void saveAll(List<PointSyncBean> pointSyncBeanList) {
        SmartPenDatabase.getInstance().pointSyncDao().save(pointSyncBeanList);
    }

    public static List<PointSyncBean> queryPoints(int dataTypeFromPageSize) {
        return SmartPenDatabase.getInstance().pointSyncDao().queryPoints(dataTypeFromPageSize, AccountManager.getInstance().getUserId());
    }

    public static List<PointSyncBean> queryPointsByPage(long page, int maxSyncPointsCount) {
        return SmartPenDatabase.getInstance().pointSyncDao().queryPointsByPage(page, maxSyncPointsCount, AccountManager.getInstance().getUserId());
    }

    public static void insertNonEmptyPoints(List<PointSyncBean> points) {
        List<PointSyncBean> resultPoints = new ArrayList<>();
        for (PointSyncBean pointSyncBean : points) {
            // Points whose smartpenPageId is 0 are dropped before the insert; an empty result list
            // is still passed to the DAO.
            if (pointSyncBean.smartpenPageId != 0) {
                resultPoints.add(pointSyncBean);
            }
        }
        SmartPenDatabase.getInstance().pointSyncDao().insert(resultPoints);
    }
}
