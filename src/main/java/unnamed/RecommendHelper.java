package unnamed;

import com.vallenix.android.business.moment.bean.RelatedAd;

import java.util.List;

/**
 * What a detail page recommends under its content, for its page-view event: the related article
 * (type 1, the only related object the page shows), else its ads, else nothing.
 */
public class RecommendHelper {

    public static String getRecommendPage(int relatedObjType, List<RelatedAd> relatedAds) {
        if (relatedObjType == 1) {
            return "文章";
        }
        return CollectionUtils.isNotEmpty(relatedAds) ? "广告" : "无";
    }
}
