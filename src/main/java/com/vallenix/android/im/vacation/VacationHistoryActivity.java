/*
 * Shows a paged list of vacations, spaced and headed by start day, and lets a row whose status is
 * 1 or 2 be cancelled. onCreate wires one VacationViewModel into both a PageController and a
 * VacationHistoryAdapter. The view model fetches pages from VacationService using an item offset
 * as the page key. The adapter's loader is the view model's loadNextPage, and the adapter installs
 * an item decoration that draws a year-month header above each new day. A row's cancel button
 * opens a confirmation dialog, and cancelVacation calls the service and rebinds the row with
 * status 4 on success.
 */
package com.vallenix.android.im.vacation;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.databinding.ImVacationHistoryItemBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;

import java.text.SimpleDateFormat;
import java.util.List;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import unnamed.BaseItemAdapter;
import unnamed.BasePageViewModel;
import unnamed.BindingViewHolder;
import unnamed.CancelVacationDialogListener;
import unnamed.ContextUtils2;
import unnamed.DateUtils;
import unnamed.DensityUtils;
import unnamed.Disposable;
import unnamed.PageCallback;
import unnamed.PageController;
import unnamed.TimeFormatter;
import unnamed.VacationService;

@Route("/im/vacation/history")
public class VacationHistoryActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.im_vacation_history_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getTitleView().setTextSize(17f);
        titleBar.getTitleView().setTypeface(Typeface.DEFAULT_BOLD);

        // The same view model instance goes to both the adapter, through the
        // viewModel::loadNextPage reference, and pageLoader.init, so both see one paging state.
        PageController<TeacherVacation, Integer, VacationItemViewHolder> pageLoader = new PageController<>();
        VacationViewModel viewModel = new VacationViewModel();
        VacationHistoryAdapter adapter = new VacationHistoryAdapter(viewModel::loadNextPage);
        pageLoader.setContainer(findViewById(R.id.paging_list_container));
        pageLoader.init(this, viewModel, adapter);
        VacationHistoryAdapter.attachDecoration(adapter, findViewById(R.id.list_view));
    }

    public static class VacationHistoryAdapter extends BaseItemAdapter<TeacherVacation, VacationItemViewHolder> {

        public VacationHistoryAdapter(BaseItemAdapter.PageLoader loader) {
            super(loader);
        }

        /**
         * Adds one decoration whose spacing and headers depend on each item's start day compared
         * with the item before it; calling this twice would add a second decoration and draw every
         * header twice.
         */
        public final void setupItemDecoration(RecyclerView recyclerView) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                final Paint paint;
                final float baselineOffset;

                {
                    paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setColor(0xff8a9095);
                    paint.setTextSize(DensityUtils.sp(14f));

                    final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                    float fontHeight = fontMetrics.bottom - fontMetrics.top;
                    // baselineOffset is the distance from a text line's vertical centre down to
                    // its baseline: half the font height minus the descent below the baseline.
                    // Drawing at centreY + baselineOffset therefore centres the text on centreY.
                    baselineOffset = fontHeight / 2f - fontMetrics.bottom;
                }

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    // The position can be RecyclerView.NO_POSITION (-1) for a view being removed,
                    // which gets no extra offset.
                    int itemIndex = parent.getChildAdapterPosition(view);
                    if (itemIndex == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The first row gets 29dp of room for its header and the last position in the
                    // state's count gets 0. Between them, a row on a new day gets 26dp, and a row
                    // on the same day as the row before gets -15dp, which pulls it up over the
                    // previous row.
                    if (itemIndex == 0) {
                        outRect.top = DensityUtils.dp(29f);
                    } else if (itemIndex == state.getItemCount() - 1) {
                        outRect.top = 0;
                    } else {
                        TeacherVacation current = getItem(itemIndex);
                        TeacherVacation previous = getItem(itemIndex - 1);
                        boolean sameDay = DateUtils.isSameDay(current.getStartTime(), previous.getStartTime());
                        outRect.top = DensityUtils.dp(sameDay ? -15f : 26f);
                    }
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);

                    int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childView = parent.getChildAt(i);
                        int itemIndex = parent.getChildAdapterPosition(childView);
                        // Skips views with no adapter position (-1) and positions at or past
                        // getDataCount, so getItem is only reached for rows backed by loaded data.
                        if (itemIndex < 0 || itemIndex >= itemCount(VacationHistoryAdapter.this)) {
                            continue;
                        }

                        TeacherVacation current = getItem(itemIndex);
                        // A header is drawn above position 0 and above any row whose start day
                        // differs from the previous row's.
                        boolean drawGroupName = true;
                        if (itemIndex != 0) {
                            if (itemIndex < getItemCount()) {
                                TeacherVacation previous = getItem(itemIndex - 1);
                                drawGroupName = !DateUtils.isSameDay(current.getStartTime(), previous.getStartTime());
                            } else {
                                drawGroupName = false;
                            }
                        }

                        if (drawGroupName) {
                            int selfHeight = DensityUtils.dp(44f);
                            int paddingTop = DensityUtils.dp(15f);
                            // The header's vertical centre is the row top minus half the 44dp
                            // header height plus 15dp, which is 7dp above the row top;
                            // baselineOffset turns that centre into the baseline. For example,
                            // with a density of 1 and a row top of 100px, the centre is 93px.
                            float top = childView.getTop() - selfHeight * 0.5f + baselineOffset + paddingTop;
                            // A new SimpleDateFormat is made for each header, using the default
                            // locale and time zone, and shows only the start time's year and
                            // month.
                            String groupName = new SimpleDateFormat("yyyy年MM月").format(current.getStartTime());
                            c.drawText(groupName, DensityUtils.dp(15f), top, paint);
                        }
                    }
                }
            });
        }

        /**
         * Counts only loaded data items, and onDrawOver uses this count as its upper bound.
         */
        public static int itemCount(VacationHistoryAdapter adapter) {
            return adapter.getDataCount();
        }

        public static void attachDecoration(VacationHistoryAdapter adapter, RecyclerView recyclerView) {
            adapter.setupItemDecoration(recyclerView);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public VacationItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VacationItemViewHolder(parent);
        }

        @Override
        public void bindItemViewHolder(@NonNull VacationItemViewHolder holder, int position) {
            // Every bind rewrites all of the row's fields, status visibility and the cancel
            // listener included, so a recycled holder keeps nothing from its previous item.
            TeacherVacation vacation = getItem(position);
            holder.bindVacation(vacation);
        }

    }

    public static class VacationItemViewHolder extends BindingViewHolder<ImVacationHistoryItemBinding> {

        public VacationItemViewHolder(@NonNull ViewGroup parent) {
            super(parent, ImVacationHistoryItemBinding.class);
        }

        public void bindVacation(TeacherVacation vacation) {
            binding.type.setText(vacation.getTypeName());
            binding.time.setText(String.format("%s - %s",
                    TimeFormatter.format(vacation.getStartTime()),
                    TimeFormatter.format(vacation.getEndTime())));
            binding.reason.setText(vacation.getReason());

            binding.status.setVisibility(View.VISIBLE);
            // Statuses 1 and 2 keep the cancel button, while 3, 4 and any other value hide it. A
            // value outside 1 to 4 also hides the status text.
            switch (vacation.getStatus()) {
                case 1:
                    binding.status.setText("未开始");
                    binding.status.setTextColor(0xff3c7cfc);
                    binding.cancelBtn.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.status.setText("进行中");
                    binding.status.setTextColor(0xff4ec573);
                    binding.cancelBtn.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    binding.status.setText("已结束");
                    binding.status.setTextColor(0xffcbd1dc);
                    binding.cancelBtn.setVisibility(View.GONE);
                    break;
                case 4:
                    binding.status.setText("已撤销");
                    binding.status.setTextColor(0xffcbd1dc);
                    binding.cancelBtn.setVisibility(View.GONE);
                    break;
                default:
                    // The GONE set here is reset to VISIBLE before the switch on each bind.
                    binding.status.setVisibility(View.GONE);
                    binding.cancelBtn.setVisibility(View.GONE);
                    break;
            }

            // The listener is replaced on every bind and captures this item's vacation. The dialog
            // needs an FbActivity for its dialog manager, so from any other host the click does
            // nothing.
            binding.cancelBtn.setOnClickListener(v -> {
                Activity activity = ContextUtils2.getActivity(v);
                if (!(activity instanceof FbActivity)) {
                    return;
                }

                FbActivity self = (FbActivity) activity;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(self);
                dialogBuilder.setManager(self.getDialogManager());
                dialogBuilder.setTitle("撤销休假");
                dialogBuilder.setMessage(String.format("%s~%s",
                        TimeFormatter.format(vacation.getStartTime()),
                        TimeFormatter.format(vacation.getEndTime())));
                dialogBuilder.setPositiveText("确定");
                dialogBuilder.setNegativeText("取消");
                dialogBuilder.setListener(new CancelVacationDialogListener(this, self, vacation));
                dialogBuilder.build().show();
            });

        }

        /**
         * Static entry that forwards the same holder, activity and vacation to cancelVacation.
         */
        public static void requestCancel(VacationItemViewHolder viewHolder, FbActivity activity, TeacherVacation vacation) {
            viewHolder.cancelVacation(activity, vacation);
        }

        public final void cancelVacation(FbActivity activity, TeacherVacation vacation) {
            // Progress is shown when the request is subscribed and dismissed in onFinish. A true
            // response sets status 4 on the vacation object and rebinds this holder, which shows
            // the cancelled label and hides the cancel button; any other value shows a failure
            // toast.
            VacationService.getInstance().cancelVacation(vacation.getId())
                    .subscribe(new BaseRspObserver<Boolean>(activity) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            activity.getDialogManager().showProgress(activity, "");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            activity.getDialogManager().dismissProgress();
                        }

                        @Override
                        public void onValue(@NonNull Boolean data) {
                            if (Boolean.TRUE.equals(data)) {
                                // 4: cancelled
                                vacation.setStatus(4);
                                bindVacation(vacation);
                            } else {
                                ToastUtils.showShort("撤销失败");
                            }
                        }
                    });
        }

    }

    public static class VacationViewModel extends BasePageViewModel<TeacherVacation, Integer> {

        @Override
        public Integer getInitialKey() {
            return 0;
        }

        @Override
        public Integer getNextKey(Integer currentKey, List<TeacherVacation> data) {
            // Page keys are item offsets: the first page starts at 0, and each next key adds the
            // count just received. For example, pages of 20 give keys 0, 20 and then 40, and an
            // empty page leaves the key unchanged.
            return currentKey + data.size();
        }

        @Override
        public void loadPage(Integer pageKey, int limit, PageCallback<TeacherVacation> callback) {
            // Results go to callback.onSuccess, and an HTTP error is passed to callback.onError
            // after the base observer has handled it.
            VacationService.getInstance().listVacations(pageKey, limit)
                    .subscribe(new BaseRspObserver<List<TeacherVacation>>() {
                        @Override
                        public void onValue(@NonNull List<TeacherVacation> data) {
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onHttpError(int code, Throwable throwable) {
                            super.onHttpError(code, throwable);
                            callback.onError(throwable);
                        }
                    });
        }

    }

}
