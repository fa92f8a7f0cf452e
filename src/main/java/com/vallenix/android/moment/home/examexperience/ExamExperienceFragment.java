/*
 * Shows the paged feed for one label id in a fragment. newInstance puts the id into the arguments.
 * onActivityCreated reads it back, builds an ExamExperienceViewModel for it, creates post, article
 * and lecture action handlers, and wraps them all in a RecommendAdapter. It then attaches the
 * fragment, view model and adapter to listHelper, which onViewCreated has already bound to the
 * root view. The action callbacks and onActivityResult all act on feedAdapter, so they rely on
 * onActivityCreated having run.
 */
package com.vallenix.android.moment.home.examexperience;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentTabSubExamExperienceFragmentBinding;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.viewbinding.ViewBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArticleActionController;
import unnamed.ArticleActionMenu;
import unnamed.ClickLogger;
import unnamed.LectureActionHelper;
import unnamed.LectureActionRouter;
import unnamed.PageController;
import unnamed.PostActionHelper;
import unnamed.PostActions;
import unnamed.RecommendAdapter;

/**
 * @Description : 考试经验TAB fragment
 */
public class ExamExperienceFragment extends BaseFragment {

    @ViewBinding
    public MomentTabSubExamExperienceFragmentBinding binding;

    /**
     * Bundle key written by newInstance and read by onActivityCreated; both sides must use the
     * same key.
     */
    public static String labelIdKey = "label_id";

    public PostActionHelper postController;
    public ArticleActionController articleController;
    /**
     * Built when the field is initialised, so it already exists when onViewCreated binds it and
     * when onActivityCreated attaches it.
     */
    public PageController<BaseData, Long, RecyclerView.ViewHolder> listHelper = new PageController<>();
    public ExamExperienceViewModel viewModel;
    public RecommendAdapter feedAdapter;

    /**
     * Holds 0 until onActivityCreated copies the argument in.
     */
    public int labelId;

    /**
     * Create the fragment through this method: onActivityCreated calls getArguments().getInt
     * without a null check, so a fragment built without these arguments fails there.
     */
    public static ExamExperienceFragment newInstance(int labelId) {
        Bundle bundle = new Bundle();
        bundle.putInt(labelIdKey, labelId);
        ExamExperienceFragment instance = new ExamExperienceFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Turning refresh on always succeeds. Turning it off leaves it enabled while the container is refreshing.
     * Without the container the call does nothing.
     */
    public void updateRefreshEnabled(boolean refreshEnabled) {
        PtrFrameLayout ptr = binding.getRoot().findViewById(R.id.pull_refresh_container);
        if (ptr == null) {
            return;
        }
        ptr.setEnabled(refreshEnabled || ptr.isRefreshing());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In the fragment lifecycle onViewCreated runs before onActivityCreated, so listHelper is
        // bound to the views before attach hands it the view model and adapter.
        listHelper.bindView(binding.getRoot());
    }

    /**
     * Keeps the controller in articleController and returns the menu it builds; the listener reads
     * feedAdapter only when a callback fires, so it sees the adapter assigned after this method
     * returns.
     */
    public final ArticleActionMenu initArticleController() {
        articleController = new ArticleActionController(this, getFeedSource());
        return articleController.createArticleActions(new ArticleActionController.ArticleActionListener() {
            @Override
            public void onInterestChanged() {
                feedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDisliked(Article article) {
                feedAdapter.removeArticle(article);
            }

            @Override
            public void onActionFailed(Article article) {
                feedAdapter.updateItem(article);
            }

            @Override
            public void onArticleClicked(Article article) {

            }
        }, this.binding.getRoot(), false);
    }

    /**
     * 初始化点赞收藏讲座
     */
    public final LectureActionRouter initLectureController() {
        // Unlike the post and article controllers, this helper is not kept in a field; only the
        // returned router survives, and each lecture callback passes the lecture to
        // feedAdapter.updateItem.
        return new LectureActionHelper(this, getFeedSource())
                .createLectureActions(lecture -> {
                    feedAdapter.updateItem(lecture);
                });
    }

    /**
     * 初始化帖子操作
     */
    public PostActions initPostController() {
        // Stored in postController; among the listener callbacks, a relation change redraws the
        // whole adapter, a like only logs a click, and a click passes the post to updateItem.
        postController = new PostActionHelper(this, getFeedSource());
        return postController.buildActions(new PostActionHelper.PostActionListener() {
            @Override
            public void onRelationChanged() {
                feedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPostLiked(Post post) {
                ClickLogger.logClick(30080005L);
            }

            @Override
            public void onPostRemoved(Post post) {

            }

            @Override
            public void onPostClicked(Post post) {
                feedAdapter.updateItem(post);
            }

            @Override
            public void onPostFeedback(Post post) {

            }

            @Override
            public void onUserBlocked(long userId) {

            }
        }, this.binding.getRoot(), false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        labelId = getArguments().getInt(labelIdKey);
        viewModel = new ExamExperienceViewModel(labelId);
        // Java evaluates these arguments left to right, so the post, article and lecture handlers
        // are created in that order, all before feedAdapter is assigned.
        feedAdapter = new RecommendAdapter(viewModel, initPostController(), initArticleController(), initLectureController());
        listHelper.attach(this, viewModel, feedAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request codes 1991 and 1992 are handled here without calling super; the result is used
        // only when the intent, its Attribute extra (keyed by the class name) and the adapter all
        // exist.
        if (requestCode == 1991 || requestCode == 1992) {
            if (data != null) {
                Attribute attribute = data.getParcelableExtra(Attribute.class.getName());
                if (attribute != null) {
                    if (feedAdapter != null) {
                        feedAdapter.updateAttribute(attribute);
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Does nothing until the list, the refresh container and the view model all exist. It triggers
     * the refresh container to reload from the first page, then jumps to the top.
     */
    public void refreshList() {
        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.list_view);
        PtrFrameLayout refreshComponent = binding.getRoot().findViewById(R.id.pull_refresh_container);
        if (recyclerView != null && refreshComponent != null && viewModel != null) {
            refreshComponent.autoRefresh();
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * One fixed source string shared by all three action controllers.
     */
    public final String getFeedSource() {
        return "vallenix.feeds.experience";
    }
}
