package unnamed;

import com.vallenix.android.moment.home.feed.RecommendFragment;

public final class RecommendFragmentFunction implements ArticlePredicate {
    public final RecommendFragment fragment;

    public RecommendFragmentFunction(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override
    public final Object apply(Object obj) {
        // obj must be an Integer. Any other type throws ClassCastException.
        fragment.reloadWithMode((Integer) obj);
        // Reports true whatever reloadWithMode did.
        return Boolean.TRUE;
    }
}
