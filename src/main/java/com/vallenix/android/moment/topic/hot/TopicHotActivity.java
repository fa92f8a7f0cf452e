package com.vallenix.android.moment.topic.hot;

import com.vallenix.android.moment.topic.rank.HotSearchRankActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * The hot topics (/moment/topic/hot, /hotTopic/list): the hot-search ranking's list under its own
 * title.
 */
@Route({"/moment/topic/hot", "/hotTopic/list"})
public class TopicHotActivity extends HotSearchRankActivity {

    @Override
    public String getTitleText() {
        return "热门话题";
    }

    @Override
    public int getRankType() {
        return 1;
    }
}
