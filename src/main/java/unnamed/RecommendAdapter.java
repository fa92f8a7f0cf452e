package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.databinding.MomentLectureItemViewBinding;
import com.vallenix.android.moment.home.feed.RecommendFragment;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.home.feed.viewholder.ArticleViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.QuestionViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.TopicViewHolder;
import com.vallenix.android.moment.topic.Topic;

/**
 * The recommend feed of one tab: each row is a recommended item (RecommendInfo) shown by its type
 * (article 1, topic 2, post 3, question 5, lecture 14), acting through the handlers the feed
 * gives for its kind.
 */
public class RecommendAdapter extends BaseItemAdapter<BaseData, RecyclerView.ViewHolder> {

    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_TOPIC = 2;
    public static final int TYPE_POST = 3;
    public static final int TYPE_QUESTION = 5;
    public static final int TYPE_LECTURE = 14;

    public final RecommendFragment feed;
    public final ArticleActionMenu articleActions;
    public final PostActions postActions;
    public final LectureActionRouter lectureActions;
    public final QuestionActions questionActions;
    public final TopicViewHolder.TopicActions topicActions;

    public RecommendAdapter(RecommendFragment feed, int tabId, PageLoader pageLoader, ArticleActionMenu articleActions,
                            PostActions postActions, LectureActionRouter lectureActions, QuestionActions questionActions,
                            ArticlePredicate<Integer, Boolean> reload, TopicViewHolder.TopicActions topicActions) {
        super(pageLoader);
        this.feed = feed;
        this.articleActions = articleActions;
        this.postActions = postActions;
        this.lectureActions = lectureActions;
        this.questionActions = questionActions;
        this.topicActions = topicActions;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= getDataCount()) {
            return super.getItemViewType(position);
        }
        return ((RecommendInfo) getItem(position)).getType();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ARTICLE:
                return new ArticleViewHolder(parent);
            case TYPE_TOPIC:
                return new TopicViewHolder(parent);
            case TYPE_QUESTION:
                return new QuestionViewHolder(parent);
            case TYPE_LECTURE:
                return new LectureViewHolder(MomentLectureItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                return new PostViewHolder(parent);
        }
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendInfo info = (RecommendInfo) getItem(position);
        if (holder instanceof ArticleViewHolder) {
            ((ArticleViewHolder) holder).bind(info.getArticle(), articleActions);
        } else if (holder instanceof TopicViewHolder) {
            ((TopicViewHolder) holder).bind(info.getData(Topic.class), topicActions);
        } else if (holder instanceof QuestionViewHolder) {
            ((QuestionViewHolder) holder).bind(info.getQuestion(), questionActions);
        } else if (holder instanceof LectureViewHolder) {
            ((LectureViewHolder) holder).bind(info.getLecture(), lectureActions);
        } else {
            ((PostViewHolder) holder).bind(info.getPost(), postActions);
        }
    }

    /** Redraws the row of the post, article, question or lecture (found by its id and kind). */
    public void updateItem(Object item) {
        int index = indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public void removePost(Post post) {
        remove(indexOf(post));
    }

    public void removeArticle(Article article) {
        remove(indexOf(article));
    }

    public void removeQuestion(Question question) {
        remove(indexOf(question));
    }

    /** Drops every post of the user. */
    public void removeUserPosts(long userId) {
        for (int i = getDataCount() - 1; i >= 0; i--) {
            RecommendInfo info = (RecommendInfo) getItem(i);
            if (info.getType() == TYPE_POST && info.getPost().getUserInfo() != null
                    && info.getPost().getUserInfo().getUserId() == userId) {
                remove(i);
            }
        }
    }

    /** Puts the counts and states that a detail page hands back on the listed item. */
    public void updateAttribute(Attribute attribute) {
        for (int i = 0; i < getDataCount(); i++) {
            RecommendInfo info = (RecommendInfo) getItem(i);
            if (info.getType() != attribute.getType() || idOf(info) != attribute.getId()) {
                continue;
            }
            if (info.getType() == TYPE_POST) {
                Post post = info.getPost();
                post.setLiked(attribute.isLike());
                post.setFavored(attribute.isFavorite());
                post.setLikeNum(attribute.getLikeNum());
                post.setCommentNum(attribute.getCommentNum());
            } else if (info.getType() == TYPE_ARTICLE) {
                Article article = info.getArticle();
                article.setLike(attribute.isLike());
                article.setFavor(attribute.isFavorite());
                article.setLikeNum(attribute.getLikeNum());
                article.setCommentNum(attribute.getCommentNum());
            } else if (info.getType() == TYPE_QUESTION) {
                Question question = info.getQuestion();
                question.setIsLiked(attribute.isLike());
                question.setLikeNum(attribute.getLikeNum());
                question.setCommentNum(attribute.getCommentNum());
                question.setReadNum(attribute.getReadNum());
            }
            notifyItemChanged(i);
        }
    }

    /** Drops the row from the feed's pages, so that a page loaded later does not bring it back. */
    public final void remove(int index) {
        if (index >= 0) {
            feed.viewModel.removeItem(getItem(index));
        }
    }

    public final int indexOf(Object item) {
        for (int i = 0; item != null && i < getDataCount(); i++) {
            RecommendInfo info = (RecommendInfo) getItem(i);
            if (typeOf(item) == info.getType() && idOf(info) == idOf(item)) {
                return i;
            }
        }
        return -1;
    }

    public static int typeOf(Object item) {
        if (item instanceof Article) {
            return TYPE_ARTICLE;
        } else if (item instanceof Post) {
            return TYPE_POST;
        } else if (item instanceof Question) {
            return TYPE_QUESTION;
        } else if (item instanceof Lecture) {
            return TYPE_LECTURE;
        }
        return -1;
    }

    public static long idOf(Object item) {
        if (item instanceof RecommendInfo) {
            RecommendInfo info = (RecommendInfo) item;
            switch (info.getType()) {
                case TYPE_ARTICLE:
                    return info.getArticle().getId();
                case TYPE_POST:
                    return info.getPost().getId();
                case TYPE_QUESTION:
                    return info.getQuestion().getId();
                case TYPE_LECTURE:
                    return info.getLecture().id;
                default:
                    return -1;
            }
        }
        if (item instanceof Article) {
            return ((Article) item).getId();
        } else if (item instanceof Post) {
            return ((Post) item).getId();
        } else if (item instanceof Question) {
            return ((Question) item).getId();
        } else if (item instanceof Lecture) {
            return ((Lecture) item).id;
        }
        return -1;
    }

    /** A lecture: its header, its content and its foot (like, forward). */
    public static class LectureViewHolder extends RecyclerView.ViewHolder {
        public final MomentLectureItemViewBinding binding;

        public LectureViewHolder(MomentLectureItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Lecture lecture, LectureActionRouter actions) {
            binding.contentView.bindLecture(lecture);
            binding.actionsView.bindLecture(lecture, actions);
        }
    }
}
