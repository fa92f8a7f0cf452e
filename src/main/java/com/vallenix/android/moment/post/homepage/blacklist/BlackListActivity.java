/*
 * Shows a paged list of blocked users and lets the user open a blocked user's home page, change
 * what is blocked, or unblock them. onCreate gets a BlackInfoPager, wraps its loadMore in a
 * BlackInfoAdapter, wires both into a PageController over the container, and asks for the first
 * page. Each later page is keyed by the score of the last item received. ItemHolder rows route
 * their actions back to the activity. Both unblocking and clearing every block type end in
 * viewModel.removeItem, which takes the row out of the list.
 */
package com.vallenix.android.moment.post.homepage.blacklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.user.data.BlackInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.AvatarLoader;
import unnamed.BaseItemAdapter;
import unnamed.BasePageViewModel;
import unnamed.BottomSheetMenu;
import unnamed.Callback;
import unnamed.EmptyChecks;
import unnamed.MomentApi;
import unnamed.PageCallback;
import unnamed.PageController;
import unnamed.Router;
import unnamed.SimpleObserver;
import unnamed.ViewModelProviderFactory;

@Route({"/moment/black_list"})
public class BlackListActivity extends BaseActivity {
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.container)
    public FrameLayout container;
    // Holds the same BlackInfoPager created in onCreate, typed as its base class so row holders
    // can call removeItem on it.
    public BasePageViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.moment_black_list_activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The pager is requested by class from a factory bound to this activity, then cast back so
        // that loadInitial and loadMore are reachable.
        BlackInfoPager blackInfoPager = (BlackInfoPager) new ViewModelProviderFactory(this).get(BlackInfoPager.class);
        this.viewModel = blackInfoPager;
        // The adapter gets the pager's loadMore as its page loader, which is the hook it uses to
        // ask for the next page.
        BlackInfoAdapter blackInfoAdapter = new BlackInfoAdapter(blackInfoPager::loadMore);
        PageController pageController = new PageController();
        pageController.setContainer(this.container);
        // Setup runs before loadInitial, so the controller already holds the pager and adapter
        // when the first request is made.
        pageController.init(this, blackInfoPager, blackInfoAdapter, false);
        blackInfoPager.loadInitial();
    }

    // Loads blocked users page by page with a Long cursor. The first request uses -1, and each
    // later one uses the score of the last item on the previous page.
    public static final class BlackInfoPager extends BasePageViewModel<BlackInfo, Long> {
        @Override
        public Long getFirstKey() {
            return -1L;
        }

        @Override
        public void loadPage(Long l, int i, final PageCallback<BlackInfo> pageCallback) {
            // Passes the int argument and then the key to the list request.
            MomentApi.getInstance().listBlackList(i, l).subscribe(new SimpleObserver<BaseRsp<List<BlackInfo>>>() {
                @Override
                public void onNext(BaseRsp<List<BlackInfo>> baseRsp) {
                    super.onNext(baseRsp);
                    List<BlackInfo> data = baseRsp.getData();
                    // A response without data counts as an empty page, so the callback always
                    // receives a list and never null.
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    pageCallback.onSuccess(data);
                }

                @Override
                public void onError(Throwable th) {
                    super.onError(th);
                    pageCallback.onFailure(th);
                }
            });
        }

        @Override
        public Long getNextKey(Long l, List<BlackInfo> list) {
            // Example: a page whose last item has score 42 gives 42 as the next key. An empty or
            // null page gives -1, the same value as the first key.
            return EmptyChecks.isEmptyList(list) ? -1L : list.get(list.size() - 1).score;
        }
    }

    // An inner class, so its holders can reach the activity. It creates an ItemHolder for each row
    // and binds the item at that position.
    public final class BlackInfoAdapter extends BaseItemAdapter<BlackInfo, RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ItemHolder(viewGroup);
        }

        public BlackInfoAdapter(BaseItemAdapter.PageLoader pageLoader) {
            super(pageLoader);
        }

        @Override
        public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof ItemHolder) {
                ((ItemHolder) viewHolder).bind(getItem(i));
            }
        }
    }

    // One row of the list. It shows the avatar, name and post count, and attaches the tap,
    // long-press and unblock actions for its item.
    public final class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        public ImageView avatar;
        @BindView(R.id.nick)
        public TextView nick;
        @BindView(R.id.post_num)
        public TextView postNum;
        @BindView(R.id.unblock)
        public View unblock;

        public ItemHolder(@NonNull ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.moment_black_list_item, viewGroup, false));
            // Fills the annotated fields from the row just inflated; without this step, bind would
            // work on null views.
            ButterKnife.bind(this, this.itemView);
        }

        public final View createSheetItem(String text) {
            // Inflated from the application context with no parent, because the view is handed to
            // the bottom sheet rather than added to this row.
            View inflate = LayoutInflater.from(AppContext.get()).inflate(R.layout.moment_block_bottom_sheet_item, null, false);
            ((TextView) inflate.findViewById(R.id.text)).setText(text);
            return inflate;
        }

        /**
         * Uses the same layout as createSheetItem but with a fixed text colour and a 13sp size. It
         * is used for the header entry that shows the user's name.
         */
        public final View createColoredSheetItem(String text) {
            View inflate = LayoutInflater.from(AppContext.get()).inflate(R.layout.moment_block_bottom_sheet_item, null, false);
            TextView textView = (TextView) inflate.findViewById(R.id.text);
            textView.setText(text);
            textView.setTextColor(-7696235);
            textView.setTextSize(13.0f);
            return inflate;
        }

        public void bind(final BlackInfo blackInfo) {
            // A null item leaves the row's views and listeners as they were.
            if (blackInfo != null) {
                AvatarLoader.load(blackInfo.userInfo, this.avatar);
                this.nick.setText(blackInfo.userInfo.getDisplayName());
                // The count is followed by a fixed label; for example, a count of 12 shows as 12
                // and then the label.
                this.postNum.setText(blackInfo.postNum + " 动态");
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.getInstance().open(BlackListActivity.this, "/moment/home/" + blackInfo.userInfo.getUserId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Builds four entries: the name header at position 0, then open home page,
                        // set block scope and unblock at positions 1 to 3, which the listener
                        // below matches by index.
                        BottomSheetMenu menu = new BottomSheetMenu();
                        menu.addItem(ItemHolder.this.createColoredSheetItem("@" + blackInfo.userInfo.getDisplayName()));
                        menu.addItem(ItemHolder.this.createSheetItem("查看用户主页"));
                        menu.addItem(ItemHolder.this.createSheetItem("设置屏蔽范围"));
                        menu.addItem(ItemHolder.this.createSheetItem("解除屏蔽"));
                        menu.setCancelText("取消");
                        // position 0 is the nickname header, the actions follow it
                        menu.setOnItemClickListener((position, item) -> {
                            // Position 0 has no branch, so tapping the header does nothing here.
                            if (position == 1) {
                                Router.getInstance().open(BlackListActivity.this, "/moment/home/" + blackInfo.userInfo.getUserId());
                            } else if (position == 2) {
                                // The dialog opens in edit mode, so it loads this user's current
                                // block settings before showing the choices.
                                BlockTypeDialog dialog = new BlockTypeDialog(BlackListActivity.this, blackInfo.userInfo.getUserId(), blackInfo.userInfo.getDisplayName(), true);
                                dialog.setCallback(new Callback<List<Integer>>() {
                                    @Override
                                    public void accept(List<Integer> list) {
                                        // The dialog reports only NONE when every type was
                                        // unchecked, which unblocks the user, so the row is
                                        // removed. Any other result keeps the row.
                                        if (list.contains(Integer.valueOf(BlockTypeInfo.Types.NONE))) {
                                            BlackListActivity.this.viewModel.removeItem(blackInfo);
                                        }
                                    }
                                });
                                dialog.show();
                            } else if (position == 3) {
                                ItemHolder.this.unblockUser(blackInfo);
                            }
                        });
                        menu.show(BlackListActivity.this.ptrFrameLayout);
                        // Returning true consumes the long press so the row click does not fire.
                        return true;
                    }
                });
                this.unblock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ItemHolder.this.unblockUser(blackInfo);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }

        /**
         * Shows a progress dialog and asks the server to drop the user from the blacklist. On
         * success it hides the progress, shows a toast and removes the item from the pager. On
         * failure the observer's base handling runs, the progress is hidden, and the row stays.
         */
        public final void unblockUser(final BlackInfo blackInfo) {
            BlackListActivity.this.getDialogManager().showProgress(BlackListActivity.this, "");
            MomentApi.getInstance().removeFromBlackList(blackInfo.userInfo.getUserId()).subscribe(new ApiObserverNew<BaseRsp<Boolean>>(BlackListActivity.this) {
                @Override
                public void onSuccess(BaseRsp<Boolean> baseRsp) {
                    BlackListActivity.this.getDialogManager().dismissProgress();
                    ToastUtils.showShort(R.string.moment_unblock_black);
                    BlackListActivity.this.viewModel.removeItem(blackInfo);
                }

                @Override
                public void onFailed(Throwable th) {
                    super.onFailed(th);
                    BlackListActivity.this.getDialogManager().dismissProgress();
                }
            });
        }
    }
}
