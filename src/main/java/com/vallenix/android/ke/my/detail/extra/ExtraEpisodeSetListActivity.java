/*
 * Lists the extra episode sets of a lecture. onCreate fetches the sets. On an HTTP error it shows
 * a toast and closes; on success it installs the layout manager, spacing and adapter. Each row
 * shows the set's title and episode count, plus a badge chosen by comparing the set's timestamps
 * with the locally stored read time. Tapping a row opens ExtraEpisodeListActivity with that set,
 * records the read time and hides the badge.
 */
package com.vallenix.android.ke.my.detail.extra;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.EpisodeSet;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.ExtraEpisodeSetListActivityBinding;
import com.vallenix.android.ke.databinding.ExtraEpisodeSetListItemViewBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BindingViewHolder;
import unnamed.ReadRecordUtils;
import unnamed.CollectionUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.KeApi;
import unnamed.MainScheduler;
import unnamed.DensityUtils;
import unnamed.Schedulers;
import unnamed.ToastUtils;

@Route({"/{kePrefix}/lecture/{lectureId}/extra_episode_set/list"})
public class ExtraEpisodeSetListActivity extends BaseActivity {
    @ViewBinding
    public ExtraEpisodeSetListActivityBinding binding;
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long lectureId;

    // Runs once per successful load and sets up the whole list: layout manager, spacing decoration
    // and adapter.
    public final void showEpisodeSets(List<EpisodeSet> episodeSets) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getSelf()));
        // Adds 15dp above the first row and 15dp below every row, so the gaps between rows equal
        // the top margin.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top += DensityUtils.dp2px(15);
                }
                outRect.bottom += DensityUtils.dp2px(15);
            }
        });
        EpisodeSetAdapter adapter = new EpisodeSetAdapter(kePrefix, lectureId);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEpisodeSets(episodeSets);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeApi.getInstance().listExtraEpisodeSets(kePrefix, lectureId)
                .subscribeOn(Schedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new BaseObserver<BaseRsp<List<EpisodeSet>>>() {
                    @Override
                    public void onHttpError(int retryCount, Throwable throwable) {
                        super.onHttpError(retryCount, throwable);
                        ToastUtils.show("加载失败");
                        finish();
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRsp<List<EpisodeSet>> episodeSetListRsp) {
                        // The data may be null or empty; the adapter then reports zero rows and
                        // the list stays blank.
                        List<EpisodeSet> episodeSets = episodeSetListRsp.getData();
                        showEpisodeSets(episodeSets);
                    }
                });
    }

    public static class EpisodeSetAdapter extends RecyclerView.Adapter<EpisodeSetViewHolder> {
        public List<EpisodeSet> episodeSets;
        public String kePrefix;
        public long lectureId;

        public EpisodeSetAdapter(String kePrefix, long lectureId) {
            this.kePrefix = kePrefix;
            this.lectureId = lectureId;
        }

        @Override
        public void onBindViewHolder(@NonNull EpisodeSetViewHolder holder, int position) {
            holder.bindEpisodeSet(kePrefix, lectureId, episodeSets.get(position));
        }

        @NonNull
        @Override
        public EpisodeSetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EpisodeSetViewHolder(parent);
        }

        public void setEpisodeSets(List<EpisodeSet> episodeSets) {
            this.episodeSets = episodeSets;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so onBindViewHolder never indexes a null list before
            // setEpisodeSets runs.
            return CollectionUtils.isEmpty(episodeSets) ? 0 : episodeSets.size();
        }
    }

    public static class EpisodeSetViewHolder extends BindingViewHolder<ExtraEpisodeSetListItemViewBinding> {

        public EpisodeSetViewHolder(@NonNull ViewGroup parent) {
            super(parent, ExtraEpisodeSetListItemViewBinding.class);
        }

        public void bindEpisodeSet(@NonNull String kePrefix, long lectureId, @NonNull EpisodeSet episodeSet) {
            binding.title.setText(episodeSet.getTitle());
            // The count is formatted with %s, so it is followed directly by the unit character.
            binding.episodeCount.setText(String.format("%s节", episodeSet.getEpisodeCount()));

            itemView.setOnClickListener(v -> {
                RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                // Builds the same path that ExtraEpisodeListActivity is routed by. The set goes
                // under "episodeSet", the name of that activity's request parameter.
                builder.url(String.format("/%s/lecture/%s/extra_episode/list", kePrefix, lectureId));
                builder.addParam("episodeSet", episodeSet);
                RouteRequest request = builder.build();
                Router.getInstance().route(itemView.getContext(), request);
                // Saves the tap time as the new read time, then hides the badge at once instead of
                // waiting for a rebind.
                ReadRecordUtils.saveReadTime(lectureId, episodeSet.getId(), System.currentTimeMillis());
                binding.redDot.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Show a "new" badge for a new set, or a red dot for newly added episodes
            long readTime = ReadRecordUtils.getReadTime(lectureId, episodeSet.getId());
            // The "new" image wins over the dot. For example, with read time 100, created time 50
            // and last add time 150, the first test fails and the second passes, so the 10dp dot
            // shows. Holders are recycled, so each branch sets its own size and image, and the
            // last branch hides the badge left over from an earlier row.
            if (episodeSet.getCreatedTime() > readTime) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.redDot.getLayoutParams();
                layoutParams.width = DensityUtils.dp2px(40);
                layoutParams.height = DensityUtils.dp2px(24);
                binding.redDot.setImageResource(R.drawable.my_lecture_detail_red_dot_new);
                binding.redDot.setVisibility(View.VISIBLE);
            } else if (episodeSet.getLastAddEpisodeTime() > readTime) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.redDot.getLayoutParams();
                layoutParams.width = DensityUtils.dp2px(10);
                layoutParams.height = DensityUtils.dp2px(10);
                binding.redDot.setImageResource(R.drawable.my_lecture_detail_red_dot);
                binding.redDot.setVisibility(View.VISIBLE);
            } else {
                binding.redDot.setVisibility(View.GONE);
            }
        }

    }
}
