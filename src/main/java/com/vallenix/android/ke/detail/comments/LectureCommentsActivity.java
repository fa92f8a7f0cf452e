/*
 * Shows the full paged list of comments for one lecture, reached by a route that supplies kePrefix
 * and lectureId. onCreate sets the title, then builds a CommentDataSource for that lecture. It
 * wraps the data source's loadPage method in a CommentFetcher and hands both to a PageController
 * that draws into the activity's root content view. The controller object is created with the
 * activity instance and is initialized only in onCreate.
 */
package com.vallenix.android.ke.detail.comments;

import android.os.Bundle;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.contents.LectureComment;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.CommentDataSource;
import unnamed.CommentFetcher;
import unnamed.LectureCommentViewHolder;
import unnamed.PageController;

@Route("/{kePrefix}/lecture/comment/{lectureId}")
public class LectureCommentsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @PathVariable
    public String kePrefix;
    @PathVariable
    public int lectureId;

    @Override
    public int getLayoutId() {
        return R.layout.ke_list;
    }

    public PageController<LectureComment, Integer, LectureCommentViewHolder> pageController =
            new PageController<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setTitle("课程评价");

        CommentDataSource dataSource = new CommentDataSource(kePrefix, lectureId);
        CommentFetcher fetcher = new CommentFetcher(dataSource::loadPage);
        // The container is set on the controller before init receives the data source and fetcher.
        pageController.setContainer(findViewById(android.R.id.content));
        pageController.init(this, dataSource, fetcher);

    }

}
