/*
 * Fragment that shows two sections for one course set: a short list of papers with a trailing
 * "view all" row, and a list of materials. newInstance stores the id and name as arguments, and
 * onActivityCreated reads them and starts loadData. loadData fetches both lists together, then
 * showLists binds them, or a hint view shows an empty message or a retry prompt. Tapping any row
 * sets needsReload, so the next onResume reloads both lists. The two adapters are built on the
 * first showLists call and reused afterwards, and later loads only replace their data.
 */
package com.vallenix.android.module.souti.courseset.list;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.souti.courseset.R;
import com.vallenix.android.module.souti.courseset.data.CourseSetMaterial;
import com.vallenix.android.module.souti.courseset.data.CourseSetPaper;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import unnamed.ApiObservable;
import unnamed.Callback;
import unnamed.CourseSetApiProvider;
import unnamed.CoursesetNavigator;
import unnamed.EventTracker;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtil;
import unnamed.ViewHelper;
import unnamed.ViewInflater;

public class CourseSetListFragment extends FbFragment {
    public MaterialAdapter materialAdapter;
    public PaperAdapter paperAdapter;
    public int courseSetId;
    public String courseSetName;
    public boolean needsReload;

    /**
     * Reuses the shared hint view; the listener passed by loadData repeats the same request when
     * the hint is tapped.
     */
    public static void showRetryHint(TextView textView, View.OnClickListener onClickListener) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.click_retry_network_request);
        textView.setOnClickListener(onClickListener);
    }

    /**
     * Only makes the hint visible with an empty-content message; it adds no click handler.
     */
    public static void showEmptyHint(TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setText("没有内容");
    }

    /**
     * Binds materials into the shared list-item layout; each tap is passed to the callback given
     * at construction.
     */
    public static class MaterialAdapter extends RecyclerView.Adapter {
        public List<CourseSetMaterial> materials;
        public Callback<CourseSetMaterial> onMaterialClick;

        public MaterialAdapter(int courseSetId, Callback<CourseSetMaterial> listener) {
            this.onMaterialClick = listener;
        }

        public void setMaterials(List<CourseSetMaterial> list) {
            this.materials = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list and an empty list both count as zero rows, so onBindViewHolder is never
            // called while materials is null.
            return StringUtil.isEmpty(this.materials) ? 0 : this.materials.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final CourseSetMaterial courseSetMaterial = this.materials.get(position);
            ViewHelper viewHelper = new ViewHelper(holder.itemView);
            // The layout is shared with paper rows, so all three visibilities are set on every
            // bind: the icon is shown and the view-all part is hidden.
            viewHelper.setVisibility(R.id.item_groups, View.VISIBLE);
            viewHelper.setVisibility(R.id.icon, View.VISIBLE);
            viewHelper.setVisibility(R.id.view_all, View.GONE);
            viewHelper.setText(R.id.title, (CharSequence) courseSetMaterial.getName());
            // The description shows the material's read count followed by a fixed Chinese suffix.
            viewHelper.setText(R.id.desc, (CharSequence) String.format("%d人已学", Integer.valueOf(courseSetMaterial.getReadNumber())));
            // The listener captures this row's material, so a tap reports the item that was bound,
            // not one looked up later.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Callback<CourseSetMaterial> listener = MaterialAdapter.this.onMaterialClick;
                    if (listener != null) {
                        listener.accept(courseSetMaterial);
                    }
                }
            });
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new RecyclerView.ViewHolder(ViewInflater.inflateView(viewGroup, R.layout.souti_courseset_list_item)) {
            };
        }
    }

    /**
     * Binds papers plus one extra "view all" row into the same item layout as materials.
     */
    public static class PaperAdapter extends RecyclerView.Adapter {
        public List<CourseSetPaper> papers;
        public Callback<CourseSetPaper> onPaperClick;

        public PaperAdapter(int courseSetId, Callback<CourseSetPaper> listener) {
            this.onPaperClick = listener;
        }

        public void setPapers(List<CourseSetPaper> list) {
            this.papers = list;
            notifyDataSetChanged();
        }

        // One extra trailing item for the "view all" entry
        @Override
        public int getItemCount() {
            // With no papers the view-all row is also left out, so an empty section has no rows at
            // all.
            if (StringUtil.isEmpty(this.papers)) {
                return 0;
            }
            // Example: 4 papers give 5 rows at positions 0–4, and position 4 is the view-all row.
            return this.papers.size() + 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // Holders are recycled, so both branches set every visibility; otherwise a reused row
            // could keep the view-all look or a stale title.
            if (position >= this.papers.size()) {
                ViewHelper viewHelper = new ViewHelper(holder.itemView);
                viewHelper.setVisibility(R.id.item_groups, View.GONE);
                viewHelper.setVisibility(R.id.icon, View.GONE);
                viewHelper.setVisibility(R.id.view_all, View.VISIBLE);
            } else {
                // Paper rows hide the icon, which is the only visible difference from material
                // rows besides the count source.
                CourseSetPaper courseSetPaper = this.papers.get(position);
                ViewHelper viewHelper = new ViewHelper(holder.itemView);
                viewHelper.setVisibility(R.id.item_groups, View.VISIBLE);
                viewHelper.setVisibility(R.id.icon, View.GONE);
                viewHelper.setVisibility(R.id.view_all, View.GONE);
                viewHelper.setText(R.id.title, (CharSequence) courseSetPaper.getName());
                viewHelper.setText(R.id.desc, (CharSequence) String.format("%d人已学", Integer.valueOf(courseSetPaper.getViewCount())));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Callback<CourseSetPaper> listener = PaperAdapter.this.onPaperClick;
                    if (listener != null) {
                        // A null paper stands for the "view all" entry
                        listener.accept(position >= PaperAdapter.this.papers.size() ? null : PaperAdapter.this.papers.get(position));
                    }
                }
            });
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new RecyclerView.ViewHolder(ViewInflater.inflateView(viewGroup, R.layout.souti_courseset_list_item)) {
            };
        }
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.souti_courseset_list_fragment, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Both values come from the arguments that newInstance sets; a missing id key reads as 0.
        this.courseSetId = getArguments().getInt("KEY_COURSESET_ID");
        this.courseSetName = getArguments().getString("KEY_COURSESET_NAME");
        loadData(this.courseSetId);
    }

    public static CourseSetListFragment newInstance(int courseSetId, String courseSetName) {
        CourseSetListFragment courseSetListFragment = new CourseSetListFragment();
        Bundle bundle = new Bundle();
        courseSetListFragment.setArguments(bundle);
        bundle.putInt("KEY_COURSESET_ID", courseSetId);
        bundle.putString("KEY_COURSESET_NAME", courseSetName);
        return courseSetListFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before reloading so one return to this screen triggers exactly one reload.
        if (this.needsReload) {
            this.needsReload = false;
            loadData(this.courseSetId);
        }
    }

    /**
     * Each section's title and list are hidden when that list is null or empty.
     */
    public final void showLists(List<CourseSetPaper> papers, List<CourseSetMaterial> materials) {
        ViewHelper viewHelper = new ViewHelper(getView());
        // A null or empty list hides both its title and its recycler, so only sections with
        // content appear.
        viewHelper.setVisibility(R.id.paper_title, StringUtil.isEmpty(papers) ? View.GONE : View.VISIBLE);
        viewHelper.setVisibility(R.id.paper_recycler_view, StringUtil.isEmpty(papers) ? View.GONE : View.VISIBLE);
        viewHelper.setVisibility(R.id.material_title, StringUtil.isEmpty(materials) ? View.GONE : View.VISIBLE);
        viewHelper.setVisibility(R.id.material_recycler_view, !StringUtil.isEmpty(materials) ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.paper_recycler_view);
        // Created only on the first call; later calls skip this block and just hand the new list
        // to the existing adapter.
        if (this.paperAdapter == null) {
            this.paperAdapter = new PaperAdapter(this.courseSetId, new Callback<CourseSetPaper>() {
                @Override
                public void accept(CourseSetPaper courseSetPaper) {
                    // Set before navigating, so the lists reload when the user comes back, which
                    // picks up changed view counts.
                    CourseSetListFragment.this.needsReload = true;
                    // A null paper means the view-all row was tapped; this opens the full paper
                    // list route with this course set's id and name.
                    if (courseSetPaper == null) {
                        Router registry = Router.getInstance();
                        FragmentActivity activity = CourseSetListFragment.this.getActivity();
                        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                        builder.path("/courseset/paper/list");
                        builder.addParam("coursesetId", Integer.valueOf(CourseSetListFragment.this.courseSetId));
                        builder.addParam("coursesetName", CourseSetListFragment.this.courseSetName);
                        registry.open(activity, builder.build());
                        return;
                    }
                    CoursesetNavigator.openPaper(CourseSetListFragment.this.getActivity(), null, courseSetPaper, CourseSetListFragment.this.courseSetName, 0);
                }
            });
            recyclerView.setAdapter(this.paperAdapter);
        }
        this.paperAdapter.setPapers(papers);
        RecyclerView recyclerView2 = (RecyclerView) getView().findViewById(R.id.material_recycler_view);
        // Lazily built in the same way as the paper adapter, with a callback that opens the
        // material and records the view.
        if (this.materialAdapter == null) {
            this.materialAdapter = new MaterialAdapter(this.courseSetId, new Callback<CourseSetMaterial>() {
                @Override
                public void accept(CourseSetMaterial courseSetMaterial) {
                    CourseSetListFragment.this.needsReload = true;
                    // Opens the material's URL, then sends a read-count increment whose result is
                    // ignored, then logs a page-view event with the subject and material names.
                    Router.getInstance().openUrl(CourseSetListFragment.this.getActivity(), courseSetMaterial.getUrl());
                    CourseSetApiProvider.get().incrReadNum(courseSetMaterial.getId()).subscribe();
                    EventTracker tracker = EventTracker.getInstance();
                    tracker.addParam("subject_name", CourseSetListFragment.this.courseSetName);
                    tracker.addParam("material_name", courseSetMaterial.getName());
                    tracker.logEvent("st_materialdetail_pageview");
                }
            });
            recyclerView2.setAdapter(this.materialAdapter);
        }
        this.materialAdapter.setMaterials(materials);
    }

    public final void loadData(final int id) {
        // One hint view serves both the empty state and the retry state; it is hidden at the start
        // of each load so an old message does not stay visible.
        final TextView textView = (TextView) getView().findViewById(R.id.hint);
        textView.setVisibility(View.GONE);
        getDialogManager().showProgress(getActivity(), null);
        // Requests page 0 of papers with size 4 and page 0 of materials with size 200, and
        // combines the two responses into one Pair before the observer runs.
        ApiObservable.zip(CourseSetApiProvider.get().getPagers(((long) id), 0, 4), CourseSetApiProvider.get().getMaterials(((long) id), 0, 200),
                (BaseRsp<List<CourseSetPaper>> baseRsp, BaseRsp<List<CourseSetMaterial>> baseRsp2) -> new Pair<>(baseRsp, baseRsp2))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserverNew<Pair<BaseRsp<List<CourseSetPaper>>, BaseRsp<List<CourseSetMaterial>>>>(this) {
            @Override
            public void onSuccess(Pair<BaseRsp<List<CourseSetPaper>>, BaseRsp<List<CourseSetMaterial>>> pair) {
                CourseSetListFragment.this.getDialogManager().dismissProgress();
                // The progress dialog is dismissed first; if the pair or either response is null,
                // nothing else happens.
                if (pair != null && pair.first != null && pair.second != null) {
                    // Both branches bind the lists so that empty sections get hidden. The empty
                    // hint appears only when both are empty; for example, 0 papers and 3 materials
                    // shows only the materials section.
                    if (!StringUtil.isEmpty(pair.first.getData()) || !StringUtil.isEmpty(pair.second.getData())) {
                        CourseSetListFragment.this.showLists(pair.first.getData(), pair.second.getData());
                    } else {
                        CourseSetListFragment.this.showLists(pair.first.getData(), pair.second.getData());
                        CourseSetListFragment.showEmptyHint(textView);
                    }
                }
            }

            @Override
            public void onFailed(Throwable th) {
                // Dismisses progress and shows the retry hint; tapping it calls loadData again
                // with the same id.
                super.onFailed(th);
                CourseSetListFragment.this.getDialogManager().dismissProgress();
                CourseSetListFragment.showRetryHint(textView, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CourseSetListFragment.this.loadData(id);
                    }
                });
            }
        });
    }
}
