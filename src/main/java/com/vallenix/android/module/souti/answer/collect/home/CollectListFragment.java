/*
 * Lists one kind of collected answer, chosen by the int "type" argument, with paging and
 * pull-to-refresh. onViewCreated turns that code into an AnswerType and picks the matching
 * CollectViewModel and adapter. It builds a PagingController on the recycler view, with page size
 * 10 and an empty-state footer. Pull-to-refresh, onResume and refresh all call clearLoading on
 * that one controller. If the code matches no AnswerType, no controller is built and pagingHelper
 * stays null, which refresh and onResume guard against.
 */
package com.vallenix.android.module.souti.answer.collect.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.module.souti.answer.constant.AnswerType;
import com.vallenix.android.module.souti.answer.databinding.SoutiAnswerCollectHomeListFragmentBinding;
import com.vallenix.android.module.souti.answer.databinding.SoutiPaging2FooterEmptyBinding;
import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.paging2.PagingFooterAdapter;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.LoadState2;
import unnamed.OnlineLessonAdapter;
import unnamed.PagingController;
import unnamed.ScrollToTop;
import unnamed.TextbookAdapter2;
import unnamed.ViewUtils;

public class CollectListFragment extends BaseFragment implements ScrollToTop {

    /**
     * The key "type" must match the one read in onViewCreated. Pass AnswerType.getServerType() so
     * that fromServerType can map it back.
     */
    public static Bundle createArguments(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        return arguments;
    }

    @ViewBinding
    public SoutiAnswerCollectHomeListFragmentBinding binding;
    /**
     * This stays null until onViewCreated has built it, and stays null for good if the type code
     * was unknown.
     */
    public PagingController pagingHelper;

    @Override
    public void scrollToTop() {
        // Scrolling is animated and goes to the first adapter position.
        binding.recyclerView.smoothScrollToPosition(0);
    }

    public void refresh() {
        // The null check covers calls made before the view exists and pages whose type code was
        // unknown.
        if (pagingHelper != null) {
            pagingHelper.clearLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume once the controller exists, not only the first one.
        if (pagingHelper != null) {
            pagingHelper.clearLoading();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int intType = requireArguments().getInt("type");
        AnswerType type = AnswerType.fromServerType(intType);
        if (type == null) {
            return;
        }

        PagingController.Builder builder;
        // The null case has already returned, so the default branch serves ONLINE_LESSON.
        switch (type) {
            case TEXTBOOK:
                builder = new PagingController.Builder();
                builder.setPagingViewModel(CollectViewModel.createTextbookModel(getViewLifecycleOwner()));
                builder.setPagingAdapter(new TextbookAdapter2());
                break;
            default:
                builder = new PagingController.Builder();
                builder.setPagingViewModel(CollectViewModel.createOnlineLessonModel(getViewLifecycleOwner()));
                builder.setPagingAdapter(new OnlineLessonAdapter());
                break;
        }

        // The view lifecycle owner is used here as well as for the view model, so both follow the
        // fragment's view rather than the fragment itself.
        builder.setLifecycleOwner(getViewLifecycleOwner());
        builder.setPageSize(10);
        builder.setRecyclerView(binding.recyclerView);
        builder.setInitialLoad(false);
        builder.setFooterViewHolderCreator(
                new PagingFooterAdapter.DefaultViewHolderFactory() {
                    @NonNull
                    @Override
                    public RecyclerView.ViewHolder createInitEmptyViewHolder(@NonNull ViewGroup parent, @NonNull LayoutInflater layoutInflater) {
                        SoutiPaging2FooterEmptyBinding binding = SoutiPaging2FooterEmptyBinding.inflate(layoutInflater);
                        binding.getRoot().setLayoutParams(ViewUtils.createWrapContentLayoutParams());
                        // This view is what the factory returns for its init-empty case.
                        binding.emptyText.setText("暂无收藏");
                        return new RecyclerView.ViewHolder(binding.getRoot()) {
                        };
                    }
                }
        );
        pagingHelper = builder.build();

        // A pull gesture calls the same clearLoading as refresh and onResume.
        binding.pullRefreshLayout.addRefreshListener(pagingHelper::clearLoading);
        pagingHelper.addLoadStateListener(new PagingController.OnLoadStateChangeListener() {
            @Override
            public void onLoading(@NonNull LoadState2.LoadStateChange loadStateChange) {
                // Only INIT load changes stop the indicator; loading later pages leaves it as it
                // is.
                if (loadStateChange.getLoadType() == LoadType.INIT) {
                    binding.pullRefreshLayout.stopRefreshing();
                }
            }

            // Loaded results and errors need no handling here beyond what the controller does
            // itself.
            @Override
            public void onLoaded(@NonNull LoadState2.LoadStateResult loadStateResult) {

            }

            @Override
            public void onError(@NonNull LoadState2.LoadStateInfo loadStateInfo) {

            }
        });

    }
}
