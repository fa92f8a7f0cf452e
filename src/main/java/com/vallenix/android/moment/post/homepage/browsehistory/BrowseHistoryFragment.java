/*
 * Shows the browse history as a paged pull-to-refresh list, with a radio switcher between posts
 * and articles, and lets each entry be deleted. Every switch builds a fresh BrowseHistoryViewModel
 * and adapter and rebinds the page controller to them. The action menus are built before the first
 * switch because createAdapter hands them to the adapter. A delete runs through confirmDelete, a
 * confirmation sheet, the delete API call and DeleteObserver, which removes the entry from
 * whichever view model is current when the call returns.
 */
package com.vallenix.android.moment.post.homepage.browsehistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.article.ArticleHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ActionSheet;
import unnamed.ArticleActionMenu;
import unnamed.BasePageViewModel;
import unnamed.BrowseDividerDecoration;
import unnamed.BrowseHistoryAdapter;
import unnamed.BrowseHistoryApi;
import unnamed.InvisibleActionMenu;
import unnamed.PageController;
import unnamed.PostActionMenu;
import unnamed.Refreshable;

public class BrowseHistoryFragment extends FbFragment implements Refreshable {
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @BindView(R.id.switcher)
    public RadioGroup switcher;

    public BrowseHistoryAdapter adapter;

    public BrowseHistoryViewModel viewModel;

    /**
     * Binds the current view model and adapter to the list views and inflates the fragment layout.
     */
    public PageController<BaseData, Long, RecyclerView.ViewHolder> listHelper = new PageController<>();


    public ArticleActionMenu articlePresenter;

    public PostActionMenu postPresenter;

    public InvisibleActionMenu invisiblePresenter;

    @Override
    public void setRefreshEnabled(boolean enable) {
        ptrFrameLayout.setEnabled(enable);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listHelper.inflateView(inflater, container, R.layout.moment_browse_history_fragment);
    }

    public final Boolean openArticle(Article item) {
        ArticleHelper.openArticle(getFbActivity(), item);
        return true;
    }

    /**
     * Wires the adapter's load-more trigger to this model's loadNextPage, so each adapter pages
     * only the model it was created for.
     */
    public final BrowseHistoryAdapter createAdapter(BasePageViewModel<BaseData, Long> vm) {
        adapter = new BrowseHistoryAdapter(vm::loadNextPage, articlePresenter, postPresenter, invisiblePresenter);
        return adapter;
    }

    public final void initPresenters() {
        ArticleActionMenu.ArticleActionBuilder builder = new ArticleActionMenu.ArticleActionBuilder();
        // The share hooks of the article and post menus open the delete confirmation, passing the
        // type codes 1 and 3 that BrowseHistory uses for those kinds.
        builder.setOnShare(item -> {
            confirmDelete(item, 1, item.getId());
            return true;
        });
        builder.setOnOpenDetail(this::openArticle);

        articlePresenter = builder.forFragment(this);

        PostActionMenu.PostActionBuilder builder1 = new PostActionMenu.PostActionBuilder();
        builder1.setOnShare(item -> {
            confirmDelete(item, 3, item.getId());

            return true;
        });

        postPresenter = builder1.forFragment(this);

        InvisibleActionMenu.InvisibleActionBuilder builder2 = new InvisibleActionMenu.InvisibleActionBuilder();

        // Invisible entries carry their own type and id, so those are passed straight to the
        // delete call.
        builder2.setOnShare(invisible -> confirmDelete(invisible, invisible.type, invisible.id));
        invisiblePresenter = builder2.build();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPresenters();

        // Posts are shown first; the switcher's post button maps to type 3 and any other checked
        // button to type 1.
        switchType(3);

        switcher.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.switcher_post) {
                switchType(3);
            } else {
                switchType(1);
            }

            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });

        recyclerView.addItemDecoration(new BrowseDividerDecoration(getContext()));
    }

    public final void confirmDelete(BaseData item, int type, long id) {
        ActionSheet dialog = new ActionSheet();

        dialog.setCancelText(getString(R.string.cancel));
        dialog.addItem(getString(R.string.moment_delete_browse_history));

        dialog.setOnItemClickListener(((which, dialogInterface) -> {
            if (which == 0) {
                // Index 0 is the only added item, the delete entry; the progress dialog stays up
                // until DeleteObserver dismisses it on success or on failure.
                getDialogManager().showProgress(getFbActivity(), "");

                BrowseHistoryApi.get().deleteHistory(type, id)
                        .subscribe(new DeleteObserver(BrowseHistoryFragment.this,
                                BrowseHistoryFragment.this, item));
            }
        }));

        dialog.show(ptrFrameLayout);
    }

    public final void switchType(int type) {
        // Each type gets a new model and adapter rather than reusing the previous list;
        // loadIfEmpty then loads the first page only if the model holds no items.
        viewModel = new BrowseHistoryViewModel(type);

        listHelper.bind(this, viewModel, createAdapter(viewModel), false);
        viewModel.loadIfEmpty();
    }
}
