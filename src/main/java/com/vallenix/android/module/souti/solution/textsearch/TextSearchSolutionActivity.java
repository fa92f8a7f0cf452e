/*
 * Shows the results of a text question search. showSolution takes a response, fills the
 * collapsible header with the query, and either shows the empty view or binds a new ResultAdapter
 * whose detail action opens a solution dialog and whose item tap opens feedback. TextSearchLogger
 * reports exposed position ranges, which become exposure records and raise maxIndex. finish()
 * reports maxIndex, together with the result counts logSearchResult stored in the shared
 * eventTracker, as one page-view event. Tapping the header text or the clear button reopens the
 * search page and closes this one.
 */
package com.vallenix.android.module.souti.solution.textsearch;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.base.data.SearchQuestion;
import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.module.souti.base.feedback.FeedbackDialog;
import com.vallenix.android.module.souti.base.feedback.FeedbackType;
import com.vallenix.android.module.souti.log.ExposureData;
import com.vallenix.android.module.souti.solution.base.BaseSolutionActivity;
import com.vallenix.android.module.souti.solution.databinding.SoutiTextSearchSolutionActivityBinding;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.Callback;
import unnamed.ChapterNavigator;
import unnamed.ClickLogger;
import unnamed.CourseInfoProvider;
import unnamed.CourseInfoProviderHelper;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.FeedbackParams;
import unnamed.FragmentResultUtils;
import unnamed.PageInfo;
import unnamed.SearchQuestionBriefViewHolder;
import unnamed.ShareUtils;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.WindowUtils;

/**
 * 文本搜题结果页
 * LogPage: 文本搜索结果页
 * PageID: textresult
 */
@Route("/souti/textSearch/solution")
public class TextSearchSolutionActivity extends BaseSolutionActivity
        implements SoutiSolutionFragmentDialog.Listener, CourseInfoProvider, PageInfo.TipTarget {

    /**
     * Created only by the first non-empty showSolution, so it keeps the question list of that
     * first response.
     */
    public TextSearchLogger logger;
    public ResultAdapter adapter;
    public SoutiTextSearchSolutionActivityBinding binding;
    /**
     * The last response given to showSolution. The dialogs, getQuestionIds and the exposure
     * callback read it, so it must be set before any item can be tapped.
     */
    public SearchQuestionRsp rsp;

    @Override
    public String getPageId() {
        return "textresult";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One row per question of rsp. rsp must be set through updateData before a layout pass asks
     * for items, because getQuestions dereferences it.
     */
    public static class ResultAdapter extends RecyclerView.Adapter<SearchQuestionBriefViewHolder> {
        public SearchQuestionRsp rsp;
        public Callback<SearchQuestion> onDetailClick;
        public Callback<SearchQuestion> onItemClick;

        public List<SearchQuestion> getQuestions() {
            // Falls back to a new empty list when StringUtils reports the list empty, so callers
            // can size and index the result without checks.
            return StringUtils.isEmptyList(rsp.getQuestionList()) ? new ArrayList<>() : rsp.getQuestionList();
        }

        @NonNull
        @Override
        public SearchQuestionBriefViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every holder captures the current search text and both callbacks, so holders built
            // before a later updateData keep the old values.
            return new SearchQuestionBriefViewHolder(SearchQuestionBriefViewHolder.inflateView(parent), rsp.getSearchText(), onDetailClick, onItemClick);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchQuestionBriefViewHolder holder, int position) {
            holder.bind(getQuestions().get(position), position);
        }

        public void updateData(SearchQuestionRsp rsp, Callback<SearchQuestion> onDetailClick, Callback<SearchQuestion> onItemClick) {
            this.rsp = rsp;
            this.onDetailClick = onDetailClick;
            this.onItemClick = onItemClick;
            // A full refresh, because the whole response is replaced at once.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return StringUtils.isEmptyList(getQuestions()) ? 0 : getQuestions().size();
        }
    }

    /**
     * Stays empty until showSolution runs; the header and both dialogs use it.
     */
    public String searchText = "";

    /**
     * Collects the page-view fields across the page's life and is set to null once the event is
     * sent.
     */
    public EventTracker eventTracker = EventTracker.create();
    /**
     * Counts the cards seen, as the highest exposed position plus one. An exposure range of 2..6
     * makes it 7 unless it is already larger.
     */
    public int maxIndex = 1;

    @Override
    public int getLayoutId() {
        // Inflates through view binding and sets the content view as a side effect, so binding is
        // usable once this has run. It returns 0 instead of a layout id.
        binding = SoutiTextSearchSolutionActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return 0;
    }

    @Override
    public String getCoursePrefix() {
        // Takes the prefix from the base view model's question, or returns an empty string when
        // either is missing.
        if (viewModel != null && viewModel.getQuestion() != null) {
            return viewModel.getQuestion().getCoursePrefix();
        } else {
            return "";
        }
    }

    @Override
    public void showSolution(SearchQuestionRsp rsp) {
        this.rsp = rsp;
        // A null or empty response yields an empty query, which hides the header in bindHeader.
        searchText = StringUtils.isEmptyObject(rsp) ? "" : rsp.getSearchText();

        //top
        bindHeader(searchText);

        // Runs before the empty check, so a response without questions still records a false match
        // and zero results.
        logSearchResult(rsp);
        if (rsp == null || StringUtils.isEmptyList(rsp.getQuestionList())) {
            // Returns early, so an adapter bound by an earlier call stays attached behind the
            // empty view.
            binding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        binding.emptyView.setVisibility(View.GONE);

        //recycler view
        if (binding.recyclerView.getAdapter() == null) {
            // Installed only while no adapter is set, which means on the first non-empty response.
            // Adding it on later calls would stack the offsets.
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int postion = parent.getChildAdapterPosition(view);
                    // Row 0 is pushed below the header. Before the header is laid out its height
                    // is 0, so 74dp is used in its place.
                    if (postion == 0) {
                        // first item leaves room for the header
                        int headHeight = binding.headContainer.getHeight();
                        outRect.top = headHeight == 0 ? DensityUtils.dp2px(74.0F) : headHeight;
                    }
                    outRect.bottom = DensityUtils.dp2px(16.0F);
                }
            });
            // The callback receives an inclusive position range as first and second.
            logger = new TextSearchLogger(this, rsp.getQuestionList(), (exposures) -> {
                int min = exposures.first;
                int max = exposures.second;
                // An inverted range reports nothing.
                if (min > max) return;
                maxIndex = Math.max(maxIndex, max + 1);
                if (adapter == null) return;
                List<SearchQuestion> questions = adapter.getQuestions();
                List<ExposureData> exposureData = new ArrayList<>();
                // Reads the current adapter's list, not the logger's, and stops at its size, so a
                // range past the end is clipped.
                for (int i = min; i <= max && i < questions.size(); i++) {
                    SearchQuestion question = questions.get(i);
                    exposureData.add(new ExposureData(question.getCourseId(), question.getId(), i));
                }
                onUserAction();
                StatisticsLogger.logExposure(this, "search-item/search", this.rsp.getRequestId(), exposureData);
            });
            logger.bindScrollListener(binding.recyclerView);
        }

        // A new adapter on every non-empty response drops the old holders and their captured
        // callbacks.
        adapter = new ResultAdapter();
        binding.recyclerView.setAdapter(adapter);
        // The detail click opens the solution dialog and the item click opens feedback.
        adapter.updateData(rsp, this::openSolutionDialog, this::openFeedbackDialog);
        if (logger != null) {
            logger.sendLogs(0, 0);
        }
    }

    @Override
    public void onShareClick(SearchQuestion question) {
        onUserAction();
        // Counts as a user action, then shares the question's own share URL.
        ShareUtils.share(this, getSelf(), question.getShareUrl());
    }

    @Override
    public void finish() {
        // Clearing the tracker after the first send makes a repeated finish() send nothing more.
        if (eventTracker != null) {
            eventTracker.putInt("max_card_number", maxIndex);
            eventTracker.track("st_textsearch_result_pageview");
            eventTracker = null;
        }
        super.finish();
    }

    public final void bindHeader(String searchText) {
        if (StringUtils.isEmpty(searchText)) {
            binding.headContainer.setVisibility(View.GONE);
            return;
        }
        // Both views show the same query. simpleText is the one measured for ellipsis; fullText
        // sits in expandLayout.
        binding.header.fullText.setText(searchText);
        binding.header.simpleText.setText(searchText);

        // Posted so the text has a layout. getEllipsisCount(0) > 0 means the first line was cut,
        // and only then is the expand button shown.
        binding.header.getRoot().post(() -> {
            binding.header.expandBtn.setVisibility(binding.header.simpleText.getLayout().getEllipsisCount(0)
                    > 0 ? View.VISIBLE : View.GONE);
        });

        // Rebinding row 0 makes the item decoration measure the header height again, so the first
        // card follows the header's new size.
        Runnable refreshHeadPosition = () -> {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(0);
            }
        };

        binding.header.expandBtn.setOnClickListener(v -> {
            if (binding.header.expandLayout.getVisibility() == View.VISIBLE) {
                binding.header.expandLayout.setVisibility(View.GONE);
                binding.header.simpleText.setVisibility(View.VISIBLE);
                binding.header.expandBtn.setText("展开");
                // Delayed 30ms so the header is re-measured before the offset is recomputed. Only
                // collapsing logs click 10014009.
                binding.header.expandBtn.postDelayed(refreshHeadPosition, 30L);

                ClickLogger.logClick(10014009L);
            } else {
                binding.header.expandLayout.setVisibility(View.VISIBLE);
                binding.header.simpleText.setVisibility(View.GONE);
                binding.header.expandBtn.setText("收起");
                binding.header.expandBtn.postDelayed(refreshHeadPosition, 30L);
            }
        });

        //点击题干，回到搜索页并关闭当前页
        Callback<String> redirect = (s) -> {
            // An empty string opens a blank search and any other string a prefilled one. Both
            // paths log the click and close this page.
            if (s.isEmpty()) {
                ChapterNavigator.toSearch(this, "文本搜索结果页");
            } else {
                ChapterNavigator.toSearchWithText(this, s, "文本搜索结果页");
            }
            ClickLogger.logClick(10014010L);
            finish();
        };
        binding.header.fullText.setOnClickListener(v -> {
            // Uses the query passed to this bindHeader call, not the field.
            redirect.accept(searchText);
        });
        binding.header.simpleText.setOnClickListener(v -> {
            redirect.accept(searchText);
        });
        binding.header.clearBtn.setOnClickListener(v -> {
            redirect.accept("");
        });
    }

    public final void openSolutionDialog(SearchQuestion question) {
        // The question's position is found with indexOf in rsp's list, which gives -1 when it is
        // absent. The dialog is added over android.R.id.content.
        SoutiSolutionFragmentDialog dialog = SoutiSolutionFragmentDialog.newInstanceWithSearch(question, true, searchText, rsp.getId(), rsp.getQuestionList().indexOf(question), rsp.getYear());
        FragmentResultUtils.addFragment(getSupportFragmentManager(), dialog, android.R.id.content, 0, false);
    }

    public final void openFeedbackDialog(SearchQuestion question) {
        FeedbackParams builder = new FeedbackParams();
        builder.setContext(this);
        builder.setActivity(getSelf());
        builder.setProvider(this);
        builder.setType(FeedbackType.QUESTION);
        builder.setCourseId(question.getCourseId());
        builder.setQuestionId(question.getId());
        // The search id, index, year and query tie the feedback to this search result.
        builder.setSearchId(rsp.getId());
        builder.setIndex(rsp.getQuestionList().indexOf(question));
        builder.setYear(rsp.getYear());
        builder.setFrom(1);
        builder.setSearchText(searchText);
        FeedbackParams params = builder.build();
        // The dialog is shown only when build() returns parameters.
        if (params != null) {
            new FeedbackDialog(params).show();
        }
    }

    @Override
    public int getCurrentIndex() {
        // Always reports index 0, and index changes are ignored.
        return 0;
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void updateState(boolean enabled, long id) {
        CourseInfoProviderHelper.updateState(this, enabled, id);
    }

    @Override
    public List<Long> getQuestionIds() {
        // Ids follow the list order; the list is empty when there is no response or no questions.
        List<Long> ids = new ArrayList<>();
        if (rsp != null && StringUtils.isNotEmptyList(rsp.getQuestionList())) {
            for (SearchQuestion question : rsp.getQuestionList()) {
                ids.add(question.getId());
            }
        }
        return ids;
    }

    @Override
    public void onBackPressed() {
        // Opens the search page and then closes this one.
        ChapterNavigator.toSearch(this, "文本搜索结果页");
        super.onBackPressed();
    }

    @Override
    public void onSearchAgainClick() {
        onUserAction();
        // Unlike the header, this opens the search page without closing this one, and uses the
        // detail page label.
        ChapterNavigator.toSearch(this, "文本搜索详情页");
    }

    // 记录本次展示result个数
    public final void logSearchResult(SearchQuestionRsp rsp) {
        // A null response leaves the tracker untouched, so its fields stay unset.
        if (StringUtils.isEmptyObject(rsp)) {
            return;
        }
        eventTracker.putString("is_question_match", String.valueOf(!StringUtils.isEmptyList(rsp.getQuestionList())));
        eventTracker.putInt("search_result_number", StringUtils.isEmptyList(rsp.getQuestionList()) ? 0 : rsp.getQuestionList().size());
    }

    @Override
    public void setDefaultStatusBar() {
        // A transparent status bar (color 0) with light-mode icons lets the layout draw beneath
        // it.
        WindowUtils.setStatusBarTransparent(getWindow());

        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.setLightStatusBar(getWindow());
    }

}
