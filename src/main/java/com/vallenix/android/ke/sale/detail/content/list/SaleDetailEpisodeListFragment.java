/*
 * Shows a paged episode list for the lecture chosen in the host activity's SPU detail, limited to
 * a prefix taken from the fragment's arguments. After the activity is created, it observes the
 * host's SPU detail and builds a new paging list on each emission, with a fresh view model and
 * loader wired to the recycler view. If the activity is not a DetailHost, no list is built.
 */
package com.vallenix.android.ke.sale.detail.content.list;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.databinding.SaleDetailEpisodeListFragmentBinding;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.paging2.PagingFooterAdapter;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.DetailHost;
import unnamed.EpisodeItemDecoration;
import unnamed.EpisodeListLoader;
import unnamed.PagingList;

public class SaleDetailEpisodeListFragment extends BaseFragment {

    @ViewBinding
    public SaleDetailEpisodeListFragmentBinding binding;

    public final void setupEpisodeList(LectureSPUDetail spuDetail, String kePrefix) {
        Lecture lecture = spuDetail.getChosenLecture();
        // With no chosen lecture, the list already shown stays as it is.
        if (lecture == null) {
            return;
        }
        // The view model is created with episode id 0.
        SaleDetailEpisodeTreeVM viewModel = new SaleDetailEpisodeTreeVM(kePrefix, lecture.getId(), 0);
        EpisodeListLoader loader = new EpisodeListLoader(0, kePrefix, lecture.getId());
        PagingList.Builder builder = new PagingList.Builder<>();
        // The view's lifecycle is used, so the list is tied to the view and not to the fragment.
        builder.setLifecycleOwner(getViewLifecycleOwner());
        builder.setRecyclerView(binding.recyclerView);
        builder.setViewModel(viewModel);
        builder.setLoader(loader);
        builder.setFooterFactory(new PagingFooterAdapter.DefaultViewHolderFactory() {
            @Override
            public String getEmptyText() {
                return "没有课程";
            }

            @Override
            public String getNoMoreDataText() {
                return "没有更多课程了";
            }
        });
        builder.build();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() is dereferenced directly, so the fragment needs arguments.
        String kePrefix = getArguments().getString("KE_PREFIX");

        if (getActivity() instanceof DetailHost) {
            DetailHost host = (DetailHost) getActivity();
            host.get().getSpuDetail().observe(getViewLifecycleOwner(), spuDetail -> setupEpisodeList(spuDetail, kePrefix));
        }

        // The decoration is added on each onActivityCreated call, whether or not a list gets
        // built.
        binding.recyclerView.addItemDecoration(new EpisodeItemDecoration(getActivity()));
    }
}
