/*
 * Runs the daily check-in page. On creation it loads the sign-in info from SignInApi and binds the
 * header, the notification toggle, the day list, the task awards and the banners from it. It then
 * signs in automatically if today is not checked in, claims the award named by taskAwardId when
 * that is positive, and sends a tracking event. A sign-in, an award claim or a task refresh each
 * reload the info through loadSignInInfo, which rebinds the whole page. Both adapters are created
 * on the first bind and after that only receive new lists, while checkInInfo keeps the latest info
 * for taps on a day.
 */
package com.vallenix.android.moment.home.feed.signin;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentSigninActivityBinding;
import com.vallenix.android.moment.home.feed.data.SignInInfo;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.Callback;
import unnamed.CollectionUtils2;
import unnamed.DateUtils;
import unnamed.DensityUtils2;
import unnamed.EventTracker;
import unnamed.ImageLoader;
import unnamed.Router;
import unnamed.ScreenUtils;
import unnamed.SignInApi;
import unnamed.SignInCoinDialog;
import unnamed.SignInDateViewHolder;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.TaskAwardViewHolder;
import unnamed.UrlRouter;

@Route("/moment/signin")
public class SignInActivity extends BaseActivity {
    /**
     * Filled by the router. A positive value makes onCreate claim that award and makes tracking
     * report the task-reward entry as the previous page; zero or a negative value does neither.
     */
    @RequestParam
    public int taskAwardId;

    @Override
    public void setDefaultStatusBar() {
        StatusBarUtils.immersive(getWindow());
        // Color 0 is fully transparent, so the page shows through under the status bar.
        StatusBarUtils.setColor(getWindow(), 0);
        StatusBarUtils.lightMode(getWindow());
    }

    @ViewBinding
    public MomentSigninActivityBinding binding;

    /**
     * Task type 0 adds no task fields to the event.
     */
    public final void trackSignInInitial(SignInInfo signInInfo) {
        trackSignIn(signInInfo, 0);
    }

    /**
     * Created by the first bindCheckInList and reused by every later bind.
     */
    public CheckInAdapter checkInAdapter;
    // The page's info as last loaded, which a tap on a day checks.
    public SignInInfo checkInInfo;

    /**
     * Calls the sign-in API only when isCheckedInToday is false. On success it shows the coins
     * earned and reloads with a null callback, so the page is rebound without running onCreate's
     * first-load steps again and the sign-in is not repeated.
     */
    public final void doSignIn(@NonNull SignInInfo signInInfo) {
        if (!isCheckedInToday(signInInfo)) {
            SignInApi.getInstance().signIn().subscribe(new BaseRspObserver<Integer>(this) {
                @Override
                public void onValue(@NonNull Integer coins) {
                    SignInCoinDialog dialog = new SignInCoinDialog(getSelf(), coins);
                    dialog.show();
                    loadSignInInfo(null);
                }
            });
        }
    }

    /**
     * Builds one event on the shared EventTracker with the banner names joined by commas (empty
     * when there are none), the entry page and today's check-in state. A positive taskType adds
     * the task's name under two keys. For example, banners "A" and "B" with taskType 2 give
     * activity "A,B" and both task keys set to the type 2 label.
     */
    public final void trackSignIn(SignInInfo signInInfo, int taskType) {
        EventTracker builder = EventTracker.getInstance();
        List<String> names = new ArrayList<>();
        if (CollectionUtils2.isNotEmpty(signInInfo.bannerList)) {
            for (SignInInfo.Banner banner : signInInfo.bannerList) {
                names.add(banner.name);
            }
        }
        String activityStr = StringUtils.join(names, ",");

        builder.put("prev_page", taskAwardId > 0 ? "任务领取奖励" : "发现推荐入口");
        builder.put("activity", activityStr);
        builder.put("checkin", isCheckedInToday(signInInfo) ? "已签到" : "未签到");
        if (taskType > 0) {
            String taskName = getTaskTypeName(taskType);
            builder.put("finish_task", taskName);
            builder.put("getmoney", taskName);
        }
        builder.track("fb_discovery_checkin");
    }

    /**
     * Creates one SignInDateViewHolder per day, and all of them share one click listener.
     * getItemCount reads the list's size, so the list must not be null; bindCheckInList makes sure
     * of that.
     */
    public class CheckInAdapter extends RecyclerView.Adapter {
        public List<SignInInfo.SignInDetail> checkInDetails;
        public View.OnClickListener onItemClick;

        public CheckInAdapter(List<SignInInfo.SignInDetail> checkInDetails) {
            this.checkInDetails = checkInDetails;
        }

        /**
         * Only replaces the list reference; the caller has to call notifyDataSetChanged
         * afterwards, as bindCheckInList does.
         */
        public void setCheckInDetails(List<SignInInfo.SignInDetail> checkInDetails) {
            this.checkInDetails = checkInDetails;
        }

        public void setOnItemClickListener(View.OnClickListener onItemClick) {
            this.onItemClick = onItemClick;
        }

        @Override
        public int getItemCount() {
            return checkInDetails.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SignInDateViewHolder viewHolder = (SignInDateViewHolder) holder;
            viewHolder.bind(checkInDetails.get(position), onItemClick);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SignInDateViewHolder(parent);
        }
    }

    public TaskAwardAdapter taskAwardAdapter;

    /**
     * On success shows a centered toast with the coins, reloads the page without a callback and
     * sends a tracking event that carries taskId.
     */
    public void claimTaskAward(@NonNull FbActivity activity, @NonNull SignInInfo signInInfo, int taskId) {
        SignInApi.getInstance().claimTaskAward(taskId).subscribe(new BaseRspObserver<Integer>(activity) {
            @Override
            public void onValue(@NonNull Integer coins) {
                showCoinToastView(activity, coins);
                loadSignInInfo(null);
                trackSignInWithTask(signInInfo, taskId);
            }
        });
    }

    /**
     * Each row gets onClaim, which receives the task id to claim, and onRefresh. The list has the
     * same non-null rule as CheckInAdapter.
     */
    public class TaskAwardAdapter extends RecyclerView.Adapter {
        public List<SignInInfo.TaskAward> taskAwards;
        public Callback<Integer> onClaim;
        public Callback<Integer> onRefresh;

        public TaskAwardAdapter(List<SignInInfo.TaskAward> taskAwards, Callback<Integer> onClaim, Callback<Integer> onRefresh) {
            this.taskAwards = taskAwards;
            this.onClaim = onClaim;
            this.onRefresh = onRefresh;
        }

        public void setTaskAwards(List<SignInInfo.TaskAward> taskAwards) {
            this.taskAwards = taskAwards;
        }

        @Override
        public int getItemCount() {
            return taskAwards.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TaskAwardViewHolder viewHolder = (TaskAwardViewHolder) holder;
            viewHolder.bind(taskAwards.get(position), onClaim, onRefresh);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TaskAwardViewHolder(SignInActivity.this, parent);
        }
    }

    /**
     * Every section is rebound before the callback runs, so the callback sees a page that already
     * shows the new data. Passing null is how later refreshes skip the first-load work.
     */
    public final void loadSignInInfo(@Nullable Callback<SignInInfo> callback) {
        SignInApi.getInstance().getSignInInfo().subscribe(new BaseRspObserver<SignInInfo>(this) {
            @Override
            public void onValue(@NonNull SignInInfo signInInfo) {
                bindSignInInfo(signInInfo);
                if (callback != null) {
                    callback.accept(signInInfo);
                }
            }
        });
    }

    /**
     * Returns true for a null or empty list and when the list has no entry for today, so
     * neither case triggers a sign-in; only a today entry with status other than 1 counts as not
     * signed in.
     */
    public final boolean isCheckedInToday(@NonNull SignInInfo signInInfo) {
        if (CollectionUtils2.isNotEmpty(signInInfo.checkInDetails)) {
            for (SignInInfo.SignInDetail detail : signInInfo.checkInDetails) {
                if (DateUtils.isToday(detail.dateTimestamp)) {
                    return detail.status == 1;
                }
            }
            // A list without an entry for today counts as already checked in
            return true;
        }
        return true;
    }

    /**
     * Types 1 to 5 map to fixed labels; any other value, including 0 and negative numbers, falls
     * back to the sign-in label.
     */
    public static String getTaskTypeName(int taskType) {
        switch (taskType) {
            case 1:
                return "文章";
            case 2:
                return "经验帖";
            case 3:
                return "发布帖子";
            case 4:
                return "评论";
            case 5:
                return "转发";
        }
        return "签到";
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Removing and re-adding the same decoration makes RecyclerView recompute the item
        // offsets, which depend on a screen width that the new configuration may have changed.
        binding.daySignList.removeItemDecoration(itemDecoration);
        binding.daySignList.addItemDecoration(itemDecoration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback signs in if needed, then claims the award, then tracks. The first two each
        // send their own request, and each success reloads the page on its own.
        loadSignInInfo(
                (SignInInfo signInInfo) -> {
                    doSignIn(signInInfo);
                    if (taskAwardId > 0) {
                        claimTaskAward(getSelf(), signInInfo, taskAwardId);
                    }
                    trackSignInInitial(signInInfo);
                }
        );
        // The title bar's right button opens the rules dialog.
        binding.title.setListener(
                new TitleBar.Listener() {
                    @Override
                    public void onRightClick() {
                        RuleDialog dialog = new RuleDialog(SignInActivity.this);
                        dialog.show();
                    }
                }
        );
    }

    /**
     * Shows at most the first two banners and ignores any others; tapping a banner opens its
     * jumpUrl.
     */
    public final void bindBanners(@NonNull SignInInfo signInInfo) {
        if (CollectionUtils2.isNotEmpty(signInInfo.bannerList)) {
            binding.activityGroup.setVisibility(View.VISIBLE);
            SignInInfo.Banner banner = signInInfo.bannerList.get(0);
            ImageLoader.with(binding.banner1)
                    .load(banner.phonePicUrl)
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtils2.dp2px(12)))
                    .into(binding.banner1);
            binding.banner1.setOnClickListener(
                    (View v) -> {
                        UrlRouter.getInstance().open(getSelf(), banner.jumpUrl);
                    }
            );
            if (signInInfo.bannerList.size() > 1) {
                SignInInfo.Banner banner2 = signInInfo.bannerList.get(1);
                binding.banner2.setVisibility(View.VISIBLE);
                ImageLoader.with(binding.banner2)
                        .load(banner2.phonePicUrl)
                        .transform(new CenterCrop(), new RoundedCorners(DensityUtils2.dp2px(12)))
                        .into(binding.banner2);
                binding.banner2.setOnClickListener(
                        (View v) -> {
                            UrlRouter.getInstance().open(getSelf(), banner2.jumpUrl);
                        }
                );
            } else {
                // With only one banner, the second slot becomes INVISIBLE rather than GONE, so it
                // still keeps its space in the layout.
                binding.banner2.setVisibility(View.INVISIBLE);
            }
        } else {
            // A null or empty banner list hides the whole activity group.
            binding.activityGroup.setVisibility(View.GONE);
        }
    }

    public final void bindSignInInfo(@NonNull SignInInfo signInInfo) {
        bindHeader(signInInfo);
        bindNotification(signInInfo);
        bindCheckInList(signInInfo);
        bindTaskAwards(signInInfo);
        bindBanners(signInInfo);
    }

    public final void bindNotification(@NonNull SignInInfo signInInfo) {
        // Shows the current setting from the server on every bind.
        binding.signPush.setSelected(signInInfo.setNotification);
        binding.signPush.setOnClickListener(
                (View v) -> {
                    // The requested state is the opposite of what the button shows now, and the
                    // button changes only after the server replies: true applies the new state,
                    // false keeps the old one. For example, if the button is selected, a tap
                    // requests false; a reply of true deselects it, while a reply of false leaves
                    // it selected.
                    boolean setNotification = !binding.signPush.isSelected();
                    SignInApi.getInstance()
                            .setNotification(setNotification)
                            .subscribe(new BaseRspObserver<Boolean>(getSelf()) {
                                @Override
                                public void onValue(@NonNull Boolean b) {
                                    if (b) {
                                        binding.signPush.setSelected(setNotification);
                                    } else {
                                        binding.signPush.setSelected(!setNotification);
                                    }
                                }
                            });
                }
        );
    }

    public final void trackSignInWithTask(SignInInfo signInInfo, int taskType) {
        trackSignIn(signInInfo, taskType);
    }

    public final void bindCheckInList(@NonNull SignInInfo signInInfo) {
        // An empty list replaces null, so getItemCount works and the scroll loop below runs zero
        // times.
        if (signInInfo.checkInDetails == null) {
            signInInfo.checkInDetails = new ArrayList<>();
        }
        // Updated on every bind, so the single listener created below always passes the newest
        // info to doSignIn.
        checkInInfo = signInInfo;
        if (checkInAdapter == null) {
            // The click listener reads checkInInfo, so clicks check isCheckedInToday against the
            // latest signInInfo.
            checkInAdapter = new CheckInAdapter(signInInfo.checkInDetails);
            checkInAdapter.setOnItemClickListener(
                    (View v) -> {
                        doSignIn(checkInInfo);
                    }
            );
            LinearLayoutManager layoutManager = new LinearLayoutManager(getSelf(), RecyclerView.HORIZONTAL, false);
            binding.daySignList.setLayoutManager(layoutManager);
            binding.daySignList.setAdapter(checkInAdapter);
            binding.daySignList.setNestedScrollingEnabled(false);
            // Scroll so that today's entry is in view
            for (SignInInfo.SignInDetail detail : signInInfo.checkInDetails) {
                if (DateUtils.isToday(detail.dateTimestamp)) {
                    // Places today's item 116dp from the list's start edge. This runs only when
                    // the adapter is first created, so later refreshes keep the user's scroll
                    // position.
                    layoutManager.scrollToPositionWithOffset(signInInfo.checkInDetails.indexOf(detail), DensityUtils2.dp2px(116));
                    break;
                }
            }
            // Added only once here; onConfigurationChanged removes and re-adds this same instance.
            binding.daySignList.addItemDecoration(itemDecoration);
        } else {
            // Later binds keep the adapter and layout manager, swap in the new list and redraw
            // every row.
            checkInAdapter.setCheckInDetails(signInInfo.checkInDetails);
            checkInAdapter.notifyDataSetChanged();
        }
    }

    // Spreads at most seven day items evenly across the available width
    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemWidth = DensityUtils2.dp2px(35);
            int minOffset = DensityUtils2.dp2px(10);
            int padding = DensityUtils2.dp2px(30);
            // The usable width is the screen width minus 30dp on each side and minus the recycler
            // padding dimension.
            int width = ScreenUtils.getScreenWidth() - padding * 2
                    - getResources().getDimensionPixelSize(R.dimen.moment_signin_recycler_padding);
            // Counts how many 35dp items with gaps of at least 10dp fit, up to 7, then shares the
            // leftover width equally as each item's right offset. Example at density 3 with a
            // 1080px screen and a 60px padding dimension: width is 1080−180−60=840, count is
            // 840/135=6, and the offset is (840−630)/6=35px.
            int count = width / (itemWidth + minOffset);
            if (count >= 7) {
                count = 7;
            }
            int offset = (width - itemWidth * count) / count;
            outRect.right = offset;
        }
    };

    public final void bindHeader(@NonNull SignInInfo signInInfo) {
        ImageLoader.with(binding.avatar)
                .load(signInInfo.avatarUrl)
                .into(binding.avatar);
        // Each day count is shown as a bold 24sp number followed by a 13sp " 天" suffix; passing
        // true to setFontSize means the size is in sp.
        SpanUtils spanUtils = SpanUtils.with(binding.continueSignDay);
        spanUtils.append(String.valueOf(signInInfo.consecutiveDate));
        spanUtils.setBold();
        spanUtils.setFontSize(24, true);
        spanUtils.append(" 天");
        spanUtils.setFontSize(13, true);
        // create() writes the built text into the TextView given to with(); without it the view
        // would not be updated.
        spanUtils.create();
        spanUtils = SpanUtils.with(binding.totalSignDay);
        spanUtils.append(String.valueOf(signInInfo.totalCheckInDate));
        spanUtils.setBold();
        spanUtils.setFontSize(24, true);
        spanUtils.append(" 天");
        spanUtils.setFontSize(13, true);
        spanUtils.create();
        // The points container opens the "/my/points" route.
        binding.coinNum.setText(String.valueOf(signInInfo.totalPoints));
        binding.goCoinMallContainer.setOnClickListener(
                (View v) -> {
                    Router.getInstance().open(getSelf(), "/my/points");
                }
        );
    }

    /**
     * Works like bindCheckInList: null becomes an empty list, the first call creates a vertical
     * list with a 24dp gap above every row, and later calls swap the list and redraw.
     */
    public final void bindTaskAwards(@NonNull SignInInfo signInInfo) {
        if (signInInfo.taskAwardList == null) {
            signInInfo.taskAwardList = new ArrayList<>();
        }
        if (taskAwardAdapter == null) {
            // The claim callback keeps the signInInfo from this first bind and passes the row's
            // Integer to claimTaskAward as the task id. The refresh callback ignores its argument
            // and reloads without a callback.
            taskAwardAdapter = new TaskAwardAdapter(signInInfo.taskAwardList, integer -> {
                claimTaskAward(getSelf(), signInInfo, integer);
            }, (Integer type) -> {
                loadSignInInfo(null);
            });
            binding.taskAwardList.setLayoutManager(new LinearLayoutManager(getSelf(), RecyclerView.VERTICAL, false));
            binding.taskAwardList.setAdapter(taskAwardAdapter);
            binding.taskAwardList.setNestedScrollingEnabled(false);
            binding.taskAwardList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = DensityUtils2.dp2px(24);
                }
            });
        } else {
            taskAwardAdapter.setTaskAwards(signInInfo.taskAwardList);
            taskAwardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates a custom toast layout that shows "+N" (for example, 15 gives "+15") and centers it
     * on the screen.
     */
    public final void showCoinToastView(Context context, @NonNull Integer coin) {
        View view = View.inflate(context, R.layout.moment_sign_in_draw_coin_toast, null);
        ((TextView) view.findViewById(R.id.coin)).setText(String.format("+%d", coin));
        ToastUtils toastUtils = ToastUtils.make();
        toastUtils.setGravity(Gravity.CENTER, 0, 0);
        toastUtils.show(view);
    }
}
