/*
 * Shows a lottery result as a paged list, loaded by LotteryResultViewModel through pagingHelper,
 * whose first item is the result followed by award users. When the view model posts the result
 * while the dialog is showing, the dialog picks the win or not-win icon and logs a show event. For
 * a won physical prize it also shows an action button and loads the default address. Address
 * picking dismisses this dialog, opens an address list or add dialog, then shows it again and
 * stores the chosen address on lotteryRsp. The action submits that address, and a successful
 * submit closes the dialog.
 */
package com.vallenix.android.module.video.play.page.common.lottery.result;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.dialog.AddressAddDialog;
import com.vallenix.android.module.address.dialog.AddressListDialog;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.module.video.databinding.LotteryResultDialogBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.AddressApi;
import unnamed.BaseDialog;
import unnamed.ConstraintSetHelper;
import unnamed.EventBuilder;
import unnamed.EventTracker;
import unnamed.LotteryResultAdapter;
import unnamed.LotteryService;
import unnamed.PageController;
import unnamed.PlayerControls;
import unnamed.StatefulViewHolder;
import unnamed.StringUtils2;
import unnamed.ViewUtils;

public class LotteryResultDialog extends BaseDialog {
    public final Episode episode;
    /**
     * Passed with the episode to EventBuilder when the show event is logged.
     */
    public final int sourceType;
    public final FragmentActivity activity;

    public LotteryResultDialogBinding binding;
    public LotteryResultAdapter adapter;
    public final PageController<BaseData, Integer, RecyclerView.ViewHolder> pagingHelper = new PageController<>();
    public LotteryResultViewModel viewModel;
    /**
     * Set only when a result is observed while the dialog is showing; updateMallingAddress writes
     * the chosen address into this object.
     */
    public LotteryRsp lotteryRsp;
    /**
     * Used both to build the view model's requests and as the user in the submitAddress call.
     */
    public final long userId;

    public LotteryResultDialog(@NonNull FragmentActivity activity,
                               DialogManager dialogManager,
                               int sourceType, @NonNull Episode episode, long userId) {

        super(activity, dialogManager, null);
        setCancelable(true);
        this.activity = activity;
        this.sourceType = sourceType;
        this.episode = episode;
        this.userId = userId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LotteryResultDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These views are handed to the state holder so pagingHelper can switch between
        // pull-refresh content, loading and hint states.
        PtrFrameLayout pullRefreshContainer = binding.getRoot().findViewById(R.id.pull_refresh_container);
        RecyclerView listView = binding.getRoot().findViewById(R.id.list_view);
        View loadingView = binding.getRoot().findViewById(R.id.loading);
        TextView hintView = binding.getRoot().findViewById(R.id.hint);
        adjustCloseButtonLayout(binding.rootLayout);
        binding.close.setOnClickListener((v) -> {
                    dismiss();
                }
        );

        viewModel = new LotteryResultViewModel(episode.getId(), episode.getBizId(), episode.getBizType(), userId);
        listView.setBackgroundResource(R.drawable.video_lottery_award_user_list_bg);
        // The empty state keeps the base behaviour and then renders the hint with empty text and
        // the shared list_empty drawable.
        pagingHelper.setStateHolder(new StatefulViewHolder(pullRefreshContainer, loadingView, hintView) {
            @Override
            public void showEmpty(View view) {
                super.showEmpty(view);
                renderHint(view, "", com.vallenix.android.paging.R.drawable.list_empty);
            }
        });
        pagingHelper.attach(binding.rootLayout);
        // The adapter gets loadNextPage so it can request further award-user pages itself.
        adapter = new LotteryResultAdapter(viewModel::loadNextPage, new LotteryResultAdapter.AddressClickListener() {
            @Override
            public void onAddressClick(LotteryRsp awardRsp) {
                // Only a result whose payload is a LotteryPrize reacts to the address click; any
                // other payload is ignored.
                if (!(awardRsp.getPayloadObj() instanceof LotteryRsp.LotteryPrize)) {
                    return;
                }
                // With a saved address the user picks from the list. Otherwise the add dialog
                // opens, and its callback stores the new address before showing this dialog again.
                if (((LotteryRsp.LotteryPrize) awardRsp.getPayloadObj()).hasAddress) {
                    showAddressList(awardRsp);
                } else {
                    dismiss();
                    new AddressAddDialog(activity, dialogManager, null, null,
                            address -> {
                                updateMallingAddress(address);
                                show();
                            }).show();
                }
            }
        });
        pagingHelper.bind(activity, viewModel, adapter, true);
        // The observer follows the activity's lifecycle rather than the dialog's, so a result that
        // arrives while the dialog is not showing is dropped and lotteryRsp is left unchanged.
        viewModel.getAwardLiveData().observe(activity, rsp -> {
            if (!isShowing()) {
                return;
            }
            lotteryRsp = rsp;
            boolean isBingo = false;
            LotteryRsp.UserAward userAward = null;
            // The receive payload decides win or loss; a missing or different payload counts as
            // not won.
            if (rsp.getReceivePayload() instanceof LotteryRsp.UserAward) {
                userAward = (LotteryRsp.UserAward) rsp.getReceivePayload();
                isBingo = userAward.hasBingo;
            }
            LotteryRsp.LotteryPrize prize = null;
            if (rsp.getPayloadObj() instanceof LotteryRsp.LotteryPrize) {
                prize = (LotteryRsp.LotteryPrize) rsp.getPayloadObj();
            }
            // The third argument depends on orientation: 12 in landscape and 11 otherwise.
            EventTracker eventTracker = EventBuilder.create(
                    episode,
                    sourceType,
                    ViewUtils.isLandscape(activity.getResources()) ? 12 : 11
            );
            eventTracker.put("activity_type", "抽奖");
            if (userAward != null && isBingo) {
                binding.lotteryResultIcon.setImageResource(R.drawable.video_lottery_win_icon);
                // Only a won physical prize makes the action button visible and starts loading the
                // default address.
                if (prize != null && prize.isPhysicalProduct()) {
                    binding.action.setVisibility(View.VISIBLE);
                    binding.action.setOnClickListener((v) -> {
                                // The address is read when the button is clicked, not when the
                                // result arrives. rsp is the same object stored in lotteryRsp, so
                                // an address picked later through updateMallingAddress is the one
                                // submitted.
                                if (rsp.mallingAddress != null) {
                                    submitMallingAddress(userId, rsp.mallingAddress.getId());
                                } else {
                                    showAddressList(rsp);
                                }
                            }
                    );
                    loadDefaultAddress();
                }
                eventTracker.put("win_price", "中奖");
            } else {
                binding.lotteryResultIcon.setImageResource(R.drawable.video_lottery_not_win_icon);
                eventTracker.put("win_price", "没中奖");
            }
            // Logged once for each result observed while the dialog is showing.
            eventTracker.log("fb_course_activity_show");
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Called from onCreate after the content view is set, because it edits constraints of the
     * inflated root layout.
     */
    public final void adjustCloseButtonLayout(ConstraintLayout rootLayout) {
        // Only portrait (orientation 1) moves the close button. Its start and top constraints are cleared,
        // and it is pinned above the content container, aligned to its end.
        if (activity instanceof PlayerControls && ((PlayerControls) activity).getOrientation() == 1) {
            // Constraint sides: 3 = top, 4 = bottom, 6 = start, 7 = end
            ConstraintSetHelper helper = new ConstraintSetHelper();
            // Cloning copies the layout's current constraints, so applying the set back changes
            // only the close button's constraints.
            helper.clone(rootLayout);
            helper.clear(R.id.close, 6);
            helper.clear(R.id.close, 3);
            helper.connect(R.id.close, 4, R.id.content_container, 3);
            helper.connect(R.id.close, 7, R.id.content_container, 7);
            helper.applyTo(rootLayout);
        }
    }

    /**
     * Only a delivered value is handled here. It flows into updateMallingAddress, which ignores
     * null.
     */
    public final void loadDefaultAddress() {
        AddressApi.getInstance().getAddress().subscribe(new BaseRspObserver<Address>() {
            @Override
            public void onValue(@NonNull Address value) {
                updateMallingAddress(value);
            }
        });
    }

    /**
     * This dialog is dismissed while the list is open. Picking an address shows it again and then
     * stores the address.
     */
    public final void showAddressList(LotteryRsp awardRsp) {
        if (awardRsp == null) {
            return;
        }
        dismiss();
        new AddressListDialog(activity, dialogManager, null,
                address -> {
                    show();
                    updateMallingAddress(address);
                }).show();
    }

    public final void submitMallingAddress(long userId, long mallingAddressId) {
        LotteryService.getInstance().submitAddress(userId, mallingAddressId).subscribe(
                new BaseApiObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onResult(@NonNull BaseRsp<Boolean> baseRsp) {
                        // A true result confirms the address and closes the dialog. Otherwise the
                        // server message is shown, or a fixed failure text if the message is
                        // empty.
                        if (baseRsp.getData()) {
                            ToastUtils.showShort("地址已填写");
                            dismiss();
                        } else {
                            ToastUtils.showShort(StringUtils2.isEmpty(baseRsp.getMsg()) ? "地址填写失败" : baseRsp.getMsg());
                        }
                    }
                }
        );
    }

    /**
     * A null address changes nothing. Otherwise the address is stored on the current result, item
     * 0 is redrawn, and the action button text changes to the confirm wording.
     */
    public final void updateMallingAddress(Address address) {
        if (address != null) {
            lotteryRsp.mallingAddress = address;
            adapter.notifyItemChanged(0);
            binding.action.setText("确定");
        }
    }

}
