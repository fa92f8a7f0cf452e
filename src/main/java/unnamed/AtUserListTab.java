package unnamed;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;

/**
 * The users offered before anything is searched: those mentioned lately, then those followed.
 */
public class AtUserListTab extends UserListTab {

    public AtUserListTab(BaseItemAdapter.PageLoader pageLoader, ArticlePredicate<UserMainPageInfo, Boolean> onPick) {
        super(pageLoader, onPick);
    }

    @Override
    public String getPrimaryTitle() {
        return "最近@过";
    }

    @Override
    public String getSecondaryTitle() {
        return "我的关注";
    }
}
