/*
 * Lists a course set's papers page by page and keeps the last opened paper's view count current.
 * onCreate wires a PaperListViewModel, a PaperAdapter that also receives that view model, and a
 * PageController over the content view. Tapping a paper stores it in selectedPaper before opening
 * it. A broadcast receiver for the PDF download-success action sets the view model's
 * downloadSucceeded to true. On each resume, refreshViewCount re-fetches the loaded range and
 * copies the selected paper's new view count into the list.
 */
package com.vallenix.android.module.souti.courseset.paper.list;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.souti.courseset.R;
import com.vallenix.android.module.souti.courseset.data.CourseSetPaper;
import com.vallenix.android.module.souti.courseset.databinding.SoutiCoursesetPaperListActivityBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.List;

import unnamed.ListItemDecoration;
import unnamed.PaperAdapter;
import unnamed.StringUtils;
import unnamed.BroadcastConfig;
import unnamed.MainScheduler;
import unnamed.PageController;
import unnamed.WorkerSchedulers;
import unnamed.CoursesetApi;
import unnamed.CoursesetNavigator;

@Route("/courseset/paper/list")
public class PaperListActivity extends BaseActivity {

    @ViewBinding
    public SoutiCoursesetPaperListActivityBinding binding;
    @RequestParam
    public int coursesetId;
    @RequestParam
    public String coursesetName;

    /**
     * The paging key is the Integer page index from PaperListViewModel.
     */
    public PageController<CourseSetPaper, Integer, PaperAdapter.ViewHolder> pagingHelper = new PageController<>();
    public PaperAdapter adapter;
    public PaperListViewModel viewModel;
    /**
     * Stays null until a paper is tapped, which keeps refreshViewCount from doing anything.
     */
    public CourseSetPaper selectedPaper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerView listView = findViewById(R.id.list_view);
        viewModel = new PaperListViewModel(coursesetId);
        // The view model is both the load-more hook and a constructor argument of the adapter.
        adapter = new PaperAdapter(viewModel::loadMore, coursesetId, paper -> {
            // Stored before navigating, so the onResume on return knows which paper to refresh.
            selectedPaper = paper;
            CoursesetNavigator.openPaper(this, null, paper, coursesetName, 10010);
        }, viewModel);
        pagingHelper.attachView(findViewById(android.R.id.content));
        pagingHelper.bind(this, viewModel, adapter);
        listView.addItemDecoration(new ListItemDecoration(this));

        binding.titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.titleBar.setListener(new TitleBar.TitleBarListener() {

            @Override
            public void onRightClick() {
                CoursesetNavigator.openCourseset(PaperListActivity.this, coursesetId, coursesetName);
            }
        });
    }

    @Override
    public BroadcastConfig createBroadcastConfig() {
        BroadcastConfig pageParams = super.createBroadcastConfig();
        // The receiver only posts true; whatever observes downloadSucceeded decides what to
        // update.
        pageParams.addReceiver("pdf.action.download.succ", intent -> viewModel.getDownloadSucceeded().postValue(true));
        return pageParams;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first resume, where the guard in refreshViewCount returns early.
        refreshViewCount();
    }

    public final void refreshViewCount() {
        // Nothing to refresh while the adapter is missing or empty, or before any paper has been
        // tapped.
        if (adapter == null || adapter.getItemCount() <= 0 || selectedPaper == null) {
            return;
        }

        // A single request for page 0 sized to the current item count covers every loaded row;
        // with 45 rows it is listPapers(coursesetId, 0, 45). The network call runs on a background
        // scheduler and the result arrives on the main thread.
        CoursesetApi.getInstance().listPapers(coursesetId, 0, adapter.getItemCount())
                .subscribeOn(WorkerSchedulers.background())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserverNew<BaseRsp<List<CourseSetPaper>>>() {
                    @Override
                    public void onData(BaseRsp<List<CourseSetPaper>> rsp) {
                        // selectedPaper is checked again because the response arrives
                        // asynchronously.
                        if (selectedPaper == null
                                || rsp == null
                                || StringUtils.isEmpty(rsp.getData())) {
                            return;
                        }
                        for (CourseSetPaper paper : rsp.getData()) {
                            // Papers are matched by id. Only the view count is copied onto
                            // selectedPaper, then the whole list is redrawn and the loop stops at
                            // the first match.
                            if (paper.getId() == selectedPaper.getId()) {
                                selectedPaper.setViewCount(paper.getViewCount());
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                });
    }
}
