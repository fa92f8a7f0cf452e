package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.business.moment.bean.RelatedAd;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.relatedobject.RelatedExamArticleView;

import java.util.List;

/**
 * The views of the "related" block under a post or article: the recommended object (an article
 * for now) and the related adverts, one line each that opens its link.
 */
public class RelatedViewFactory {

    public final FbActivity activity;

    public RelatedViewFactory(FbActivity activity) {
        this.activity = activity;
    }

    /** The view of the recommended object, or null for a type with no related view (type 1 is an article). */
    public View createRecommendView(RecommendInfo recommendInfo, String pageName) {
        if (recommendInfo.getType() != 1 || recommendInfo.getArticle() == null) {
            return null;
        }
        RelatedExamArticleView view = new RelatedExamArticleView(activity);
        view.bindArticle(recommendInfo.getArticle(), null);
        return view;
    }

    /** One line an advert (its name and description); a tap opens its link. Null without adverts. */
    public View createAdView(List<RelatedAd> relatedAds) {
        if (relatedAds == null || relatedAds.isEmpty()) {
            return null;
        }
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (RelatedAd ad : relatedAds) {
            TextView line = new TextView(activity);
            line.setText(TextUtils.isEmpty(ad.desc) ? ad.name : String.format("%s  %s", ad.name, ad.desc));
            line.setOnClickListener(v -> Router.getInstance().open(activity, ad.jumpUrl));
            list.addView(line);
        }
        return list;
    }
}
