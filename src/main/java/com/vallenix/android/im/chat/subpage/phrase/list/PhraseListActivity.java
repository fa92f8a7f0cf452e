/*
 * Lists the user's saved phrases with paging, pull-to-refresh and search, and lets each one be
 * edited, deleted or sent. PhraseViewModel holds the data, PhraseAdapter shows it through
 * PhraseListItemViewHolder, and listManager ties both to the content view. Adding and editing open
 * the edit route with request codes 100 and 101; onActivityResult then reloads the list or updates
 * the one phrase. Deleting asks for confirmation, calls the server and removes the phrase locally
 * only on success. Sending asks for confirmation and then closes this screen, returning the chosen
 * phrase to its caller.
 */
package com.vallenix.android.im.chat.subpage.phrase.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ApiObserver;
import unnamed.BaseItemAdapter;
import unnamed.ConfirmDialog;
import unnamed.MainScheduler;
import unnamed.PageController;
import unnamed.PhraseAdapter;
import unnamed.PhraseApi;
import unnamed.PhraseViewModel;
import unnamed.PixelUtils;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.Schedulers;
import unnamed.StringUtils2;
import unnamed.ToastHelper;
import unnamed.ViewModelProviderFactory;

@Route("/im/phrase/list")
public class PhraseListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.search_bar)
    public SearchBar searchBar;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    /**
     * Runs paging and refresh for the list; onCreate attaches it to the content view and sets it
     * up with the view model and adapter.
     */
    public PageController<Phrase, Integer, PhraseListItemViewHolder> listManager = new PageController<>();

    public PhraseAdapter adapter;

    /**
     * Holds the list data; search, update, remove and page loading all go through it.
     */
    public PhraseViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.im_phrase_list_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as leaving the edit screen with back, leaves the
        // list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // After an add the whole list is reloaded and the returned phrase is not read; after an
        // edit only the returned phrase is passed to the view model.
        if (requestCode == 100) { //添加
            listManager.refresh();
        } else if (requestCode == 101) {//编辑
            if (data == null) {
                return;
            }
            // This is the phrase that PhraseEditActivity took from the server response.
            Phrase phrase = (Phrase) data.getSerializableExtra("phrase");
            if (phrase != null) {
                viewModel.update(phrase);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar takes its title and right text from code: it reads no layout attributes.
        titleBar.setTitle("常用语");
        titleBar.setRightText("添加");
        titleBar.setBarListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() { //添加
                // Request code 100 marks an add in onActivityResult; no phrase is passed, so the
                // edit screen opens in create mode.
                RouteRequest request = new RouteRequest.RouteBuilder()
                        .setPath("/im/phrase/edit")
                        .setRequestCode(100)
                        .build();
                Router.getInstance().navigate(getSelf(), request);
            }
        });
        searchBar.setListener(new SearchBar.SearchListener() {
            @Override
            public void onSearch(String query) {
                super.onSearch(query);
                // The query is passed to the view model, which filters the list.
                viewModel.search(query);
            }

            @Override
            public boolean onCancel() {
                // Both cancel and clear search with an empty query to show the full list again;
                // onCancel also returns true.
                viewModel.search("");
                return true;
            }

            @Override
            public void onClear() {
                viewModel.search("");
            }
        });

        // Each item is drawn 5 dp closer to each neighbour. With three items, item 0 gets bottom
        // -5 dp, item 1 gets top and bottom -5 dp, and item 2 gets top -5 dp, so every pair of
        // neighbours overlaps by 10 dp; with zero or one item, no offset is set.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int allItemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
                if (allItemCount <= 1) {//只有一条数据，不变
                    return;
                }
                //头部无需调整，下方item上移，越过上一个item原始屏幕位高，使其达到下一条item的position
                int adapterPosition = parent.getChildAdapterPosition(view);
                if (adapterPosition != 0) {
                    outRect.top = -PixelUtils.dpToPx(5);
                }
                //尾部无需调整，上方item下移，越过下一个item原始屏幕位高，使其达到上一条item的position
                if (adapterPosition != allItemCount - 1) {
                    outRect.bottom = -PixelUtils.dpToPx(5);
                }
            }
        });
        viewModel = new ViewModelProviderFactory(getSelf(), new PhraseViewModel.Config())
                .get(PhraseViewModel.class);
        // The method reference evaluates viewModel here, so the assignment above must come first;
        // a null viewModel at this point would throw NullPointerException.
        BaseItemAdapter.PageLoader loader = viewModel::loadNextPage;
        PhraseListItemViewHolder.ItemActionListener itemListener = new PhraseListItemViewHolder.ItemActionListener() {
            @Override
            public void onEdit(Phrase phrase) {
                // Request code 101 and the "phrase" extra open the edit screen in edit mode;
                // onActivityResult handles the result.
                RouteRequest request = new RouteRequest.RouteBuilder()
                        .setPath("/im/phrase/edit")
                        .putExtra("phrase", phrase)
                        .setRequestCode(101)
                        .build();
                Router.getInstance().navigate(getSelf(), request);
            }

            @Override
            public void onDelete(Phrase phrase) {
                //删除
                new ConfirmDialog.Builder(getSelf())
                        .setContext(getDialogManager())
                        .setMessage("确认删除这条常用语")
                        .setCancelable(true)
                        .setNegativeText("取消")
                        .setPositiveText("删除")
                        .setListener(new ConfirmDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                // The item is removed locally only after the server reports
                                // success; on a rejected reply or an error it stays in the list.
                                PhraseApi.getInstance().deletePhrase(phrase.getId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(MainScheduler.mainThread())
                                        .subscribe(new ApiObserver<BaseRsp<Boolean>>() {
                                            @Override
                                            public void onNext(BaseRsp<Boolean> rsp) {
                                                super.onNext(rsp);
                                                if (rsp.isSuccess()) {
                                                    ToastHelper.show("删除成功");
                                                    viewModel.remove(phrase);
                                                } else {
                                                    ToastHelper.show(StringUtils2.isEmpty(rsp.getMsg()) ? "删除失败" : rsp.getMsg());
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ToastHelper.show("删除失败");
                                            }
                                        });
                            }
                        })
                        .build()
                        .show();
            }

            // The dialog shows the full content, start-aligned, as its message before sending.
            @Override
            public void onSend(Phrase phrase) {
                //发送
                new ConfirmDialog.Builder(getSelf())
                        .setContext(getDialogManager())
                        .setTitle("确认发送常用语")
                        .setMessage(phrase.getContent())
                        .setGravity(Gravity.START)
                        .setCancelable(true)
                        .setNegativeText("取消")
                        .setPositiveText("发送")
                        .setListener(new ConfirmDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                // Confirming returns the chosen phrase under "phrase" with
                                // RESULT_OK to whatever opened this list, and closes it.
                                Intent data = new Intent();
                                data.putExtra("phrase", phrase);
                                setResult(Activity.RESULT_OK, data);
                                finish();
                            }
                        })
                        .build()
                        .show();
            }
        };
        // The adapter gets the page loader and the item listener, listManager is then attached and
        // set up, and the first page is requested last.
        adapter = new PhraseAdapter(loader, itemListener);
        listManager.attachView(findViewById(R.id.content));
        listManager.setup(this, viewModel, adapter, false);
        viewModel.loadInitial();
    }
}
