/*
 * Shows a paged lottery result: one header row built from a LotteryRsp, followed by one row per
 * User. When the header binds, it picks an AwardHolder subclass from the win flag and the prize
 * kind. That holder inflates its layout into the header's ViewStub, or replaces the layout an
 * earlier holder put there. The header also copies the response's brief into the adapter's
 * userLotteryText, which each user row reads when it binds. Address clicks on a physical prize go
 * to the AddressClickListener given to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.pay.CouponUtils;
import com.vallenix.android.business.pay.data.CouponTemplate;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.LotteryRsp;
import com.vallenix.android.paging.LoadState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LotteryResultAdapter extends BaseItemAdapter<BaseData, RecyclerView.ViewHolder> {
    /**
     * Written by HeaderHolder.bindLottery from lottery.brief and shown by every user row; it stays
     * null until a header with a LotteryPrize payload has bound.
     */
    public String userLotteryText;
    public final AddressClickListener listener;

    public interface AddressClickListener {
        void onAddressClick(LotteryRsp lotteryRsp);
    }

    public LotteryResultAdapter(BaseItemAdapter.PageLoader pageLoader, AddressClickListener listener) {
        super(pageLoader);
        this.listener = listener;
    }

    @Override
    public void bindLoadState(@NonNull RecyclerView.ViewHolder holder, int position, LoadState state) {
        super.bindLoadState(holder, position, state);
        // A null state counts as still loading, so the hint is left alone until a definite state
        // arrives.
        boolean isLoading = state == null || state == LoadState.LOADING_NEXT;
        boolean isFailed = state != null && (state == LoadState.LOAD_NEXT_FAILED);
        // For any state other than loading or a failed next-page load, the paging no-more hint is
        // hidden with INVISIBLE, which keeps the space it takes in the footer.
        if (!isFailed && !isLoading) {
            holder.itemView.findViewById(com.vallenix.android.paging.R.id.paging_no_more_hint).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseData item = getItem(position);
        // The casts hold because getItemViewType maps LotteryRsp to -1 and createItemViewHolder
        // builds a HeaderHolder only for -1; an item that is neither type is not bound.
        if (item instanceof LotteryRsp) {
            ((HeaderHolder) holder).bindLottery((LotteryRsp) item, listener);
        } else if (item instanceof User) {
            ((UserItemHolder) holder).bindUser((User) item, userLotteryText);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only -1 gets a header; -2 and any other type reaching here get a user row.
        return viewType == -1 ? new HeaderHolder(parent, this) : new UserItemHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past getDataCount are not data items, so the base class supplies their
        // type; every data item that is not a LotteryRsp becomes -2.
        if (position < getDataCount()){
            BaseData item = getItem(position);
            return item instanceof LotteryRsp ? -1 : -2;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * One row of the winner list: the user's nickname next to the text the header stored in the
     * adapter.
     */
    public static class UserItemHolder extends RecyclerView.ViewHolder {
        public final TextView userNameText;
        public final TextView userLotteryText;

        public UserItemHolder(@NonNull ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_lottery_user_item, viewGroup, false));
            userNameText = itemView.findViewById(R.id.user_name);
            userLotteryText = itemView.findViewById(R.id.user_lottery);
        }

        public void bindUser(User user, String lotteryText) {
            userNameText.setText(user.getNickname());
            userLotteryText.setText(lotteryText);
        }
    }

    /**
     * Keeps its AwardHolder between binds so the award layout is inflated again only when the win
     * state changes, and holds the adapter so it can publish the brief to the user rows.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView timesText;
        public final TextView userCountText;
        public AwardHolder awardHolder;
        public final LotteryResultAdapter adapter;

        public HeaderHolder(@NonNull ViewGroup viewGroup, LotteryResultAdapter adapter) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_lottery_header, viewGroup, false));
            this.adapter = adapter;
            timesText = itemView.findViewById(R.id.times);
            userCountText = itemView.findViewById(R.id.user_count);
        }

        public void bindLottery(LotteryRsp lottery, AddressClickListener listener) {
            // A response without a LotteryPrize payload changes nothing, so the views keep
            // whatever they showed before.
            if (lottery != null && lottery.getPayloadObj() instanceof LotteryRsp.LotteryPrize) {
                adapter.userLotteryText = lottery.brief;
                timesText.setText(lottery.title);
                LotteryRsp.LotteryPrize lotteryPrize = (LotteryRsp.LotteryPrize) lottery.getPayloadObj();
                // A receive payload that is not a UserAward counts as not won.
                LotteryRsp.UserAward winPayload = (lottery.getReceivePayload() instanceof LotteryRsp.UserAward) ? (LotteryRsp.UserAward) lottery.getReceivePayload(): null;
                if (winPayload != null && winPayload.hasBingo) {
                    // The award holder is created on the first bind and kept while the outcome
                    // stays; a rebind that turns a loss into a win (after a refresh) gets a new one.
                    if (awardHolder == null || awardHolder instanceof NotWinHolder) {
                        // The prize kind is fixed when the win holder is created: a physical
                        // product gets the address-taking holder, prizeType 2 gets the coupon
                        // holder, and any other value gets the member holder. For example, a
                        // non-physical prize with prizeType 3 gets WinMemberHolder.
                        if (lotteryPrize.isPhysicalProduct()) {
                            awardHolder = new WinRealObjectHolder(itemView, listener);
                        } else if (lotteryPrize.prizeType != 2) {
                            awardHolder = new WinMemberHolder(itemView);
                        } else {
                            awardHolder = new WinCouponHolder(itemView);
                        }
                    }
                } else {
                    // A NotWinHolder is reused; any win holder is replaced, so the loss layout
                    // swaps in.
                    if (!(awardHolder instanceof NotWinHolder)) {
                        awardHolder = new NotWinHolder(itemView);
                    }
                }
                awardHolder.bind(lottery);
                LotteryRsp.LotteryPrize prizeForCount = (LotteryRsp.LotteryPrize) lottery.getPayloadObj();
                // awardUserCount is formatted into the lottery_award_user_count string resource.
                userCountText.setText(String.format(itemView.getResources().getString(R.string.lottery_award_user_count), prizeForCount.awardUserCount));
            }
        }
    }

    /**
     * Each subclass inflates its own layout in its constructor through inflateAwardLayout and
     * fills it in bind, so building a holder already changes the header's views.
     */
    public static abstract class AwardHolder {

        public View itemRoot;
        public ViewStub resultStub;

        public AwardHolder(@NonNull View itemView) {
            // Once the stub has inflated, it is no longer in the hierarchy and this lookup returns
            // null, which sends inflateAwardLayout to the replacement branch.
            resultStub = itemView.findViewById(R.id.lottery_result);
            itemRoot = itemView;
        }

        public abstract void bind(LotteryRsp rsp);

        public View inflateAwardLayout(@LayoutRes int resource) {
            // A ViewStub inflates only once and then leaves the hierarchy. A later holder puts its
            // layout in place of the self_award_wrapper that an earlier one inflated.
            if (resultStub != null && resultStub.getParent() != null) {
                resultStub.setLayoutResource(resource);
                resultStub.inflate();
            } else {
                // Every award layout must have self_award_wrapper as its root id. The new view
                // goes in at the old one's index with the old one's layout params, and only then
                // is the old one removed, so the position in the parent is kept.
                View old = itemRoot.findViewById(R.id.self_award_wrapper);
                ViewGroup parent = (ViewGroup) old.getParent();
                parent.addView(LayoutInflater.from(itemRoot.getContext()).inflate(resource, parent, false), parent.indexOfChild(old), old.getLayoutParams());
                parent.removeView(old);
            }
            // The wrapper is found again by id, so this returns the newly inflated view in either
            // branch.
            return itemRoot.findViewById(R.id.self_award_wrapper);
        }
    }

    public static class NotWinHolder extends AwardHolder {
        public final TextView notWinText;

        public NotWinHolder(@NonNull View itemView) {
            super(itemView);
            notWinText = (TextView) inflateAwardLayout(R.layout.video_lottery_not_win);
        }

        @Override
        public void bind(LotteryRsp rsp) {
            // hasUserReceive separates a user who took part and lost from one who never took part,
            // and each case gets its own message.
            if (rsp.hasUserReceive) {
                notWinText.setText("很遗憾您没有中奖");
            } else {
                notWinText.setText("很遗憾您没参与抽奖");
            }
        }
    }

    public static class WinMemberHolder extends AwardHolder {

        public final TextView validPeriodText;
        public final TextView titleText;
        public final TextView hintText;

        public WinMemberHolder(@NonNull View itemView) {
            super(itemView);
            View root = inflateAwardLayout(R.layout.video_lottery_win_member);
            validPeriodText = root.findViewById(R.id.valid_period);
            titleText = root.findViewById(R.id.title);
            hintText = root.findViewById(R.id.hint);
        }

        @Override
        public void bind(LotteryRsp rsp) {
            if (rsp.getPayloadObj() instanceof LotteryRsp.LotteryPrize) {
                LotteryRsp.LotteryPrize lotteryPrize = (LotteryRsp.LotteryPrize) rsp.getPayloadObj();
                // The prize's title goes into the valid-period view and its brief into the title
                // view.
                validPeriodText.setText(lotteryPrize.title);
                titleText.setText(lotteryPrize.brief);
                hintText.setText(lotteryPrize.tip);
            }
        }
    }

    public static class WinRealObjectHolder extends AwardHolder {

        /**
         * Updated on each bind and read by the click listener, so a click reports the response
         * that is currently shown, not the one present at construction.
         */
        public LotteryRsp lottery;
        public final TextView titleText;
        public final TextView addressText;
        public final TextView hintText;
        public final View addressWrapper;

        public WinRealObjectHolder(@NonNull View itemView, AddressClickListener listener) {
            super(itemView);
            View root = inflateAwardLayout(R.layout.video_lottery_win_real_object);
            titleText = root.findViewById(R.id.title);
            addressText = root.findViewById(R.id.address);
            hintText = root.findViewById(R.id.hint);
            addressWrapper = root.findViewById(R.id.address_wrapper);
            // The click listener is attached once, in the constructor; SensorsData click tracking
            // runs after the callback whether or not a listener was given.
            addressWrapper.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddressClick(lottery);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public void bind(LotteryRsp rsp) {
            lottery = rsp;
            if (rsp.getPayloadObj() instanceof LotteryRsp.LotteryPrize) {
                LotteryRsp.LotteryPrize lotteryPrize = (LotteryRsp.LotteryPrize) rsp.getPayloadObj();
                titleText.setText(lotteryPrize.title);
            }
            // With a saved address, it shows the full address in dark text and the name and phone
            // below it. With none, it shows a grey prompt to fill in an address and hides the hint
            // line.
            if (null != rsp.mallingAddress) {
                addressText.setTextColor(0xFF1B2126);
                addressText.setText(rsp.mallingAddress.getFullyAddress());
                hintText.setText(rsp.mallingAddress.getName() + "  " + rsp.mallingAddress.getPhone());
                hintText.setVisibility(View.VISIBLE);
            } else {
                addressText.setTextColor(0xFFAEB6C2);
                addressText.setText("填写收货地址");
                hintText.setVisibility(View.GONE);
            }
        }
    }

    public static class WinCouponHolder extends AwardHolder {

        public WinCouponHolder(@NonNull View itemView) {
            super(itemView);
            inflateAwardLayout(R.layout.video_lottery_win_coupon);
        }

        @Override
        public void bind(LotteryRsp rsp) {
            if (rsp.getPayloadObj() instanceof LotteryRsp.LotteryPrize) {
                LotteryRsp.LotteryPrize lotteryPrize = (LotteryRsp.LotteryPrize) rsp.getPayloadObj();
                // With no coupon template, it returns early and the coupon views keep their
                // inflated defaults.
                if (lotteryPrize.couponPrize == null){
                    return;
                }
                // ViewHelper looks up the coupon views by id across the whole item root.
                ViewHelper vh=new ViewHelper(itemRoot);
                CouponTemplate couponTpl = lotteryPrize.couponPrize;
                vh.setImageResource(R.id.coupon_item_type, CouponUtils.getTypeIconRes(couponTpl.type));
                vh.setText(R.id.coupon_item_price, CouponUtils.formatTemplateValue(lotteryPrize.couponPrize));
                vh.setText(R.id.coupon_item_scope, couponTpl.title);
                vh.setText(R.id.coupon_item_desc, couponTpl.subTitle);
                vh.setText(R.id.coupon_item_time, CouponUtils.formatValidTime(lotteryPrize.couponPrize));
            }
        }
    }
}
