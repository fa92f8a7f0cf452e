/*
 * Shows the user's lectures for one course prefix as a swipeable list, loaded from LectureApi in
 * pages of 10, below a header bar with tutoring, calendar and prime-class entries. setupViews
 * builds the adapter, and its callbacks send open, pin, unpin and hide actions to the request
 * methods, which then either edit the adapter in place or reload the list.
 * loadEntranceAndPrimeLecture fills the header from two separate requests, when the activity is
 * created, after an OK activity result and after a hide. requestDisposable holds the page request
 * in flight so a new load or a visibility change can cancel it. coursePrefix and courseShotName
 * come from arguments, or else from saved state, in onCreate.
 */
package com.vallenix.android.ke.my.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.swipe.util.Attributes;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.api.JPBKeApi;
import com.vallenix.android.ke.data.LectureMyEntrance;
import com.vallenix.android.ke.databinding.LectureMyFuncBarBinding;
import com.vallenix.android.ke.fragment.LectureListBaseFragment;
import com.vallenix.android.ke.utils.ActivityUtil;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.BooleanPreferenceStore;
import unnamed.ClickLogger;
import unnamed.CollectionUtils;
import unnamed.CourseEventLogger;
import unnamed.DensityUtils;
import unnamed.Disposable;
import unnamed.HighlightItem;
import unnamed.JPBKeApis;
import unnamed.LectureApi;
import unnamed.MyLectureAdapter;
import unnamed.MyLectureGuideHelper;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.RxSchedulers;
import unnamed.ToastHelper;

public class MyLectureHomeFragment extends LectureListBaseFragment {
    /**
     * Created in setupViews; every method that touches it assumes setupViews has already run.
     */
    public MyLectureAdapter adapter;
    /**
     * Latest page subscription, kept so loadData and onVisibilityChanged can cancel a request
     * still in flight.
     */
    public Disposable requestDisposable;

    /**
     * Set in createFuncBarView; loadEntranceAndPrimeLecture writes into it, so the header must
     * exist before that method's responses arrive.
     */
    public LectureMyFuncBarBinding funcBarBinding;
    /**
     * Read from the "keCourseShotName" key in restoreState and written back under that key in
     * onSaveInstanceState.
     */
    public String courseShotName;

    @Override
    public boolean isPullRefreshEnabled() {
        // Pull-to-refresh is off here, and setupViews also disables the container itself.
        return false;
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // Cancelling the previous page request first keeps a late response from clearing or
        // appending to the list after a newer load has started.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // The loading indicator is shown only for non-refresh loads.
        if (!isRefresh) {
            listView.setLoading(true);
        }
        // pageIndex is sent as the offset and 10 as the page size.
        LectureApi.getInstance().getVisibleLectures(coursePrefix, pageIndex, 10)
                .subscribe(new BaseRspObserver<List<Lecture>>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Stored so that a later loadData or a visibility change can dispose this
                        // request.
                        requestDisposable = d;
                    }

                    @Override
                    public void onResult(@NonNull List<Lecture> data) {
                        // A zero pageIndex marks a first page, whose results replace the list
                        // instead of appending to it.
                        boolean isLoadMore = pageIndex != 0;
                        if (!isLoadMore) {
                            adapter.clear();
                        }
                        adapter.addAll(data);
                        // The offset for the next request becomes the number of items already
                        // held: after a first page of 10 it is 10, and after a second page of 7 it
                        // is 17.
                        if (adapter.getCount() > 0) {
                            pageIndex = adapter.getCount();
                        } else {
                            pageIndex = 0;
                        }
                        adapter.notifyDataSetChanged();
                        if (!isLoadMore) {
                            listView.setSelection(0);
                        }
                        // The empty state is chosen from the adapter's total count, not from this
                        // page, so an empty later page still shows content.
                        if (adapter.getCount() == 0) {
                            showEmptyState();
                        } else {
                            showContentState();
                        }

                        // The guide highlight is rebuilt after every page, first or not.
                        showGuideHighlights();
                        // A short page ends paging: 7 items calls setAllLoaded(true). Exactly 10
                        // only finishes loading, so the next load-more may come back empty and is
                        // marked as all loaded then.
                        if (data.size() < 10) {
                            setAllLoaded(true);
                        } else {
                            finishLoading();
                        }
                    }

                    @Override
                    public void onFailed(int errorType, Throwable ex) {
                        super.onFailed(errorType, ex);
                        // On failure only the loading state ends; the list and pageIndex stay as
                        // they were.
                        finishLoading();
                    }
                });
    }

    @Override
    public void setupViews() {
        super.setupViews();
        pullRefreshContainer.setEnabled(false);

        // The adapter callbacks route each row action to the request methods below; opening a row
        // logs a click first and then opens its episode list.
        adapter = new MyLectureAdapter(getActivity(), coursePrefix, new MyLectureAdapter.Callback() {
            @Override
            public void onItemClick(Lecture lecture) {
                ClickLogger.getInstance().logEvent("fb_lecture_mine_item");
                ActivityUtil.openEpisodeList(getActivity(), coursePrefix, lecture);
            }

            @Override
            public void onPin(Lecture lecture) {
                requestPinLecture(lecture);
            }

            @Override
            public void onUnpin(Lecture lecture) {
                requestUnpinLecture(lecture);
            }

            @Override
            public void onMoreClick(Lecture lecture) {

            }

            @Override
            public void onHide(Lecture lecture) {
                requestHideLecture(lecture);
            }
        });
        // The header is added before setAdapter, so list position 0 is the header and adapter item
        // i sits at list position i + 1.
        listView.addHeaderView(createFuncBarView());
        listView.setAdapter(adapter);
        // Single mode lets only one row be swiped open at a time.
        adapter.setSwipeMode(Attributes.Mode.Single);
    }

    public ViewGroup createFuncBarView() {
        // Inflated with the list as parent but not attached, so the root gets list layout params
        // and is added later by addHeaderView.
        funcBarBinding = LectureMyFuncBarBinding.inflate(LayoutInflater.from(getContext()),
                listView, false);
        // The tutoring entry logs the click, opens the tutoring home for this prefix and then
        // records the course event.
        funcBarBinding.lectureMyMsfd.setOnClickListener(v -> {
            ClickLogger.getInstance().logClick(getActivity(), "fb_lecture_mine_page_open_tutor");
            ActivityUtil.openMsfdHome(getActivity(), coursePrefix);
            CourseEventLogger.logMyCourseClick(requireContext(), CourseEventLogger.interviewTutoring);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The calendar entry opens with the source tag "my_lecture".
        funcBarBinding.lectureMyCalendar.setOnClickListener(v -> {
            ActivityUtil.openCalendar(v.getContext(), "my_lecture");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return funcBarBinding.getRoot();
    }

    /**
     * 若item已被回收，则按position选择，否则直接使用childAt
     *
     * @param index 需要获取view的item的下标
     * @return view
     */
    public final View getItemView(int index) {
        // index is a list position, with the header counted, because both branches index through
        // the ListView and not the adapter.
        int firstVisible = listView.getFirstVisiblePosition();
        int lastVisible = firstVisible + listView.getChildCount() - 1;

        if (index >= firstVisible && index <= lastVisible) {
            return listView.getChildAt(index - firstVisible);
        } else {
            // Off-screen positions get a freshly built view from the header-wrapping adapter, with
            // no recycled view and no attachment to the list.
            return listView.getAdapter().getView(index, null, listView);
        }
    }

    /**
     * The entrance request and the prime-class request are independent and may complete in either
     * order; each writes only its own part of the header.
     */
    public final void loadEntranceAndPrimeLecture() {
        LectureApi.getInstance().getLectureEntrance(coursePrefix)
                .subscribe(new BaseRspObserver<LectureMyEntrance>(this) {
                    @Override
                    public void onResult(@NonNull LectureMyEntrance entrance) {
                        //是否有入口，调整日历出现的位置
                        ConstraintLayout.LayoutParams layoutParams =
                                (ConstraintLayout.LayoutParams) funcBarBinding.lectureMyCalendar.getLayoutParams();
                        ConstraintLayout.LayoutParams contentParams =
                                (ConstraintLayout.LayoutParams) funcBarBinding.lectureMyCalenderContent.getLayoutParams();
                        // With an interview entry the calendar is constrained to the divider and
                        // its content gets no left constraint offset. Without one, the calendar
                        // snaps to the parent (id 0) and its content drops the constraint and
                        // takes a 15 dp margin.
                        if (entrance.isHasInterview()) {
                            funcBarBinding.lectureMyMsfd.setVisibility(View.VISIBLE);
                            funcBarBinding.lectureMyHideDivider.setVisibility(View.VISIBLE);
                            layoutParams.leftToLeft = R.id.lecture_my_hide_divider;
                            funcBarBinding.lectureMyCalendar.setLayoutParams(layoutParams);
                            contentParams.leftToLeft = 0;
                            contentParams.leftMargin = 0;
                            funcBarBinding.lectureMyCalenderContent.setLayoutParams(contentParams);
                        } else {
                            funcBarBinding.lectureMyMsfd.setVisibility(View.GONE);
                            funcBarBinding.lectureMyHideDivider.setVisibility(View.GONE);
                            layoutParams.leftToLeft = 0;
                            funcBarBinding.lectureMyCalendar.setLayoutParams(layoutParams);
                            contentParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
                            contentParams.leftMargin = DensityUtils.dp2px(15);
                            funcBarBinding.lectureMyCalenderContent.setLayoutParams(contentParams);
                        }

                        // The show event for tutoring is logged only when its entry is visible.
                        if (entrance.isHasInterview()) {
                            CourseEventLogger.logMyCourseShow(requireContext(),
                                    CourseEventLogger.interviewTutoring, coursePrefix);
                        }

                        // The label is set only for a positive count, for example 3 gives
                        // "(今日3节)". A zero count leaves whatever text the label already had, for
                        // instance from an earlier call.
                        if (entrance.getDailyEpisodeCount() > 0) {
                            funcBarBinding.lectureNum.setText(
                                    String.format("(今日%d节)", entrance.getDailyEpisodeCount()));
                            CourseEventLogger.logMyCourseShow(requireContext(),
                                    CourseEventLogger.todayCourseReminder, coursePrefix);
                        }
                    }
                });

        // 精品班入口
        JPBKeApis.getApi().fetchPrimeLectures(coursePrefix)
                .subscribe(new BaseRspObserver<List<JPBKeApi.PrimeLectureItem>>(this) {
                    @Override
                    public void onResult(@NonNull List<JPBKeApi.PrimeLectureItem> data) {
                        // An empty or missing list hides the prime-class entry.
                        if (CollectionUtils.isEmpty(data)) {
                            funcBarBinding.offlineJpbEntry.setVisibility(View.GONE);
                        } else {
                            // The first item flagged selected is used, falling back to the first
                            // item of the list when none is flagged.
                            JPBKeApi.PrimeLectureItem selected = ApiObservable.fromIterable(data)
                                    .filter(JPBKeApi.PrimeLectureItem::isSelected)
                                    .blockingFirst(data.get(0));
                            funcBarBinding.offlineJpbEntry.setVisibility(View.VISIBLE);
                            funcBarBinding.jpbName.setText(selected.getTitle());
                            // The click opens a route built from the prefix plus the chosen item's
                            // id; prefix "abc" gives the path
                            // "/abc/offline/jingpinban/home/local".
                            funcBarBinding.offlineJpbEntry.setOnClickListener(v -> {
                                Router router = Router.getInstance();
                                Context context = v.getContext();
                                RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                                builder.path(String.format("/%s/offline/jingpinban/home/local",
                                        coursePrefix));
                                builder.addParam("lectureId", selected.getId());
                                router.open(context, builder.build());
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The header is loaded once the host activity exists; the list itself is loaded through
        // the base class.
        loadEntranceAndPrimeLecture();
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reloads the header and the list, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            loadEntranceAndPrimeLecture();
            reloadLectures();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take precedence, so when both exist the saved state is ignored and the values
        // come from the arguments again.
        if (getArguments() != null) {
            restoreState(getArguments());
        } else if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys match createArguments and restoreState.
        outState.putString("keCourseSetPrefix", coursePrefix);
        outState.putString("keCourseShotName", courseShotName);
        super.onSaveInstanceState(outState);
    }

    public void restoreState(@NonNull Bundle state) {
        // A missing key gives a null prefix or name.
        coursePrefix = state.getString("keCourseSetPrefix");
        courseShotName = state.getString("keCourseShotName");
    }

    /**
     * Clearing and zeroing pageIndex makes onResult treat the next response as a first page and
     * select the top row.
     */
    public final void reloadLectures() {
        adapter.closeAllSwipeItems();
        adapter.clear();
        pageIndex = 0;
        loadData(false);
    }

    /**
     * 隐藏课程
     *
     * @param lecture 待隐藏的课程
     */
    public final void requestHideLecture(Lecture lecture) {
        // The server answers with a Boolean in data; false means the hide did not happen and only
        // a toast is shown.
        LectureApi.getInstance().hideLecture(coursePrefix, lecture.getId()).subscribe(new BaseApiObserver<BaseRsp<Boolean>>(
                this) {
            @Override
            public void onSuccess(@NonNull BaseRsp<Boolean> rsp) {
                if (!rsp.getData()) {
                    ToastHelper.show("隐藏课程失败");
                } else {
                    // Open swipes are closed before the row is removed, so no swiped-open state
                    // remains while the rows shift.
                    adapter.closeAllSwipeItems();
                    adapter.remove(lecture);
                    adapter.notifyDataSetChanged();
                    // 隐藏课程后需要刷新面板上内容
                    loadEntranceAndPrimeLecture();
                    // 触发隐藏课程入口提醒
                    showHiddenLectureRemind();
                }
            }
        });
    }

    public final void requestUnpinLecture(Lecture lecture) {
        LectureApi.getInstance()
                .unpinLecture(coursePrefix, lecture.getId())
                .subscribe(new BaseApiObserver<BaseRsp<Boolean>>(getViewLifecycleOwner()) {
                    @Override
                    public void onSuccess(@NonNull BaseRsp<Boolean> rsp) {
                        if (!rsp.getData()) {
                            ToastHelper.show("取消置顶课程失败");
                        } else {
                            // Unpinning reloads the whole list from the first page instead of
                            // moving the item locally as pinning does.
                            reloadLectures();
                        }
                    }
                });
    }

    public final void requestPinLecture(Lecture lecture) {
        // The pin call is subscribed on the background scheduler.
        LectureApi.getInstance().pinLecture(coursePrefix, lecture.getId())
                .subscribeOn(RxSchedulers.background())
                .subscribe(new BaseApiObserver<BaseRsp<Boolean>>(this) {
                    @Override
                    public void onSuccess(@NonNull BaseRsp<Boolean> rsp) {
                        if (!rsp.getData()) {
                            ToastHelper.show("置顶课程失败");
                        } else {
                            adapter.closeAllSwipeItems();
                            // 移除后以置顶状态重新加入列表
                            adapter.remove(lecture);
                            // The item is removed, flagged pinned, then put back through
                            // insertPinned, which places it by its pinned state.
                            lecture.setPinned(true);
                            adapter.insertPinned(lecture);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(int errorType, Throwable ex) {
                        super.onFailed(errorType, ex);
                        // Any failure leaves the local item unpinned.
                        lecture.setPinned(false);
                        if (ex instanceof ApiRspContentException) {
                            ApiRspContentException e = (ApiRspContentException) ex;
                            // Content error code -1 opens the pin-limit dialog; other content
                            // errors show the server's message, and other exception types get only
                            // the base handling.
                            if (e.code == -1) {
                                adapter.closeAllSwipeItems();
                                dialogManager.showDialog(OnPinLectureLimitDialog.class);
                            } else {
                                ToastHelper.show(e.message);
                            }
                        }
                    }
                });
    }

    public final void showHiddenLectureRemind() {
        // The remind dialog appears at most once: the stored flag is checked, then the dialog is
        // shown and the flag is saved as true.
        if (BooleanPreferenceStore.get("host.user.pref.info",
                "hidden.lecture.entrance.remind.showed", Boolean.FALSE).booleanValue()) {
            return;
        }
        dialogManager.showDialog(HiddenLectureEntranceRemindDialog.class);
        BooleanPreferenceStore.put("host.user.pref.info",
                "hidden.lecture.entrance.remind.showed", Boolean.TRUE);
    }

    public final void showGuideHighlights() {
        // List position 1 is the first lecture row, because position 0 is the header.
        final int searchIndex = 1; // 第一个课程项的位置（0为头部功能栏）
        // Runs 100 ms later, once the list has had a chance to lay out its rows; the isAdded check
        // drops the work if the fragment was detached meanwhile.
        listView.postDelayed(() -> {
            if (!isAdded()) {
                return;
            }

            // The list is handed to the host even when it is empty, and the cast requires the host
            // to be MyLectureHomeActivity. setGuidePosition(0) uses adapter indexing, the same row
            // as list position 1.
            List<HighlightItem> highlights = new ArrayList<>();
            if (adapter.getCount() > 0 && getItemView(searchIndex) != null) {
                View itemView = getItemView(searchIndex);
                if (itemView.findViewById(R.id.content_container) != null) {
                    HighlightItem searchHint = MyLectureGuideHelper.createHighlight(itemView, contentContainer);
                    if (searchHint != null) {
                        highlights.add(searchHint);
                        adapter.setGuidePosition(0);
                    }
                }
            }

            ((MyLectureHomeActivity) requireActivity()).addSearchEntry(highlights);
        }, 100);
    }

    @Override
    public void onVisibilityChanged(boolean show) {
        super.onVisibilityChanged(show);
        // A visibility change cancels a pending page request, and finishLoading runs only when a
        // request was actually cancelled.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
            finishLoading();
        }
    }

    /**
     * Builds the arguments that onCreate reads, under the same keys that onSaveInstanceState
     * writes.
     */
    public static Bundle createArguments(String prefix, String shortName) {
        Bundle args = new Bundle();
        args.putString("keCourseSetPrefix", prefix);
        args.putString("keCourseShotName", shortName);
        return args;
    }

    /**
     * Alert shown when the server rejects a pin with code -1; it offers only a confirm button text
     * and returns null for the negative text.
     */
    public static class OnPinLectureLimitDialog extends FbAlertDialogFragment {
        @Override
        public String getPositiveText() {
            return getString(R.string.confirm);
        }

        @Override
        public String getMessage() {
            return "置顶课程已达到上限";
        }

        @Override
        public String getNegativeText() {
            return null;
        }
    }

    /**
     * Alert shown once after the first successful hide, pointing to where hidden lectures can be
     * found.
     */
    public static class HiddenLectureEntranceRemindDialog extends FbAlertDialogFragment {
        @Override
        public String getPositiveText() {
            return "我知道了";
        }

        @Override
        public String getMessage() {
            return "如需查看隐藏课程，点击右上角“隐藏”图标进行查找";
        }

        @Override
        public String getNegativeText() {
            return null;
        }
    }
}
