/*
 * Runs a keyword search for either online lessons or textbooks, chosen by the answerType request
 * parameter, and lists the results under a header row. onCreate looks up the views and builds the
 * adapter before init wires the buttons, keyboard handling and search-key listener, so init
 * depends on that order. A search or enter key-up with a non-blank keyword calls search. It
 * queries the app service off the main thread, then on the main scheduler hands the rows to
 * ResultAdapter, shows the empty hint when none came back, and reports the search through
 * trackSearchResult.
 */
package com.vallenix.android.module.souti.answer.search_old;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.basedata.OnlineLesson;
import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.module.souti.answer.constant.AnswerType;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServiceProvider;
import unnamed.ClickLogger;
import unnamed.EventTracker;
import unnamed.OnlineLessonViewHolder;
import unnamed.MainScheduler;
import unnamed.PageNameHelper;
import unnamed.Schedulers;
import unnamed.SearchResultHeaderViewHolder;
import unnamed.StringUtils2;
import unnamed.TextbookViewHolder;
import unnamed.ViewHelper;
import unnamed.CollectionUtils2;

@Deprecated
public class SoutiAnswerSearchActivity extends BaseActivity {

    /**
     * Decides the service call, empty hint, page id, click id and row type; search and the adapter
     * switch on it without a null check, so a null value makes those switches throw.
     */
    @RequestParam
    public AnswerType answerType;

    public ViewHelper viewHelper;

    public EditText searchEdit;
    public TextView emptyView;
    public ResultAdapter resultAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.souti_answer_search_activity;
    }

    /**
     * Focuses the field and shows its cursor before asking for the soft keyboard; hideKeyboard
     * reverses all three steps.
     */
    public void showKeyboard() {
        searchEdit.requestFocus();
        searchEdit.setCursorVisible(true);
        KeyboardUtils.showSoftInput(searchEdit);
    }

    public void hideKeyboard() {
        searchEdit.clearFocus();
        searchEdit.setCursorVisible(false);
        KeyboardUtils.hideSoftInput(searchEdit);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void init() {
        viewHelper.setClickListener(R.id.cancel, v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Clearing empties both the text and the listed results, then reopens the keyboard for a
        // new query.
        viewHelper.setClickListener(R.id.clear, v -> {
            searchEdit.setText("");
            resultAdapter.clear();
            showKeyboard();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RecyclerView recyclerView = findViewById(R.id.container);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(resultAdapter);

        emptyView.setText(answerType == AnswerType.TEXTBOOK ? R.string.souti_answer_search_text_book_empty_hint
                : R.string.souti_answer_search_online_lesson_empty_hint);

        // Returning false lets the edit text still handle the touch normally after the keyboard is
        // requested.
        searchEdit.setOnTouchListener((v, event) -> {
            showKeyboard();
            return false;
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the previous search's empty hint until the next result arrives.
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field holds text.
                viewHelper.setVisible(R.id.clear, s.length() > 0);
            }
        });
        searchEdit.setOnKeyListener((v, keyCode, event) -> {
            // Acting only on key-up means one press of search or enter runs one search, not one
            // for down and one for up; the event is consumed in that case.
            if (KeyEvent.ACTION_UP == event.getAction()
                    && (KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_ENTER == keyCode)) {
                String keyword = searchEdit.getText().toString().trim();
                // A blank or all-space keyword shows a prompt toast instead of sending a request.
                if (StringUtils2.isEmpty(keyword)) {
                    hideKeyboard();
                    ToastUtils.showShort("请输入要查询的关键词");
                } else {
                    hideKeyboard();
                    search(keyword);
                }
                return true;
            } else {
                return false;
            }
        });
        // Shows the keyboard after a 500 ms delay instead of immediately during onCreate.
        searchEdit.postDelayed(this::showKeyboard, 500L);
    }

    public final void search(String keyword) {
        // Hides any earlier empty hint while the new request is in flight.
        emptyView.setVisibility(View.GONE);
        // There is no default branch, so an answer type other than these two sends no request.
        switch (answerType) {
            case ONLINE_LESSON:
                ClickLogger.logClick(10015005L);
                AppServiceProvider.getAppService()
                        .searchOnlineLessons(keyword)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(MainScheduler.get())
                        .subscribe(new ApiObserverNew<BaseRsp<List<OnlineLesson>>>(this) {
                            @Override
                            public void onData(@NonNull BaseRsp<List<OnlineLesson>> rsp) {
                                // The data may be null; setLessons treats null as no rows.
                                resultAdapter.setLessons(rsp.getData());
                                if (CollectionUtils2.isEmpty(rsp.getData())) {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                                // Tracking happens only on success; on error, ApiObserverNew
                                // handles it and the old rows and hint stay as they were.
                                trackSearchResult(keyword, CollectionUtils2.size(rsp.getData()));
                            }
                        });
                break;

            case TEXTBOOK:
                ClickLogger.logClick(10016005L);
                AppServiceProvider.getAppService()
                        .searchTextbooks(keyword)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(MainScheduler.get())
                        .subscribe(new ApiObserverNew<BaseRsp<List<Textbook>>>(this) {
                            @Override
                            public void onData(@NonNull BaseRsp<List<Textbook>> rsp) {
                                // As with lessons, a null list leaves the textbook rows empty.
                                resultAdapter.setTextbooks(rsp.getData());
                                if (CollectionUtils2.isEmpty(rsp.getData())) {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                                trackSearchResult(keyword, CollectionUtils2.size(rsp.getData()));
                            }
                        });
                break;
        }
    }

    public final void trackSearchResult(String keyword, int resultSize) {
        // Stays empty when answerType matches neither case, and is sent as search_type that way.
        String type = "";
        switch (answerType) {
            case ONLINE_LESSON:
                type = "网课";
                break;
            case TEXTBOOK:
                type = "教材";
                break;
        }
        EventTracker tracker = EventTracker.create();
        tracker.addParam("search_type", type);
        tracker.addParam("query_text", keyword);
        // Any count above zero gives "true": 3 rows send "true", 0 rows send "false".
        tracker.addParam("is_text_match", String.valueOf(resultSize > 0));
        tracker.addIntParam("search_result_number", resultSize);
        tracker.submit("st_text_result_pageview");
    }

    @Override
    public String getPageId() {
        // Checked before the switch because switching on a null enum throws; the generic page name
        // is used instead.
        if (answerType == null) {
            return PageNameHelper.getPageName(this);
        }
        switch (answerType) {
            case ONLINE_LESSON:
                return "onlinecourse.search";
            case TEXTBOOK:
                return "textbook.search";
            default:
                return PageNameHelper.getPageName(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewHelper = new ViewHelper(findViewById(android.R.id.content));
        searchEdit = findViewById(R.id.search_edit);
        emptyView = (TextView) viewHelper.findView(R.id.empty_view);
        // The adapter keeps answerType as it stands here and never reads the activity's field
        // again.
        resultAdapter = new ResultAdapter(answerType);
        // Comes last because init uses viewHelper, searchEdit, emptyView and resultAdapter.
        init();
    }

    /**
     * Keeps both lists but counts and shows only the one matching its answerType, with a header
     * row at position 0 whenever that list has rows.
     */
    public static class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final AnswerType answerType;
        public final List<OnlineLesson> lessons = new ArrayList<>();
        public final List<Textbook> textbooks = new ArrayList<>();

        public ResultAdapter(AnswerType answerType) {
            this.answerType = answerType;
        }

        public void clear() {
            lessons.clear();
            textbooks.clear();
            notifyDataSetChanged();
        }

        /**
         * Null input clears the rows instead of failing.
         */
        public void setLessons(List<OnlineLesson> lessons) {
            this.lessons.clear();
            if (lessons != null) {
                this.lessons.addAll(lessons);
            }
            notifyDataSetChanged();
        }

        public void setTextbooks(List<Textbook> textbooks) {
            this.textbooks.clear();
            if (textbooks != null) {
                this.textbooks.addAll(textbooks);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            switch (answerType) {
                case ONLINE_LESSON:
                    // One extra slot for the header: 4 lessons give 5 items, while 0 lessons give
                    // 0, so a header never appears alone.
                    return lessons.size() > 0 ? lessons.size() + 1 : 0;
                case TEXTBOOK:
                    return textbooks.size() > 0 ? textbooks.size() + 1 : 0;
                default:
                    return 0;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                // Type 1 marks the header; every other position gets the base class's default type
                // 0.
                return 1;
            } else {
                return super.getItemViewType(position);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof OnlineLessonViewHolder) {
                ((OnlineLessonViewHolder) holder).bind(lessons.get(position - 1), position == getItemCount() - 1);
            } else if (holder instanceof TextbookViewHolder) {
                ((TextbookViewHolder) holder).bind(textbooks.get(position - 1), position == getItemCount() - 1);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new SearchResultHeaderViewHolder(parent);
            }
            switch (answerType) {
                case ONLINE_LESSON:
                    return new OnlineLessonViewHolder(parent);
                // Any type other than ONLINE_LESSON gets a textbook row, matching
                // onBindViewHolder's fallback to textbooks.
                default:
                    return new TextbookViewHolder(parent);
            }
        }
    }
}
