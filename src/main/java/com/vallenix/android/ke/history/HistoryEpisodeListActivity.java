/*
 * Shows the user's episode watch history in a paged RecyclerView. onCreate first wires a
 * PagingController around EpisodeListAdapter and HistoryEpisodeListVM with initial loading
 * switched off. It then fetches the course map behind a loading dialog, and only after the map
 * arrives is it handed to the adapter and clearLoading called on the controller. When a screen
 * started with request code 10 returns, cached watch records from EpisodeWatchCache are copied
 * into the matching list items through the view model.
 */
package com.vallenix.android.ke.history;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.ContentEpisode;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.ke.databinding.HistoryEpisodeListActivityBinding;
import com.vallenix.android.paging2.PagingFooterAdapter;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import unnamed.CommentService;
import unnamed.DensityUtils2;
import unnamed.EpisodeListAdapter;
import unnamed.EpisodeViewHolder;
import unnamed.EpisodeWatchCache;
import unnamed.MapUtils;
import unnamed.PagingController;

@Route("/my/history/episode/list")
public class HistoryEpisodeListActivity extends BaseActivity {
    @ViewBinding
    public HistoryEpisodeListActivityBinding binding;
    public PagingController<ContentEpisode, Integer, EpisodeViewHolder> pagingHelper;
    public EpisodeListAdapter adapter;
    public HistoryEpisodeListVM viewModel;

    public final void initPaging() {
        adapter = new EpisodeListAdapter();
        viewModel = new HistoryEpisodeListVM();
        // Adds a 15dp top gap to every item except the one at adapter position 0. The first
        // episode sits flush and the second gets 15dp above it. A view with no adapter position
        // reports -1 and gets no gap.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position > 0) {
                    outRect.top = DensityUtils2.dpToPx(15f);
                }
            }
        });
        PagingController.Builder<ContentEpisode, Integer, EpisodeViewHolder> builder = new PagingController.Builder<>();
        builder.setLifecycleOwner(this)
                .setRecyclerView(this.binding.recyclerView)
                .setPagingViewModel(this.viewModel)
                .setPagingAdapter(adapter)
                .setFooterViewHolderCreator(new PagingFooterAdapter.DefaultViewHolderFactory() {
                    @NonNull
                    @Override
                    public String getEmptyText() {
                        // Text the footer shows when the history list comes back empty.
                        return "暂无观看历史";
                    }
                })
                .setInitialLoad(false);
        pagingHelper = builder.build();
    }

    public final void loadLectureCourses() {
        // The dialog is dismissed in both onHttpError and onValue.
        getDialogManager().showDialog(LoadingDataDialog.class);
        // The request runs on an io thread. Results are observed on the main thread because both
        // callbacks touch the dialog, the adapter and the paging controller.
        CommentService.getInstance().getLectureCourseMap().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRspObserver<HashMap<Integer, LectureCourse>>() {

                    @Override
                    public void onHttpError(int errorCode, Throwable th) {
                        super.onHttpError(errorCode, th);
                        getDialogManager().dismissDialog(LoadingDataDialog.class);
                    }

                    @Override
                    public void onValue(@NonNull HashMap<Integer, LectureCourse> lectureCourseHashMap) {
                        getDialogManager().dismissDialog(LoadingDataDialog.class);
                        adapter.setCourseMap(lectureCourseHashMap);
                        pagingHelper.clearLoading();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only for request code 10. Each cached watch record in EpisodeWatchCache is
        // copied into the matching list item. Null entries and null values are skipped, and
        // nothing happens before initPaging has created viewModel.
        if (requestCode == 10 && !MapUtils.isEmpty(EpisodeWatchCache.watchUpdates) && viewModel != null) {
            for (Map.Entry<Long, BaseEpisode.EpisodeWatch> entry : EpisodeWatchCache.watchUpdates.entrySet()) {
                if (entry != null && entry.getValue() != null) {
                    viewModel.updateEpisodeWatch(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initPaging must run first, because the success callback of loadLectureCourses uses
        // adapter and pagingHelper, and onActivityResult checks for viewModel.
        initPaging();
        loadLectureCourses();
    }

    @Override
    public String getPageId() {
        return "my.lecture.history";
    }
}
