/*
 * Shows one exam type's saved positions as a paged list and keeps it in step with the activity's
 * shared selection state. newInstance stores the exam type in the arguments, and onCreate reads it
 * back. onViewCreated then builds a MyPositionViewModel for that type, binds it to the adapter
 * through the PageController, and observes the select-all flag and delete requests for the life of
 * the view. The list reloads when an update_add_my_position broadcast arrives.
 */
package com.vallenix.android.moment.home.zhaokao.position.my;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentMyPositionFragmentBinding;
import com.vallenix.android.moment.home.zhaokao.data.DeleteMyPositionRequest;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseItemAdapter;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.PageController;
import unnamed.PageData;
import unnamed.BroadcastConfig;
import unnamed.PositionViewHolder;
import unnamed.SelectionViewModel;
import unnamed.ViewModelProviderFactory;

public class MyPositionFragment extends BaseFragment {
    @ViewBinding
    public MomentMyPositionFragmentBinding binding;
    public PositionAdapter adapter;
    /**
     * Argument key shared by newInstance and onCreate; keeping the value in the arguments lets the
     * exam type survive fragment recreation.
     */
    public static String examTypeKey = "exam_type";
    public int examType;
    public SelectionViewModel selectionViewModel;
    public MyPositionViewModel viewModel;
    public PageController<PositionItem, Long, PositionViewHolder> listHelper;

    public static MyPositionFragment newInstance(int examType){
        Bundle bundle = new Bundle();
        bundle.putInt(examTypeKey, examType);
        MyPositionFragment fragment = new MyPositionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public MyPositionFragment() {
        // The paging helper exists from construction, before any view; it gets its root view and
        // is bound in onViewCreated.
        listHelper = new PageController<>();
    }

    /**
     * Every page fragment observes the same delete requests, so only the one with a matching exam
     * type acts. A select-all delete reloads the whole list; otherwise only loaded items with a
     * listed id are removed, e.g. loaded ids 5, 8 and 9 with request ids 8 and 9 leave only 5.
     */
    public final void onDeleteRequest(DeleteMyPositionRequest request){
        if(examType == request.examType){
            if(request.selectAll){
                viewModel.refresh();
            }else{
                PageData<PositionItem> result = viewModel.getPagingData().getValue();
                if(result == null || CollectionUtils.isEmpty(result.items)) return;
                List<Long> selectedPositionId = request.positionId;
                // Matches are gathered first and removed afterwards, so removeItem never runs
                // while result.items is being indexed.
                List<PositionItem> list = new ArrayList<>();
                for(int i = 0; i < result.items.size(); i ++){
                    PositionItem item = result.items.get(i);
                    if(selectedPositionId.contains(item.positionId)){
                        list.add(item);
                    }
                }
                for (PositionItem item : list) viewModel.removeItem(item);
            }
        }
    }

    @Override
    public void onBroadcast(Intent intent) {
        // This action is registered in getPageParams; any other broadcast passes straight to the
        // base class.
        if("update_add_my_position".equals(intent.getAction())){
            viewModel.refresh();
        }
        super.onBroadcast(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        examType = args.getInt(examTypeKey);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view model is built on each view creation from the exam type read in onCreate; the
        // adapter asks it for more pages through loadNextPage.
        viewModel = new MyPositionViewModel(getFbActivity(), examType);
        adapter = new PositionAdapter(viewModel::loadNextPage);
        listHelper.setRootView(binding.getRoot());
        listHelper.bind(this, viewModel, adapter);
        binding.listContent.listView.setBackgroundResource(R.color.page_bg);
        binding.listContent.listView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each card gets a 10dp inset on the left, right and top but none at the bottom,
                // so the next card's top inset provides the gap between cards.
                outRect.left = DensityUtils.dp2px(10f);
                outRect.right = DensityUtils.dp2px(10f);
                outRect.top = DensityUtils.dp2px(10f);
            }
        });
        selectionViewModel = new ViewModelProviderFactory(getFbActivity()).get(SelectionViewModel.class);
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        selectionViewModel.selectAllState().observe(getViewLifecycleOwner(), this::updateLocalSelect);
        selectionViewModel.deleteRequests().observe(getViewLifecycleOwner(), this::onDeleteRequest);
    }

    /**
     * Copies the select-all flag onto every loaded item, then redraws the whole list; pages loaded
     * later get the flag in MyPositionViewModel.loadPage instead.
     */
    public final void updateLocalSelect(boolean localSelect){
        PageData<PositionItem> result = viewModel.getPagingData().getValue();
        if(result != null && !CollectionUtils.isEmpty(result.items)) {
            for(int i = 0; i < result.items.size(); i ++){
                PositionItem positionItem = result.items.get(i);
                positionItem.localSelect = localSelect;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public class PositionAdapter extends BaseItemAdapter<PositionItem, PositionViewHolder> {

        public PositionAdapter(BaseItemAdapter.PageLoader pageLoader) {
            super(pageLoader);
        }

        @Override
        public PositionViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PositionViewHolder(parent);
        }

        @Override
        public void bindItemViewHolder(@NonNull PositionViewHolder holder, int position) {
            holder.bind(getFbActivity(), getItem(position));
        }
    }

    @Override
    public BroadcastConfig getPageParams() {
        BroadcastConfig pageParams = super.getPageParams();
        pageParams.register("update_add_my_position", this);
        return pageParams;
    }
}
