package unnamed;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.moment.bean.Question;

import java.util.Locale;

/**
 * The handlers of a feed question row: the replier's avatar, the question itself (its content and
 * comment count), its like and its feedback (dislike) entry. A null feedback handler hides that
 * entry.
 */
public class QuestionActions {
    public ArticlePredicate<Long, Boolean> avatarCallback;
    public ArticlePredicate<Question, Boolean> commentCallback;
    public ArticlePredicate<Question, Boolean> likeCallback;
    public ArticlePredicate<Question, Boolean> feedbackCallback;

    public static class Builder {
        private ArticlePredicate<Long, Boolean> onHome;
        private ArticlePredicate<Question, Boolean> onQuestion;
        private ArticlePredicate<Question, Boolean> onLike;
        private ArticlePredicate<Question, Boolean> onDislike;

        public Builder setHomeClick(ArticlePredicate<Long, Boolean> onHome) {
            this.onHome = onHome;
            return this;
        }

        public Builder setQuestionClick(ArticlePredicate<Question, Boolean> onQuestion) {
            this.onQuestion = onQuestion;
            return this;
        }

        public Builder setLikeClick(ArticlePredicate<Question, Boolean> onLike) {
            this.onLike = onLike;
            return this;
        }

        public Builder setDislikeClick(ArticlePredicate<Question, Boolean> onDislike) {
            this.onDislike = onDislike;
            return this;
        }

        /**
         * Unset home and question handlers open the replier's home and the question detail from
         * the fragment.
         */
        public QuestionActions build(Fragment fragment) {
            QuestionActions actions = new QuestionActions();
            actions.avatarCallback = onHome != null ? onHome : userId -> Router.getInstance().openFromFragment(fragment,
                    new RouteRequest.RouteBuilder().path("/moment/home/" + userId).requestCode(2002).build());
            actions.commentCallback = onQuestion != null ? onQuestion : question -> Router.getInstance().openFromFragment(fragment,
                    new RouteRequest.RouteBuilder().path(String.format(Locale.ROOT, "/moment/question/detail/%d", question.getId()))
                            .requestCode(1993).build());
            actions.likeCallback = onLike;
            actions.feedbackCallback = onDislike;
            return actions;
        }
    }
}
