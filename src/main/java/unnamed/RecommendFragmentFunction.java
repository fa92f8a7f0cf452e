package unnamed;

import com.vallenix.android.moment.home.feed.RecommendFragment;

public final class RecommendFragmentFunction implements ArticlePredicate {
    public final RecommendFragment fragment;

    public RecommendFragmentFunction(RecommendFragment recommendFragment) {
        this.fragment = recommendFragment;
    }

    @Override
    public final Object apply(Object mode) {
        // mode must be an Integer. Any other type throws ClassCastException.
        fragment.reloadWithMode((Integer) mode);
        // Reports true whatever reloadWithMode did.
        return Boolean.TRUE;
    }
}
