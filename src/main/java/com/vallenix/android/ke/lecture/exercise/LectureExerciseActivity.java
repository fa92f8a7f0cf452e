/*
 * Shows a paged list of a lecture's exercises, using the prefix and lecture id from the route
 * path. onCreate wires the back button and then calls setupViews. setupViews builds the data
 * provider, the adapter and the paging controller, binds them, and starts the first load.
 * Returning from an exercise opened with request code 10001 reloads the list, so status changes
 * show up.
 */
package com.vallenix.android.ke.lecture.exercise;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DensityUtils2;
import unnamed.LectureExerciseAdapter;
import unnamed.LectureExerciseDataProvider;
import unnamed.PageController;
import unnamed.PageViewHelper;

/**
 * 课程练习列表
 */
@Route("/{kePrefix}/lecture/exercise/{lectureId}")
public class LectureExerciseActivity extends BaseActivity {

    @BindView(com.vallenix.android.ke.R.id.back_icon)
    public View backIcon;
    @BindView(com.vallenix.android.ke.R.id.list_view)
    public RecyclerView lectureExerciseList;
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long lectureId;
    /**
     * The controller ties provider, adapter and page states such as loading, empty and hint
     * together through bind.
     */
    public PageController<LectureExercise, LectureExerciseDataProvider.Item, RecyclerView.ViewHolder> pagingHelper = new PageController<>();
    public LectureExerciseDataProvider dataProvider;
    public LectureExerciseAdapter adapter;

    @Override
    public int getLayoutId() {
        return com.vallenix.android.ke.R.layout.ke_lecture_exercise_activity;
    }


    public final void setupViews() {
        dataProvider = new LectureExerciseDataProvider(kePrefix, lectureId);
        // The adapter gets the provider's loadMore as its callback for fetching further pages.
        adapter = new LectureExerciseAdapter(kePrefix, dataProvider::loadMore);
        pagingHelper.setRootView(findViewById(android.R.id.content));
        PageViewHelper pageViewHelper = new PageViewHelper(findViewById(com.vallenix.android.ke.R.id.pull_refresh_container),
                findViewById(com.vallenix.android.ke.R.id.loading),
                findViewById(com.vallenix.android.paging.R.id.hint)) {
            @Override
            public void showEmpty(View container) {
                super.showEmpty(container);
                // The default empty view is replaced by a "no exercises" hint with an empty-list
                // image.
                showHint(container, "没有练习", com.vallenix.android.paging.R.drawable.list_empty);
            }
        };
        pagingHelper.setPageViewHelper(pageViewHelper);
        // refresh runs only after bind, so the first load goes through the bound adapter and page
        // helper.
        pagingHelper.bind(this, dataProvider, adapter, false);
        dataProvider.refresh();
        lectureExerciseList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int itemViewType = adapter.getItemViewType(position);
                // View type 10001 gets a 20dp top gap. Its negative bottom offset, like the -15dp
                // for 10002, pulls the next item up so it overlaps by that much.
                if (itemViewType == 10001) {
                    outRect.top = DensityUtils2.dp2px(20.0F);
                    outRect.bottom = -DensityUtils2.dp2px(5.0F);
                } else if (itemViewType == 10002) {
                    outRect.bottom = -DensityUtils2.dp2px(15.0F);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code used when an exercise is opened
        if (requestCode == 10001) {
            // The list reloads whatever the resultCode is.
            dataProvider.refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backIcon.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // setupViews runs after super.onCreate, because it reads the bound list and the route
        // fields.
        setupViews();
    }

}
