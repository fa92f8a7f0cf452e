/*
 * Builds the comments page from its route: the router fills typeId and targetId from the path, and
 * onCreate adds the paging view to the content, makes a view model keyed by those two ids, and
 * binds the paging controller to it with an adapter that loads further pages through the same view
 * model.
 */
package com.vallenix.android.business.sales_view;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.pay.databinding.SalesCommentsActivityBinding;
import com.vallenix.android.business.sales_view.group.subpage.comment.SalesCommentsActivityNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.CommentViewHolder;
import unnamed.PageController;

/**
 * All comments of a sales page's content (opened by the comments element's more), paged by the
 * server's cursor as the group-buy comments page pages them.
 */
@Route("/sales/comments/{typeId}/{targetId}")
public class SalesCommentsActivity extends BaseActivity {

    @ViewBinding
    public SalesCommentsActivityBinding binding;

    @PathVariable
    public int typeId;

    @PathVariable
    public int targetId;

    /**
     * Created with the activity and bound once in onCreate; it supplies the list view that is
     * added to the content container.
     */
    public final PageController<SalesComment, Integer, CommentViewHolder> pagingHelper = new PageController<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The paging view is inflated with binding.content as its parent and added before bind is
        // called.
        binding.content.addView(pagingHelper.inflateView(getLayoutInflater(), binding.content));
        SalesCommentsActivityNew.ViewModel viewModel = new SalesCommentsActivityNew.ViewModel(typeId, targetId);
        // The adapter gets the view model's loadNextPage as a method reference, so loading more
        // from the list goes to the same view model the controller is bound to.
        pagingHelper.bind(this, viewModel, new SalesCommentsActivityNew.CommentAdapter(viewModel::loadNextPage));
    }
}
