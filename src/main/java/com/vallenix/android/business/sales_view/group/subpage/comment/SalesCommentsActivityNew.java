/*
 * Shows a paged list of comments for one typeId and targetId pair. onCreate builds a ViewModel
 * that fetches pages from the sales API and a CommentAdapter that asks that ViewModel for more,
 * then hands both to a PageController set up on the content view. Paging follows a server cursor:
 * each successful response stores the next cursor in the ViewModel, and the following request
 * reads it back. The first empty page ends the list.
 */
package com.vallenix.android.business.sales_view.group.subpage.comment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.sales_view.SalesComment;
import com.vallenix.android.business.sales_view.SalesCommentRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.BaseItemAdapter;
import unnamed.BasePageViewModel;
import unnamed.CommentViewHolder;
import unnamed.DensityUtils;
import unnamed.PageCallback;
import unnamed.PageController;
import unnamed.SalesService;
import unnamed.StringUtils;

/**
 * 拼团买点评页 之 全部点评
 */
@Route("/sales/comments/new/{typeId}/{targetId}")
public class SalesCommentsActivityNew extends BaseActivity{

    /**
     * Assigned by SalesCommentsActivityNew_ViewBinding from R.id.list_view, and set back to null
     * on unbind.
     */
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    /**
     * Filled from the typeId segment of the route. The ViewModel copies it once in onCreate, so
     * later changes to this field don't reach it.
     */
    @PathVariable
    public int typeId;

    /**
     * Filled from the targetId segment of the route and copied into the ViewModel in the same way
     * as typeId.
     */
    @PathVariable
    public int targetId;

    public PageController<SalesComment, Integer, CommentViewHolder> pagingHelper = new PageController<>();

    @Override
    public int getLayoutId() {
        return R.layout.sales_comments_activity_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagingHelper.init(findViewById(R.id.content));

        ViewModel viewModel = new ViewModel(typeId, targetId);
        // viewModel::loadNextPage is the adapter's PageLoader, so every page the list asks for
        // goes through this ViewModel and its nextId cursor.
        CommentAdapter adapter = new CommentAdapter(viewModel::loadNextPage);
        pagingHelper.attach(this, viewModel, adapter);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets a 5.5dp top gap, the first row included. It is set after the
                // super call so it replaces the default offset.
                outRect.top = DensityUtils.dp2px(5.5f);
            }
        });
    }

    public static class ViewModel extends BasePageViewModel<SalesComment, Integer>{
        public final int typeId;
        public final int targetId;
        /**
         * Server cursor for the next page. It changes only when a response succeeds and is read
         * back by getNextKey.
         */
        public int nextId;

        public ViewModel(int typeId, int targetId) {
            this.typeId = typeId;
            this.targetId = targetId;
        }

        @Override
        public boolean hasMorePages(List<SalesComment> oldData, List<SalesComment> newData, int pageSize) {
            // The list ends on the first page that comes back empty. oldData and pageSize are not
            // consulted, so a short but non-empty page still asks for one more.
            return !StringUtils.isEmpty(newData);
        }

        @Override
        public Integer getInitialKey() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer last, List<SalesComment> newData) {
            // Ignores last and newData and returns the cursor saved from the latest successful
            // response. For example, a response with nextId 42 makes the following request use 42.
            return nextId;
        }

        @Override
        public void loadPage(Integer nextId, int pageSize, PageCallback<SalesComment> callback) {
            // The nextId parameter shadows the field: the request uses the key passed in by the
            // paging machinery, not the field directly.
            SalesService.getApi().listComments(typeId, targetId, nextId, pageSize)
                    .subscribe(new ApiObserver<SalesCommentRsp>() {
                        @Override
                        public void onApiError(ApiException apiException) {
                            super.onApiError(apiException);
                            callback.onFailed(apiException);
                        }

                        @Override
                        public void onData(SalesCommentRsp rsp) {
                            // When isSuccess() is false, the callback fails with the server's
                            // message, and nextId stays as it was.
                            if (rsp.isSuccess()) {
                                // The cursor is stored before onSuccess, so if the callback leads
                                // to getNextKey, that call already returns the new cursor.
                                ViewModel.this.nextId = rsp.getNextId();
                                callback.onSuccess(rsp.getData());
                            } else {
                                callback.onFailed(new ApiException(rsp.getMsg()));
                            }
                        }
                    });
        }
    }

    /**
     * Binds each SalesComment to a CommentViewHolder. Loading more pages is left to the PageLoader
     * passed to the base class.
     */
    public static class CommentAdapter extends BaseItemAdapter<SalesComment, CommentViewHolder> {
        public CommentAdapter(PageLoader pageLoader) {
            super(pageLoader);
        }

        @Override
        public void bindItemViewHolder(@NonNull CommentViewHolder holder, int position) {
            SalesComment comment = getItem(position);
            holder.bind(comment);
        }

        @Override
        public CommentViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CommentViewHolder(parent);
        }
    }
}
