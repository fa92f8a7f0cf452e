/*
 * Builds one or two tabs from the route parameters. Each tab is a WordPage that owns its
 * RecyclerView, its words, its adapter and its paging cursor, and each loads its first page at
 * once. WordPage.load picks a request by page kind, maps each response to a plain list of Word
 * while storing the next cursor, and appends the result; scrolling to the bottom asks for more.
 * WordAdapter turns the words into rows, adding day titles for learned words. Collect marks
 * changed in the word detail come back through onActivityResult and are copied onto the matching
 * words in every tab.
 */
package com.vallenix.android.module.kaoyan.reciteword.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordListCollectItemBinding;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordListItemBinding;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordListWordCollectItemBinding;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordListWordItemBinding;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordListWordTitleBinding;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordWordListActivityBinding;
import com.vallenix.android.module.kaoyan.reciteword.data.UserRecitedWords;
import com.vallenix.android.module.kaoyan.reciteword.test.word.TestWordData;
import com.vallenix.android.module.kaoyan.wordbase.data.CollectWords;
import com.vallenix.android.module.kaoyan.wordbase.data.Word;
import com.vallenix.android.module.kaoyan.wordbase.data.WordWrapper;
import com.vallenix.android.module.kaoyan.wordbase.utils.CollectUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ApiObservable;
import unnamed.MainScheduler;
import unnamed.ReciteApiFactory;
import unnamed.ReciteNavigator;
import unnamed.Schedulers;
import unnamed.StringUtils;
import unnamed.WordApi;
import unnamed.WordAudioHelper;

/**
 * The word lists: a book's words (learned, by the day learned, and all), the new-word book
 * (isCollect) or the words of a book's test (testType). A word opens the word detail on that word.
 * A book's word swipes open to 太简单 (the word is taken out of the stage's study, as the study's own
 * button does); a new-book word swipes open to 删除 (it leaves the new-word book).
 */
@Route({"/{tiCourse}/reciteword/word/list"})
public class WordListActivity extends BaseActivity {

    // Request code of the word detail screen; onActivityResult only handles results that carry it.
    private static final int WORD_CODE = 10011;

    @PathVariable
    public String tiCourse;
    @RequestParam
    public int bookId;
    @RequestParam
    public boolean isFinished;
    // Sent along when a book word is taken out of study.
    @RequestParam
    public int stageId;
    @RequestParam
    public boolean isCollect;
    /** The test type of a test's word list; -1 for a book's words. */
    @RequestParam
    public int testType = -1;

    @ViewBinding
    public KaoyanRecitewordWordListActivityBinding binding;

    // One entry per tab, in tab order; the pager adapter reads it by position.
    public final List<WordPage> pages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isCollect is checked first, so a route that has both isCollect and testType shows only
        // the new-word book.
        if (isCollect) {
            binding.titleBar.setTitle("生词本");
            pages.add(new WordPage("生词本", WordPage.COLLECT));
        } else if (testType >= 0) {
            binding.titleBar.setTitle("单词列表");
            pages.add(new WordPage("测试单词", WordPage.TEST));
        } else {
            binding.titleBar.setTitle("单词表");
            pages.add(new WordPage("已学单词", WordPage.LEARNED));
            pages.add(new WordPage("全部单词", WordPage.ALL));
        }
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the RecyclerView itself, so a view matches only itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each tab keeps one RecyclerView for the activity's lifetime, so a re-created
                // page is that same list re-added, with its loaded rows.
                RecyclerView list = pages.get(position).list;
                container.addView(list);
                return list;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pages.get(position).title;
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // A single page needs no tab strip.
        binding.tabLayout.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        for (WordPage page : pages) {
            // Every tab fetches its first page now, not when it is first shown.
            page.load();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The word detail sends back its words with the collect marks set there.
        if (requestCode != WORD_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<Word> back = (List<Word>) data.getSerializableExtra("words");
        if (StringUtils.isEmpty(back)) {
            return;
        }
        for (WordPage page : pages) {
            for (Word w : page.words) {
                for (Word b : back) {
                    // Words are matched by id, not identity, and only the collect mark is copied
                    // across.
                    if (w.getId() == b.getId()) {
                        w.setHasCollected(b.isHasCollected());
                        break;
                    }
                }
            }
            // Every tab is refreshed, since the same word can appear in both the learned and the
            // all tab.
            page.adapter.notifyDataSetChanged();
        }
    }

    /** One tab: its words, loaded a page at a time as the list reaches its end. */
    public final class WordPage {
        static final int LEARNED = 0;
        static final int ALL = 1;
        static final int COLLECT = 2;
        static final int TEST = 3;

        final String title;
        final int kind;
        public final List<Word> words = new ArrayList<>();
        public final WordAdapter adapter;
        public final RecyclerView list;
        /**
         * Cursor for the next request: 0 at first, then whatever the last response gave, and 0
         * when a response had no data.
         */
        long nextId;
        boolean hasMore = true;
        /**
         * Set while a request is in flight, so further scroll events don't start a second one.
         */
        boolean loading;

        WordPage(String title, int kind) {
            this.title = title;
            this.kind = kind;
            adapter = new WordAdapter(this);
            list = new RecyclerView(WordListActivity.this);
            list.setLayoutManager(new LinearLayoutManager(WordListActivity.this));
            list.setAdapter(adapter);
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // This fires on every scroll step at the bottom; the guards in load keep it to
                    // one request at a time.
                    if (!recyclerView.canScrollVertically(1)) {
                        load();
                    }
                }
            });
        }

        void load() {
            if (loading || !hasMore) {
                return;
            }
            loading = true;
            ApiObservable<List<Word>> request;
            switch (kind) {
                case COLLECT:
                    request = WordApi.getInstance(tiCourse).getCollectWords(nextId).map(rsp -> {
                        CollectWords data = rsp.getData();
                        // The cursor is written here, before the result reaches onSuccess, which
                        // reads it to decide hasMore.
                        nextId = data == null ? 0 : data.getNextId();
                        return data == null || data.getUserCollectedWords() == null ? new ArrayList<Word>() : data.getUserCollectedWords();
                    });
                    break;
                case TEST:
                    request = ReciteApiFactory.getApi(tiCourse).getTestWords(bookId, testType, 0, nextId).map(rsp -> {
                        TestWordData data = rsp.getData();
                        List<Word> page = new ArrayList<>();
                        nextId = data == null ? 0 : data.getNextId();
                        if (data != null && data.getWords() != null) {
                            for (WordWrapper wrapper : data.getWords()) {
                                // Test words come wrapped, and only each wrapper's word is kept.
                                page.add(wrapper.getWordMetaVO());
                            }
                        }
                        return page;
                    });
                    break;
                default:
                    // LEARNED and ALL share one response type and differ only in which call is
                    // made.
                    ApiObservable<BaseRsp<UserRecitedWords>> call = kind == LEARNED
                            ? ReciteApiFactory.getApi(tiCourse).getLearnedWords(bookId, nextId)
                            : ReciteApiFactory.getApi(tiCourse).getAllWords(bookId, nextId);
                    request = call.map(rsp -> {
                        UserRecitedWords data = rsp.getData();
                        nextId = data == null ? 0 : data.getNextId();
                        return data == null || data.getWords() == null ? new ArrayList<Word>() : data.getWords();
                    });
            }
            request.subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new ApiObserverNew<List<Word>>(WordListActivity.this) {
                        @Override
                        public void onSuccess(List<Word> page) {
                            loading = false;
                            // A page without words, or no cursor for the next, ends the list.
                            hasMore = !page.isEmpty() && nextId > 0;
                            // The page is appended, then every row is rebuilt from the full list,
                            // so a day that spans two pages still gets a single title.
                            words.addAll(page);
                            adapter.setWords(words, kind == LEARNED);
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            super.onFailed(e);
                            // Only the in-flight flag is cleared; hasMore and nextId stay as they
                            // were, so the next scroll to the bottom asks for the same page again.
                            loading = false;
                        }
                    });
        }
    }

    /** Rows: a title with the day for each day of learned words, then that day's words. */
    public final class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final WordPage page;
        /** Each row: a Word, or the String of a day's title. */
        public final List<Object> rows = new ArrayList<>();

        WordAdapter(WordPage page) {
            this.page = page;
        }

        void setWords(List<Word> words, boolean byDay) {
            rows.clear();
            // Pattern of the day title, e.g. 2024年03月05日.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            String day = null;
            for (Word word : words) {
                // A title is added each time a dated word's day differs from the last title. Words
                // with no learned time get no title and leave the current day unchanged. For days
                // A, A, B the rows are A, word, word, B, word; a day that comes back after another
                // day gets a second title.
                if (byDay && word.getLearnedTime() > 0) {
                    String d = format.format(new Date(word.getLearnedTime()));
                    if (!d.equals(day)) {
                        day = d;
                        rows.add(d);
                    }
                }
                rows.add(word);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Title rows and word rows need different layouts, so the row's type decides the view
            // type.
            return rows.get(position) instanceof String ? Word.VT_TITLE : Word.VT_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            // Layouts by row: titles; new-book rows with a swipe-open 删除; book rows that swipe
            // open to 太简单; and plain rows for test words.
            if (viewType == Word.VT_TITLE) {
                view = KaoyanRecitewordListWordTitleBinding.inflate(inflater, parent, false).getRoot();
            } else if (page.kind == WordPage.COLLECT) {
                view = KaoyanRecitewordListCollectItemBinding.inflate(inflater, parent, false).getRoot();
            } else if (page.kind != WordPage.TEST) {
                view = KaoyanRecitewordListItemBinding.inflate(inflater, parent, false).getRoot();
            } else {
                view = KaoyanRecitewordListWordItemBinding.inflate(inflater, parent, false).getRoot();
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                // Binds onto the already inflated title view, so nothing is inflated again here.
                KaoyanRecitewordListWordTitleBinding.bind(holder.itemView).time.setText((String) row);
                return;
            }
            Word word = (Word) row;
            View content;
            if (page.kind == WordPage.COLLECT) {
                KaoyanRecitewordListCollectItemBinding swipe = KaoyanRecitewordListCollectItemBinding.bind(holder.itemView);
                // A recycled row may still be swiped open from its last word, so each bind closes
                // it without animation.
                swipe.swipeLayout.close(false);
                KaoyanRecitewordListWordCollectItemBinding wordItem = KaoyanRecitewordListWordCollectItemBinding.bind(swipe.swipeLayout.getSurfaceView());
                bindWord(wordItem.wordName, wordItem.wordExplain, wordItem.wordAudio, word);
                swipe.wordRight.setOnClickListener(v -> {
                    // The row goes at once; a refused or failed remove puts it back.
                    int index = page.words.indexOf(word);
                    page.words.remove(word);
                    // The new-word book is never grouped by day.
                    setWords(page.words, false);
                    CollectUtils.requestCollect(WordListActivity.this, tiCourse, word.getId(), 0, false, () -> {
                        page.words.add(Math.min(index, page.words.size()), word);
                        setWords(page.words, false);
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                content = wordItem.contentLayout;
            } else {
                View itemView = holder.itemView;
                // Book rows (learned and all) wrap the word row in a swipe layout, so the word
                // binding is applied to its surface view; test rows bind the word row straight on
                // itemView.
                if (page.kind != WordPage.TEST) {
                    KaoyanRecitewordListItemBinding swipe = KaoyanRecitewordListItemBinding.bind(holder.itemView);
                    swipe.swipeLayout.close(false);
                    itemView = swipe.swipeLayout.getSurfaceView();
                    swipe.wordRight.setOnClickListener(v -> {
                        swipe.swipeLayout.close();
                        // The row stays in the list; the call's result is not read.
                        ReciteApiFactory.create(tiCourse).deleteWords(bookId, stageId, word.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(MainScheduler.mainThread())
                                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(WordListActivity.this) {
                                    @Override
                                    public void onSuccess(BaseRsp<Boolean> rsp) {
                                    }
                                });
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
                KaoyanRecitewordListWordItemBinding wordItem = KaoyanRecitewordListWordItemBinding.bind(itemView);
                bindWord(wordItem.wordName, wordItem.wordExplain, wordItem.wordAudio, word);
                CollectUtils.updateCollectIcon(wordItem.wordCollect, word.isHasCollected());
                wordItem.wordCollect.setOnClickListener(v -> {
                    CollectUtils.updateCollectionAtZero(wordItem.wordCollect, WordListActivity.this, tiCourse, word, word.isHasCollected());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                content = wordItem.contentLayout;
            }
            content.setOnClickListener(v -> {
                // Opens the detail on the whole tab's word list at this word, for a result under
                // WORD_CODE. indexOf runs at tap time, so it sees any removals made since the
                // bind.
                ReciteNavigator.toWordList(WordListActivity.this, tiCourse, page.words,
                        page.words.indexOf(word), bookId, -1, WORD_CODE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        private void bindWord(android.widget.TextView name, android.widget.TextView explain, android.widget.ImageView audio, Word word) {
            name.setText(word.getWord());
            StringBuilder sb = new StringBuilder();
            if (StringUtils.isNotEmpty(word.getParaphrases())) {
                // One line per paraphrase, its two parts joined with no space between them; with
                // no paraphrases the text is left empty.
                for (Word.WordParaphrases paraphrases : word.getParaphrases()) {
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    sb.append(paraphrases.getEnSex());
                    sb.append(paraphrases.getParaphrase());
                }
            }
            explain.setText(sb);
            // The listener is replaced on every bind, so the audio played is always that of the
            // row's current word.
            audio.setOnClickListener(v -> {
                WordAudioHelper.play(audio, word.getAudioUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
