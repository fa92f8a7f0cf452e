/*
 * Turns the feed's rows into views. getItemViewType maps a row to a type, either by its class for
 * the non-RecommendInfo rows or by the RecommendInfo's own type. createItemViewHolder then picks a
 * holder from that type and the tab, and bindItemViewHolder binds by holder class with the action
 * handlers given at construction. remove only hands a row to pages.removeItem, while updateItem
 * and updateAttribute change listed objects in place and redraw their rows. indexOf and idOf find
 * the row of a plain Article, Post, Question or Lecture by its type and id, because each listed
 * RecommendInfo wraps such an object.
 */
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
import com.vallenix.android.moment.databinding.MomentFeedRecommendBannerBinding;
import com.vallenix.android.moment.databinding.MomentLectureItemViewBinding;
import com.vallenix.android.moment.databinding.MomentZhaokaoAddCounselorBannerBinding;
import com.vallenix.android.moment.home.feed.RecommendFragment;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.home.feed.data.RecommendBanner;
import com.vallenix.android.moment.home.feed.data.RecommendWrapper;
import com.vallenix.android.moment.home.feed.viewholder.ArticleViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.QuestionViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.RecommendBannerCommonView;
import com.vallenix.android.moment.home.feed.viewholder.RecommendBannerSignInView;
import com.vallenix.android.moment.home.feed.viewholder.TopicViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoResumeBannerViewHolder;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoViewHolder;
import com.vallenix.android.moment.home.zhaokao.ZhaokaoFragment;
import com.vallenix.android.moment.home.zhaokao.data.ZhaokaoAddCounselorBanner;
import com.vallenix.android.moment.home.zhaokao.data.ZhaokaoBannerTab;
import com.vallenix.android.moment.question.replier.recommend.RecommendRepliersViewHolder;
import com.vallenix.android.moment.topic.Topic;

/**
 * The recommend feed of one tab: each row is a recommended item (RecommendInfo) shown by its type
 * (article 1, topic 2, post 3, question 5, recommended repliers 9, lecture 14), acting through the
 * handlers the feed gives for its kind; a page's wrapper (RecommendWrapper) on top is the row of
 * its rolling banners. The zhaokao feed (tab 5) shows its articles as notices, under its counselor
 * banner and its entries (résumé, positions, notices, calendar).
 */
public class RecommendAdapter extends BaseItemAdapter<BaseData, RecyclerView.ViewHolder> {

    /**
     * The positive types are the values RecommendInfo.getType returns, and getItemViewType passes
     * them through unchanged.
     */
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_TOPIC = 2;
    public static final int TYPE_POST = 3;
    public static final int TYPE_QUESTION = 5;
    public static final int TYPE_REPLIERS = 9;
    public static final int TYPE_LECTURE = 14;
    /**
     * These three negative types are used only for rows that are not RecommendInfo, so they cannot
     * clash with a RecommendInfo type.
     */
    public static final int TYPE_BANNER = -1;
    public static final int TYPE_ZHAOKAO_ENTRIES = -2;
    public static final int TYPE_COUNSELOR = -3;
    /**
     * On this tab, article rows (type 1) use ZhaokaoViewHolder instead of ArticleViewHolder.
     */
    public static final int ZHAOKAO_TAB = 5;

    public final int tabId;
    /** The feed's pages: a row removed goes from them, so that a page loaded later does not bring it back. */
    public final BasePageViewModel<BaseData, ?> pages;
    public final ArticleActionMenu articleActions;
    public final PostActions postActions;
    public final LectureActionRouter lectureActions;
    public final QuestionActions questionActions;
    public final TopicViewHolder.TopicActions topicActions;
    /** The zhaokao entries' résumé entry. */
    public Runnable onResumeEntryClick;

    public RecommendAdapter(RecommendFragment feed, int tabId, PageLoader pageLoader, ArticleActionMenu articleActions,
                            PostActions postActions, LectureActionRouter lectureActions, QuestionActions questionActions,
                            ArticlePredicate<Integer, Boolean> reload, TopicViewHolder.TopicActions topicActions) {
        // Only the feed's view model is taken from the fragment; the rest goes to the main
        // constructor as given.
        this(feed.viewModel, tabId, pageLoader, articleActions, postActions, lectureActions, questionActions, topicActions);
    }

    public RecommendAdapter(ZhaokaoFragment feed, int tabId, PageLoader pageLoader, ArticleActionMenu articleActions,
                            PostActions postActions, LectureActionRouter lectureActions, QuestionActions questionActions,
                            ArticlePredicate<Integer, Boolean> reload, TopicViewHolder.TopicActions topicActions) {
        this(feed.viewModel, tabId, pageLoader, articleActions, postActions, lectureActions, questionActions, topicActions);
    }

    /**
     * The tab-100 constructor passes null for questionActions and topicActions, and that null
     * reaches any question or topic row it binds.
     */
    public RecommendAdapter(BasePageViewModel<BaseData, ?> pages, int tabId, PageLoader pageLoader,
                            ArticleActionMenu articleActions, PostActions postActions, LectureActionRouter lectureActions,
                            QuestionActions questionActions, TopicViewHolder.TopicActions topicActions) {
        super(pageLoader);
        this.tabId = tabId;
        this.pages = pages;
        this.articleActions = articleActions;
        this.postActions = postActions;
        this.lectureActions = lectureActions;
        this.questionActions = questionActions;
        this.topicActions = topicActions;
    }

    /** The exam-experience feed (tab 100) of posts, articles and lectures. */
    public RecommendAdapter(BasePageViewModel<BaseData, ?> pages, PostActions postActions,
                            ArticleActionMenu articleActions, LectureActionRouter lectureActions) {
        // The view model's own loadNextPage serves as the page loader, so paging and row removal
        // work on the same pages.
        this(pages, 100, pages::loadNextPage, articleActions, postActions, lectureActions, null, null);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data rows keep the base class's types.
        if (position >= getDataCount()) {
            return super.getItemViewType(position);
        }
        // The class checks come before the cast below because these rows are not RecommendInfo.
        // Every other data row must be a RecommendInfo, whose type becomes the view type, e.g. 14
        // for a lecture.
        if (getItem(position) instanceof RecommendWrapper) {
            return TYPE_BANNER;
        } else if (getItem(position) instanceof ZhaokaoBannerTab) {
            return TYPE_ZHAOKAO_ENTRIES;
        } else if (getItem(position) instanceof ZhaokaoAddCounselorBanner) {
            return TYPE_COUNSELOR;
        }
        return ((RecommendInfo) getItem(position)).getType();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ARTICLE:
                // The same type 1 gets a different holder depending on the tab.
                return tabId == ZHAOKAO_TAB ? new ZhaokaoViewHolder(parent) : new ArticleViewHolder(parent);
            case TYPE_TOPIC:
                return new TopicViewHolder(parent);
            case TYPE_QUESTION:
                return new QuestionViewHolder(parent);
            case TYPE_LECTURE:
                return new LectureViewHolder(MomentLectureItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_REPLIERS:
                return new RecommendRepliersViewHolder(parent);
            case TYPE_BANNER:
                return new BannerViewHolder(MomentFeedRecommendBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_ZHAOKAO_ENTRIES:
                return new ZhaokaoResumeBannerViewHolder(parent);
            case TYPE_COUNSELOR:
                return new CounselorViewHolder(MomentZhaokaoAddCounselorBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // Type 3 (post) and any type not listed above show as a post.
            default:
                return new PostViewHolder(parent);
        }
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Non-RecommendInfo rows are bound and return first, so the cast at the RecommendInfo step
        // only meets RecommendInfo rows.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bind((RecommendWrapper) getItem(position), tabId);
            return;
        } else if (holder instanceof ZhaokaoResumeBannerViewHolder) {
            ((ZhaokaoResumeBannerViewHolder) holder).bind(onResumeEntryClick);
            return;
        } else if (holder instanceof CounselorViewHolder) {
            ((CounselorViewHolder) holder).bind((ZhaokaoAddCounselorBanner) getItem(position));
            return;
        }
        RecommendInfo info = (RecommendInfo) getItem(position);
        // Each holder takes the part of the info it shows, with the handlers for its kind.
        if (holder instanceof ArticleViewHolder) {
            ((ArticleViewHolder) holder).bind(info.getArticle(), articleActions);
        } else if (holder instanceof ZhaokaoViewHolder) {
            ((ZhaokaoViewHolder) holder).bind(info.getArticle(), articleActions, false);
        } else if (holder instanceof TopicViewHolder) {
            ((TopicViewHolder) holder).bind(info.getData(Topic.class), topicActions);
        } else if (holder instanceof QuestionViewHolder) {
            ((QuestionViewHolder) holder).bind(info.getQuestion(), questionActions);
        } else if (holder instanceof LectureViewHolder) {
            ((LectureViewHolder) holder).bind(info.getLecture(), lectureActions);
        } else if (holder instanceof RecommendRepliersViewHolder) {
            ((RecommendRepliersViewHolder) holder).showRepliers(info.getRepliers().getRepliers());
        } else {
            ((PostViewHolder) holder).bind(info.getPost(), postActions);
        }
    }

    /**
     * The résumé entry is read at bind time, so a runnable set after binding takes effect on the
     * next redraw, such as through refresh.
     */
    public void setOnResumeEntryClick(Runnable onResumeEntryClick) {
        this.onResumeEntryClick = onResumeEntryClick;
    }

    /** Where the zhaokao entries (with the résumé entry) stand in the list; -1: not listed. */
    public int getResumeEntryPosition() {
        // Returns the first entries row found. The scan covers data rows only, so rows past the
        // data are never counted.
        for (int i = 0; i < getDataCount(); i++) {
            if (getItem(i) instanceof ZhaokaoBannerTab) {
                return i;
            }
        }
        return -1;
    }

    /** Redraws the rows, the zhaokao entries asking for their texts again. */
    public void refresh() {
        // Every row is rebound, so the entries row reads onResumeEntryClick again.
        notifyDataSetChanged();
    }

    public void refreshArticle(Article article) {
        updateItem(article);
    }

    /** Redraws the row of the post, article, question or lecture (found by its id and kind). */
    public void updateItem(Object item) {
        // indexOf gives -1 for an item that is not listed, and then nothing is redrawn.
        int index = indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public void removePost(Post post) {
        // An unlisted post gives index -1, which remove ignores.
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
        // Walking from the end means that a removal which shrinks the list does not shift the rows
        // still to be checked.
        for (int i = getDataCount() - 1; i >= 0; i--) {
            if (!(getItem(i) instanceof RecommendInfo)) {
                continue;
            }
            RecommendInfo info = (RecommendInfo) getItem(i);
            // A post without user info is kept.
            if (info.getType() == TYPE_POST && info.getPost().getUserInfo() != null
                    && info.getPost().getUserInfo().getUserId() == userId) {
                remove(i);
            }
        }
    }

    /** Puts the counts and states that a detail page hands back on the listed item. */
    public void updateAttribute(Attribute attribute) {
        // The loop does not stop at the first match, so each row with that type and id is updated
        // and redrawn.
        for (int i = 0; i < getDataCount(); i++) {
            if (!(getItem(i) instanceof RecommendInfo)) {
                continue;
            }
            RecommendInfo info = (RecommendInfo) getItem(i);
            // Both type and id must match. An article with id 7 and a post with id 7 are different
            // rows.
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
            // A matching row of another type, such as a lecture, gets no field changes but is
            // still redrawn.
            notifyItemChanged(i);
        }
    }

    /** Drops the row from the feed's pages, so that a page loaded later does not bring it back. */
    public final void remove(int index) {
        // Only the page view model is told about the removal; a negative index, as indexOf gives
        // for an unlisted item, is ignored.
        if (index >= 0) {
            pages.removeItem(getItem(index));
        }
    }

    public final int indexOf(Object item) {
        // A null item fails the loop condition at once and gives -1.
        for (int i = 0; item != null && i < getDataCount(); i++) {
            if (!(getItem(i) instanceof RecommendInfo)) {
                continue;
            }
            RecommendInfo info = (RecommendInfo) getItem(i);
            // The item must be a plain Article, Post, Question or Lecture. For anything else
            // typeOf gives -1, which matches none of the row types idOf can identify.
            if (typeOf(item) == info.getType() && idOf(info) == idOf(item)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps a plain object to the row type it is listed under; -1 means it has no row type.
     */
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

    /**
     * For a RecommendInfo, this gives the id of the object it wraps. For example, a type-3 info
     * wrapping post 42 gives 42, the same as idOf of that post, which is how indexOf pairs them.
     * Topics, repliers and other types give -1.
     */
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
        // For a plain object, the id comes straight from it, with Lecture read through its id
        // field.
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

    /** The rolling banners of a page, one under another: the sign-in banner with its hint, the others plain. */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public final MomentFeedRecommendBannerBinding binding;

        public BannerViewHolder(MomentFeedRecommendBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(RecommendWrapper wrapper, int tabId) {
            // Holders are recycled, so the banners of the row bound before are cleared first;
            // otherwise they would stay above the new ones.
            binding.getRoot().removeAllViews();
            // Each banner gets its own view, the sign-in kind or the plain kind, added in list
            // order.
            for (RecommendBanner banner : wrapper.getRollingBanner()) {
                if (banner.isSignBanner()) {
                    RecommendBannerSignInView view = new RecommendBannerSignInView(itemView.getContext());
                    view.bind(banner, tabId);
                    binding.getRoot().addView(view);
                } else {
                    RecommendBannerCommonView view = new RecommendBannerCommonView(itemView.getContext());
                    view.bind(banner, tabId);
                    binding.getRoot().addView(view);
                }
            }
        }
    }

    /** The zhaokao feed's counselor banner: its text; a tap opens its link. */
    public static class CounselorViewHolder extends RecyclerView.ViewHolder {
        public final MomentZhaokaoAddCounselorBannerBinding binding;

        public CounselorViewHolder(MomentZhaokaoAddCounselorBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ZhaokaoAddCounselorBanner banner) {
            binding.content.setText(banner.getContent());
            // The listener is set again on each bind so that a recycled holder opens the link of
            // its current banner.
            itemView.setOnClickListener(v -> Router.getInstance().openUrl(v.getContext(), banner.getJumpUrl()));
        }
    }

    /** A lecture: its header, its content and its foot (like, forward). */
    public static class LectureViewHolder extends RecyclerView.ViewHolder {
        public final MomentLectureItemViewBinding binding;

        public LectureViewHolder(MomentLectureItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Lecture lecture, LectureActionRouter actions) {
            // The content view gets the lecture alone, while the actions view also gets the
            // handlers for like and forward.
            binding.contentView.bindLecture(lecture);
            binding.actionsView.bindLecture(lecture, actions);
        }
    }
}
