package unnamed;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.activity.FbActivity;

/**
 * When the play moves on to another article than the page shows, the page gives way to the detail
 * of the article now playing.
 */
public final class AudioDialogHelper {

    public static void show(FbActivity activity, Article playing) {
        if (activity == null || playing == null) {
            return;
        }
        ArticleNavigator.openArticleDetail(activity, playing);
    }
}
