package unnamed;

import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.home.feed.data.RecommendWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns one page of the recommend feed into its rows: the recommended items that the feed can show
 * (articles, topics, posts, questions, recommended repliers and lectures), in the server's order.
 */
public class RecommendParser {

    public List<BaseData> parse(int feedType, int offset, RecommendWrapper wrapper) {
        List<BaseData> rows = new ArrayList<>();
        if (wrapper.getHotList() == null) {
            return rows;
        }
        for (RecommendInfo info : wrapper.getHotList()) {
            if (info != null && isSupportedType(info.getType()) && !isEmptyInfo(info)) {
                rows.add(info);
            }
        }
        return rows;
    }

    public static boolean isSupportedType(int type) {
        return type == 1 || type == 2 || type == 3 || type == 5 || type == 9 || type == 14;
    }

    /** An item that carries no object (neither parsed nor to parse). */
    public static boolean isEmptyInfo(RecommendInfo info) {
        return info.objectInfo == null && info.article == null && info.post == null
                && info.question == null && info.lecture == null;
    }
}
