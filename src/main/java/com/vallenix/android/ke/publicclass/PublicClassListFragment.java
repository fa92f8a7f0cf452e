/*
 * Shows one paged list of public-class episodes for a single course group. The group type and
 * episode number come from the creation arguments or the saved state. They choose the view model's
 * course id, configure the adapter and name the page for logging. onViewCreated connects the
 * recycler view, view model and adapter through a PagingController, which shows footer texts for
 * an empty list or the end of the list, and binds pull-down refresh to that controller.
 */
package com.vallenix.android.ke.publicclass;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.ke.databinding.KePublicClassListFragmentBinding;
import com.vallenix.android.paging2.PagingFooterAdapter;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.CourseEventLogger;
import unnamed.DensityUtils2;
import unnamed.PagingController;
import unnamed.PagingRefreshBinder;
import unnamed.PublicClassAdapter;
import unnamed.ViewModelProviderFactory;

/**
 * 课程列表
 * 如: 今天直播的课程
 */

public class PublicClassListFragment extends BaseFragment {
    public PublicClassListViewModel viewModel;
    public PagingController<Object, Integer, RecyclerView.ViewHolder> pagingHelper;

    @ViewBinding
    public KePublicClassListFragmentBinding binding;

    public int courseGroupType;
    public int courseEpisodeNum;

    /**
     * The same two keys are written by onSaveInstanceState, so readArguments can read either
     * bundle.
     */
    public static PublicClassListFragment newInstance(int groupType, int episodeNum) {
        final Bundle args = new Bundle();
        args.putInt("course_group_type", groupType);
        args.putInt("course_episode_num", episodeNum);
        PublicClassListFragment fragment = new PublicClassListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void readArguments(@NonNull Bundle args) {
        this.courseGroupType = args.getInt("course_group_type");
        this.courseEpisodeNum = args.getInt("course_episode_num");
    }

    @Override
    public String getPageName() {
        return CourseEventLogger.tabName(this.courseGroupType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation arguments win; saved state is read only when there are no arguments. If neither
        // exists, both values stay 0.
        if (getArguments() != null) {
            readArguments(getArguments());
        } else if (savedInstanceState != null) {
            readArguments(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("course_group_type", this.courseGroupType);
        outState.putInt("course_episode_num", this.courseEpisodeNum);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The group type is set as the course id before the paging controller is built from this
        // view model.
        viewModel = new ViewModelProviderFactory(this).get(PublicClassListViewModel.class);
        viewModel.setCourseId(this.courseGroupType);

        final PublicClassAdapter adapter = new PublicClassAdapter(this.courseGroupType, this.courseEpisodeNum);
        //最后一个Item底部不留空间
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Items of view type 1 get 10dp of bottom space, except the last position. For
                // example, with 5 items, position 4 gets none.
                int position = parent.getChildAdapterPosition(view);
                if (position < adapter.getItemCount() - 1) {
                    // not last positions
                    if (adapter.getItemViewType(position) == 1) {
                        outRect.bottom = DensityUtils2.dp2px(10f);
                    }
                }
            }
        });
        // The builder ties paging to this fragment's lifecycle, the recycler view, the view model
        // and the adapter.
        PagingController.Builder builder = new PagingController.Builder();
        builder.setLifecycleOwner(this);
        builder.setRecyclerView(binding.recyclerView);
        builder.setPagingViewModel(viewModel);
        builder.setPagingAdapter(adapter);
        builder.setFooterViewHolderCreator(new PagingFooterAdapter.DefaultViewHolderFactory() {
            @Override
            public String getNoMoreDataText() {
                return "没有更多课程了";
            }

            @Override
            public String getEmptyText() {
                return "没有课程";
            }
        });
        pagingHelper = builder.build();
        // Pull-down refresh on the layout is connected to the paging controller.
        new PagingRefreshBinder(binding.pullDownRefreshLayout, pagingHelper).bindListeners();
    }
}
