/*
 * Runs the lecture search page. onCreate wires the search bar and starts three separate requests:
 * one for the hint word, one for the hot words and one for the lecture courses. The search button,
 * the keyboard's search key and a hot-word tap all end in search. search hides the hot words,
 * shows the result pager and hands the trimmed keyword to the shared LocationViewModel. The course
 * response fills courses, which back the pager's tabs, and stores each course's selected province
 * in that same view model.
 */
package com.vallenix.android.ke.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.HotWord;
import com.vallenix.android.ke.data.SearchHintWord;
import com.vallenix.android.ke.databinding.KeSearchLectureActivityBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CommentService;
import unnamed.LectureApi;
import unnamed.LocationViewModel;
import unnamed.ViewModelProviderFactory;

/**
 * Searching the lecture goods: the hot words until a search, then one result tab a lecture
 * course (SearchLectureFragment). The keyword, the hint word that an empty search falls back to,
 * and each course's province reach the tabs through LocationViewModel.
 */
@Route(value = "/lecture/search", priority = 1)
public class SearchLectureActivity extends BaseActivity {
    /** The kind of hint words that the lecture search asks for (2 is my lectures' search). */
    public static final int HINT_WORD_TYPE = 1;

    @ViewBinding
    public KeSearchLectureActivityBinding binding;
    public LocationViewModel locationViewModel;
    /**
     * Backs the pager adapter by position. It is cleared and refilled in place when the courses
     * arrive, never replaced.
     */
    public final List<LectureCourse> courses = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationViewModel = new ViewModelProviderFactory(this).get(LocationViewModel.class);
        // Cancel closes the whole page.
        binding.cancelSearch.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.clearSearchInput.setOnClickListener(v -> {
            // Clears only the input; the hot words or results on screen stay as they are.
            binding.searchInput.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.searchBarSearch.setOnClickListener(v -> {
            search(binding.searchInput.getText().toString());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Only the keyboard's search action is consumed; other actions return false, so their
        // default handling goes on.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(binding.searchInput.getText().toString());
            return true;
        });
        // A tapped hot word is put into the input and searched at once.
        binding.hotSearchFlowLayout.setDelegate(word -> {
            binding.searchInput.setText(word);
            search(word);
        });
        // The tabs follow the pager, whose adapter is set only when the courses arrive.
        binding.courseTabLayout.getRoot().setupWithViewPager(binding.viewPager);
        // The three requests are independent, so their responses may land in any order.
        loadHintWord();
        loadHotWords();
        loadCourses();
    }

    public final void loadHintWord() {
        CommentService.getInstance().getSearchHintWords(HINT_WORD_TYPE).subscribe(new BaseApiObserver<BaseRsp<List<SearchHintWord>>>(this) {
            @Override
            public void onResult(@NonNull BaseRsp<List<SearchHintWord>> rsp) {
                // Only the first hint word is used. It becomes both the input's hint and the view
                // model's default keyword. With no words returned, both are left unchanged.
                if (!CollectionUtils.isEmpty(rsp.getData())) {
                    String hint = rsp.getData().get(0).getWord();
                    binding.searchInput.setHint(hint);
                    locationViewModel.setDefaultKeyword(hint);
                }
            }
        });
    }

    public final void loadHotWords() {
        LectureApi.getInstance().getHotWords().subscribe(new BaseApiObserver<BaseRsp<List<HotWord>>>(this) {
            @Override
            public void onResult(@NonNull BaseRsp<List<HotWord>> rsp) {
                // Null data gives an empty array, and the hot-search title is then hidden.
                List<String> words = new ArrayList<>();
                if (rsp.getData() != null) {
                    for (HotWord word : rsp.getData()) {
                        words.add(word.getWord());
                    }
                }
                binding.hotSearchFlowLayout.setItems(words.toArray(new String[0]));
                binding.hotSearchTitle.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /** One result tab a displayed course; the province shown is the first course's. */
    public final void loadCourses() {
        CommentService.getApi().getLectureCourses().subscribe(new BaseApiObserver<BaseRsp<List<LectureCourse>>>(this) {
            @Override
            public void onResult(@NonNull BaseRsp<List<LectureCourse>> rsp) {
                // Clearing before the refill keeps a second response from doubling the tabs.
                courses.clear();
                if (rsp.getData() != null) {
                    // Only the courses that filterDisplayedCourses keeps get a tab and a stored
                    // province.
                    courses.addAll(LectureCourse.filterDisplayedCourses(rsp.getData()));
                }
                for (LectureCourse course : courses) {
                    // Each course's province is keyed by that course's prefix.
                    locationViewModel.setLocation(course.getPrefix(), course.getSelectProvince());
                }
                // The province row depends on the first course alone. For example, if the first
                // course has no selected province, the row stays hidden even when later courses
                // have one.
                boolean hasProvince = !courses.isEmpty() && courses.get(0).getSelectProvince() != null;
                binding.provinceContainer.setVisibility(hasProvince ? View.VISIBLE : View.GONE);
                if (hasProvince) {
                    binding.province.setText(courses.get(0).getSelectProvince().getShortName());
                }
                // Each response sets a new adapter. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT brings
                // only the shown tab's fragment to resumed.
                binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        // Builds a new fragment for the course at this position whenever the pager
                        // needs the page.
                        return SearchLectureFragment.newInstance(courses.get(position));
                    }

                    @Override
                    public int getCount() {
                        return courses.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return courses.get(position).getShortName();
                    }
                });
            }
        });
    }

    /**
     * Shows the result tabs in place of the hot words and hands the keyword to them; an empty
     * keyword searches the hint word while no filter is set.
     */
    public void search(String keyword) {
        // The keyboard closes before the result pager takes the hot words' place.
        KeyboardUtils.hideSoftInput(this);
        binding.hotSearchContainer.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        // Null or empty becomes "", and any other keyword is trimmed; for example, "  math "
        // becomes "math" and "   " becomes "".
        locationViewModel.setKeyword(TextUtils.isEmpty(keyword) ? "" : keyword.trim());
    }

    /** A filter was chosen: the search no longer stands in for the hint word. */
    public void clearHint() {
        // Puts back the generic hint string and empties the default keyword that loadHintWord set.
        binding.searchInput.setHint(R.string.ke_search_hint);
        locationViewModel.setDefaultKeyword("");
    }
}
