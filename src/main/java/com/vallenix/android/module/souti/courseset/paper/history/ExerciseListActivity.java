/*
 * Shows a paged list of one course set's exercise history, opened by route with the course set's
 * id and name. onCreate builds an ExerciseListViewModel for the id and an adapter whose load-more
 * hook calls that view model and whose item clicks open the tapped exercise. PageController then
 * binds view model and adapter over the content view, so loaded pages flow from one to the other.
 * The title bar's right button leads to the course set itself.
 */
package com.vallenix.android.module.souti.courseset.paper.history;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.souti.courseset.R;
import com.vallenix.android.module.souti.courseset.data.CoursesetExercise;
import com.vallenix.android.module.souti.courseset.databinding.SoutiCoursesetExerciseListActivityBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.ListItemDecoration;
import unnamed.PageController;
import unnamed.CoursesetExerciseAdapter;
import unnamed.CoursesetNavigator;

@Route("/courseset/exercise/history")
public class ExerciseListActivity extends BaseActivity {

    @ViewBinding
    public SoutiCoursesetExerciseListActivityBinding binding;
    @RequestParam
    public int coursesetId;
    @RequestParam
    public String coursesetName;
    /**
     * Typed by item, paging key (the Integer page index the view model hands out) and view holder.
     */
    public PageController<CoursesetExercise, Integer, RecyclerView.ViewHolder> pagingHelper = new PageController<>();
    public CoursesetExerciseAdapter adapter;
    public ExerciseListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerView listView = findViewById(R.id.list_view);
        viewModel = new ExerciseListViewModel(coursesetId);
        // The adapter gets the course set id and a click handler that opens the tapped exercise,
        // passing 10010 along.
        adapter = new CoursesetExerciseAdapter(viewModel::loadMore, coursesetId, exercise -> CoursesetNavigator.openExercise(this, exercise, 10010));
        // The controller is given the root content view before it is bound to the view model and
        // adapter.
        pagingHelper.attachView(findViewById(android.R.id.content));
        pagingHelper.bind(this, viewModel, adapter);
        listView.addItemDecoration(new ListItemDecoration(this));

        binding.titleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                // Uses the same id and name this screen was opened with.
                CoursesetNavigator.openCourseset(ExerciseListActivity.this, coursesetId, coursesetName);
            }
        });
    }
}
