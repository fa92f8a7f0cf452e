/*
 * A UserListTab with two fixed titles; the page loader and predicate go unchanged to the base
 * constructor.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;

public class FollowUserTab extends UserListTab {
    public FollowUserTab(BaseItemAdapter.PageLoader pageLoader, ArticlePredicate<UserMainPageInfo, Boolean> articlePredicate) {
        super(pageLoader, articlePredicate);
    }

    @Override
    public String getPrimaryTitle() {
        return "我的关注";
    }

    @Override
    public String getSecondaryTitle() {
        return "全部用户";
    }
}
