/*
 * Shows one course's hidden lectures in a swipeable list, loaded by offset, and lets the user
 * unhide each one. The course prefix comes from the arguments or the saved state in onCreate and
 * is kept in coursePrefix. setupViews builds the adapter with that prefix. loadData fetches pages
 * of 10 lectures from CommentService into the adapter. doCancelHidden asks the same service to
 * unhide a lecture, then removes it from the list and sets RESULT_OK on the host activity. The
 * disposable field holds the unhide request's subscription so that cancelLoad can dispose of it.
 */
package com.vallenix.android.ke.hidden;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.daimajia.swipe.util.Attributes;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.fragment.LectureListBaseFragment;
import com.vallenix.android.ke.utils.ActivityUtil;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.List;

import unnamed.CommentService;
import unnamed.DensityUtils;
import unnamed.Disposable;
import unnamed.ToastHelper;

public class HiddenLectureListFragment extends LectureListBaseFragment {

    public HiddenLectureAdapter adapter;
    public Disposable disposable;

    public static Bundle createArguments(String prefix) {
        Bundle args = new Bundle();
        args.putString("keCourseSetPrefix", prefix);
        return args;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        if (disposable != null && disposable.isDisposed()) {
            disposable.dispose();
        }
        // pageIndex acts as an offset, not a page number, because each successful page sets it to
        // the adapter's item count.
        CommentService.getInstance().getHiddenLectures(coursePrefix, pageIndex, 10)
                        .subscribe(new BaseRspObserver<List<Lecture>>(this) {
                            @Override
                            public void onHttpError(int errCode, Throwable th) {
                                super.onHttpError(errCode, th);
                                finishLoading();
                            }

                            @Override
                            public void onValue(@NonNull List<Lecture> data) {
                                // A pageIndex of 0 marks a fresh load, so the adapter is cleared
                                // before adding and the list is scrolled back to the top
                                // afterwards.
                                boolean loadMore = pageIndex != 0;
                                if (!loadMore) {
                                    adapter.clear();
                                }
                                adapter.addAll(data);
                                // After a first page of 10 items, pageIndex becomes 10 and the
                                // next request starts at offset 10. If the list ends up empty it
                                // returns to 0, so the next load counts as fresh.
                                if (adapter.getCount() > 0) {
                                    pageIndex = adapter.getCount();
                                } else {
                                    pageIndex = 0;
                                }
                                adapter.notifyDataSetChanged();
                                if (!loadMore) {
                                    listView.setSelection(0);
                                }
                                if (adapter.getCount() == 0) {
                                    showEmptyState();
                                } else {
                                    showContentState();
                                }
                                // A short page means the server has nothing further. For example,
                                // 7 items marks the list as fully loaded, while exactly 10 only
                                // ends the current loading state.
                                if (data.size() < 10) {
                                    setAllLoaded(true);
                                } else {
                                    finishLoading();
                                }
                            }
                        });
    }

    /**
     * Reads the key written both by createArguments and by onSaveInstanceState, so the same method
     * serves either bundle.
     */
    public final void readPrefix(Bundle bundle) {
        coursePrefix = bundle.getString("keCourseSetPrefix");
    }

    public final void doCancelHidden(final Lecture lecture) {
        CommentService.getInstance().unhideLecture(coursePrefix, lecture.getId())
                        .subscribe(new BaseApiObserver<BaseRsp<Boolean>>(this) {
                            @Override
                            public void onResult(@NonNull BaseRsp<Boolean> booleanBaseRsp) {
                                // A false result shows a failure toast and leaves the list as it
                                // is. A true result removes the lecture locally without reloading
                                // from the server.
                                if (!booleanBaseRsp.getData()) {
                                    ToastHelper.show("取消隐藏失败");
                                } else {
                                    adapter.remove(lecture);
                                    adapter.notifyDataSetChanged();
                                    adapter.refreshState();
                                    // Unhiding the last lecture switches the fragment to its empty
                                    // state, since no reload happens here.
                                    if (adapter.getCount() == 0) {
                                        showEmptyState();
                                    }
                                    // RESULT_OK on the host activity lets the screen that opened
                                    // it learn through the result code that a lecture was
                                    // unhidden.
                                    getActivity().setResult(Activity.RESULT_OK);
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                super.onSubscribe(d);
                                // Only the unhide request stores its subscription here. The page
                                // requests in loadData are not tracked.
                                disposable = d;
                            }
                        });
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // setupViews reads coursePrefix, so readPrefix must already have run in onCreate. Clicking
        // an item opens its episode list, the cancel action routes to doCancelHidden, and the
        // three swipe callbacks do nothing.
        adapter = new HiddenLectureAdapter(getActivity(), coursePrefix, new HiddenLectureAdapter.Listener() {
            @Override
            public void onItemClick(Lecture lecture) {
                ActivityUtil.openEpisodeList(getActivity(), coursePrefix, lecture);
            }

            @Override
            public void onCancelHidden(Lecture lecture) {
                doCancelHidden(lecture);
            }

            @Override
            public void onSwipeLeft(Lecture lecture) {

            }

            @Override
            public void onSwipeRight(Lecture lecture) {

            }

            @Override
            public void onSwipeClose(Lecture lecture) {

            }
        });
        listView.setAdapter(adapter);
        listView.setPadding(0, DensityUtils.dpToPx(15), 0, DensityUtils.dpToPx(15));
        // The swipe library's Single mode allows only one row to be swiped open at a time.
        adapter.setMode(Attributes.Mode.Single);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take precedence over saved state. With neither present, coursePrefix is left
        // unset.
        if (getArguments() != null) {
            readPrefix(getArguments());
        } else if (savedInstanceState != null) {
            readPrefix(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("keCourseSetPrefix", coursePrefix);
    }

    @Override
    public void cancelLoad(boolean refreshView) {
        super.cancelLoad(refreshView);
        // Disposes only a live subscription, which is the most recent unhide request.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public String getPageId() {
        return "hidencourse";
    }
}
