/*
 * Runs a search over the user's own lectures. onCreate waits for two requests, the search hint
 * words and the lecture course map, and zips them into the first hint word and the map. Only then
 * does setupSearch run. It wires a paging view model, an adapter that gets the course map, and a
 * page controller into the activity layout. The view model reports each result count back to
 * refresh a colored header. Search bar events feed keywords into the view model, and the view
 * model ignores a keyword it already holds.
 */
package com.vallenix.android.ke.search.my;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.SearchHintWord;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.router.annotation.Route;

import java.util.List;
import java.util.Map;

import unnamed.ApiObservable;
import unnamed.CollectionUtils;
import unnamed.ClickLogger;
import unnamed.CourseEventLogger;
import unnamed.CommentService;
import unnamed.DensityUtils2;
import unnamed.LectureAdapter;
import unnamed.PageController;
import unnamed.Pair2;

@Route("/lecture/search/mine")
public class SearchMyLectureActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.ke_search_mine_lecture_activity;
    }

    @Override
    public String getPageId() {
        return "mycoursearch.page";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClickLogger.log(20011001L);
        // The zipper keeps only the first hint word. A null or empty list becomes "", and
        // setupSearch treats that as having no default keyword.
        ApiObservable<Pair2<String, Map<Integer, LectureCourse>>> observable = ApiObservable.zip(
                CommentService.getInstance().getSearchHintWords(2),
                CommentService.getInstance().getLectureCourseMap(),
                (hintWordsObservable, coursesObservable) -> {
                    final List<SearchHintWord> hintWords = hintWordsObservable.getData();
                    final String hintWord = CollectionUtils.isEmpty(hintWords) ? "" : hintWords.get(0).getWord();
                    final Map<Integer, LectureCourse> coursesMap = coursesObservable.getData();
                    return new Pair2<>(hintWord, coursesMap);
                });
        // The search bar listener and the list are set up only inside onResult, so until both
        // responses arrive, searching does nothing.
        observable.subscribe(new BaseApiObserver<Pair2<String, Map<Integer, LectureCourse>>>(this) {
            @Override
            public void onResult(@NonNull Pair2<String, Map<Integer, LectureCourse>> data) {
                applySearchResult(SearchMyLectureActivity.this, data.first, data.second);
            }
        });
    }

    /**
     * Static bridge that forwards the zipped values to setupSearch on the given activity.
     */
    public static void applySearchResult(SearchMyLectureActivity activity, String defaultKeyword,  Map<Integer, LectureCourse> coursesMap) {
        activity.setupSearch(defaultKeyword, coursesMap);
    }

    /**
     * currentKeyword is the suggested hint word from the server, not the text the user typed.
     * Views are looked up by id, so the layout must already be set.
     */
    public final void setupSearch(String currentKeyword, Map<Integer, LectureCourse> coursesMap) {
        SearchBar searchBar = findViewById(R.id.search_bar);
        TextView resultHeader = findViewById(R.id.result_header);
        View loadingView =  findViewById(R.id.loading);
        PageController pageController = new PageController<>();
        // The callback gets the server total after each loaded page, or 0 after an HTTP error.
        // With 0 the header is hidden. With 12 it reads "共搜到12条相关结果", with the number in orange
        // and the text in grey.
        SearchMyLectureViewModel viewModel = new SearchMyLectureViewModel(count -> {
            ClickLogger.log(40011004L, "我的课程页面搜索结果数", String.valueOf(count));
            resultHeader.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("共搜到");
            spanUtils.setForegroundColor(0xFF8A9095);
            spanUtils.append(String.valueOf(count));
            spanUtils.setForegroundColor(0xFFFF8700);
            spanUtils.append("条相关结果");
            spanUtils.setForegroundColor(0xFF8A9095);
            resultHeader.setText(spanUtils.create());
            CourseEventLogger.logMyCourseSearchResultShow(this, count);
        });
        LectureAdapter listAdapter = new LectureAdapter(viewModel::setLoadEnabled, coursesMap);
        pageController.bindRootView(findViewById(android.R.id.content));
        pageController.setupInActivity(this, viewModel, listAdapter, false);
        // No search runs until the user submits a keyword, so the loading view starts hidden.
        loadingView.setVisibility(View.GONE);

        RecyclerView rv = findViewById(R.id.list_view);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final int position = parent.getChildAdapterPosition(view);
                // The first item gets no top gap and each later item gets 15dp.
                outRect.top = position == 0 ? 0 : DensityUtils2.dp2px(15);
            }
        });

        // The hint shows the server's word when there is one, otherwise a generic prompt. Hint
        // search is enabled only when a word exists.
        searchBar.setSearchHint(TextUtils.isEmpty(currentKeyword) ? "请输入老师或课程名称" : currentKeyword);
        searchBar.setEnalbeSearchHint(!TextUtils.isEmpty(currentKeyword));
        searchBar.setListener(new SearchBar.SearchListener(){
            @Override
            public void onClear() {
                super.onClear();
                resultHeader.setVisibility(View.GONE);
                viewModel.setKeyword(null);
            }

            @Override
            public void onSearch(String keyword) {
                super.onSearch(keyword);
                // Submitting exactly the suggested hint word is logged as its own event.
                if (!TextUtils.isEmpty(currentKeyword) && TextUtils.equals(keyword, currentKeyword)) {
                    ClickLogger.log(20011008L);
                }
                // Resubmitting the current keyword is ignored by the view model, and an empty one
                // only clears the list, so neither shows the loading view: no count follows.
                boolean changed = !TextUtils.equals(keyword, viewModel.keyword);
                if (changed && !TextUtils.isEmpty(keyword)) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                ClickLogger.log(40011003L);
                // The header is hidden only when the keyword changes, so repeating a search keeps
                // the old count on screen.
                if (changed) {
                    resultHeader.setVisibility(View.GONE);
                }
                viewModel.setKeyword(keyword);
                CourseEventLogger.logMyCourseSearchClick(SearchMyLectureActivity.this, CourseEventLogger.search);
            }

            @Override
            public boolean onCancel() {
                ClickLogger.log(40011002L);// 点击取消按钮
                CourseEventLogger.logMyCourseSearchClick(SearchMyLectureActivity.this, CourseEventLogger.clickCancel);
                // Leaves through the normal back path and returns true to mark the cancel as
                // handled.
                SearchMyLectureActivity.this.onBackPressed();
                return true;
            }
        });
    }
}
