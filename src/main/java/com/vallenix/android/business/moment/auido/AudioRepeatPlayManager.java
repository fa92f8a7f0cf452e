/*
 * Plays articles' audio back to back and runs a sleep timer. The playback manager calls back into
 * this class through onComplete, onProgress, onStart and onPause. When a track finishes, playMode
 * 1 replays the same article. Any other mode loads the next page of articles and plays its first
 * unplayed audio card, and playMode 2 wraps back to the start of the column when nothing is left.
 * Loading goes requestArticles → fetchArticles → loadArticles, gathering pages until there are at
 * least 30 cards or a page comes back empty. The timer either ticks down a fixed time in
 * one-second steps on the instance's Handler, or follows a queue of audios (audioList) whose
 * remaining durations add up to leftTime.
 */
package com.vallenix.android.business.moment.auido;

import android.os.Handler;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.ArticlePlayListBean;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.ApiObservable;
import unnamed.AudioController;
import unnamed.AudioPlaybackManager;
import unnamed.AppContext;
import unnamed.MarkRenderer;
import unnamed.MomentApi;
import unnamed.PrimeLectureApi;

/**
 * 音频连续播放与定时关闭管理
 */
public class AudioRepeatPlayManager implements AudioPlaybackManager.PlaybackListener {
    /**
     * Lazily created singleton; volatile lets the double-checked locking in getInstance publish a
     * fully built object.
     */
    public static volatile AudioRepeatPlayManager instance;
    public Handler handler = new Handler();
    /**
     * 1 makes onComplete replay the same article and fills an article timer's queue with copies of
     * the current audio. 2 wraps to the column start when the forward page is empty. Other values
     * advance without wrapping.
     */
    public int playMode = 2;

    /**
     * Queue for article-count timers: the head is the current audio and each later item's full
     * duration counts toward leftTime. Every branch of setTimerMode except unknown modes clears
     * it.
     */
    public List<Audio> audioList = new ArrayList<>();
    /**
     * Milliseconds left before playback stops. countdownTask decrements it for time timers;
     * article timers recompute it from audioList.
     */
    public int leftTime;
    public int timerMode = TimerType.MODE_NONE;

    /**
     * True while startCountdownByArticles rebuilds audioList. refreshLeftTime and
     * removeFromPlayList return early while it is set, so they never trim a half-built queue.
     */
    public boolean loading = false;

    /**
     * Articles already played; fetchArticles leaves their audio ids out of cardList so continuous
     * play does not repeat them.
     */
    public List<Article> articleHistory = new ArrayList<>();

    /**
     * Copy-on-write, so listeners may be added or removed while playAdjacent iterates over them;
     * the set ignores duplicates.
     */
    public Set<ArticleChangeListener> listeners = new CopyOnWriteArraySet<>();

    public static AudioRepeatPlayManager getInstance() {
        if (instance == null) {
            synchronized (AudioRepeatPlayManager.class) {
                if (instance == null) {
                    instance = new AudioRepeatPlayManager();
                }
            }
        }
        return instance;
    }

    public void playArticle(Article article) {
        if (article == null) {
            return;
        }

        playAdjacent(article, true, null);
    }

    public void playArticleThen(Article article, Runnable runnable) {
        if (article == null) {
            return;
        }

        playAdjacent(article, true, runnable);
    }

    public void playPrevious(Article article, Runnable runnable) {
        if (article == null) {
            return;
        }

        playAdjacent(article, false, runnable);
    }

    /**
     * Direction 1 plays the first card after the anchor. Direction 2 plays the last card, which is
     * the one nearest the anchor because backward pages are prepended. onComplete runs when
     * nothing could be played or a load failed.
     */
    public final void playAdjacent(final Article article, final boolean isNext, final Runnable onComplete) {
        final int direction = isNext ? 1 : 2;
        loadArticlePage(article.getId(), article.getPrimeLectureId(), article.getColumnId(), article.getScore(), direction, new ArticleLoadCallback<Article>() {
            @Override
            public void onLoaded(List<Article> articleList, List<Article> cardList, int total) {
                if (cardList.size() > 0) {
                    // Forward takes the card just past the anchor; backward takes the card at the
                    // tail, which lies closest to the anchor.
                    Article nextArticle = direction == 1 ? cardList.get(0) : cardList.get(cardList.size() - 1);
                    AudioController.get().play(AppContext.getApp(), nextArticle);
                } else {
                    // Wrap only happens going forward in playMode 2. The reload uses articleId 0
                    // and score 0 in the same lecture or column, and only this path notifies
                    // listeners of the new article.
                    if ((getPlayMode() == 2) && direction == 1) {
                        loadArticlePage(0, article.getPrimeLectureId(), article.getColumnId(), 0,
                                direction, new ArticleLoadCallback<Article>() {
                                    @Override
                                    public void onLoaded(List<Article> articleList, List<Article> cardList, int total) {
                                        if (cardList.size() > 0) {
                                            Article nextArticle = cardList.get(0);
                                            AudioController.get().play(AppContext.getApp(), nextArticle);
                                            for (ArticleChangeListener listener : listeners) {
                                                listener.onArticleChanged(nextArticle);
                                            }
                                        } else {
                                            if (onComplete != null) {
                                                onComplete.run();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        if (onComplete != null) {
                                            onComplete.run();
                                        }
                                    }
                                }, null);
                    } else {
                        if (onComplete != null) {
                            onComplete.run();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        }, null);
    }

    /**
     * Starts the recursive gathering with fresh accumulator lists; the callback fires once with
     * the combined result or the first error.
     */
    public void loadArticlePage(long articleId, long qid, long columnId, long score, int direction, ArticleLoadCallback<Article> callback, MarkRenderer markRenderer) {
        loadArticles(articleId, qid, columnId, score,
                direction, callback, markRenderer, new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Fetches pages of 50 articles from an anchor (id for lectures, score for columns). When qid
     * is 0, both page lists are sorted by Article's natural order before merging.
     */
    public final void loadArticles(long articleId, final long qid, final long columnId, final long score,
                              final int direction, final ArticleLoadCallback<Article> callback, final MarkRenderer markRenderer,
                              final List<Article> articles, final List<Article> cardList) {
        fetchArticles(articleId, qid, columnId, score, 50, direction, new ArticleLoadCallback<Article>() {
            @Override
            public void onLoaded(List<Article> articleList, List<Article> innerCardList, int total) {
                if (qid == 0) {
                    Collections.sort(articleList);
                    Collections.sort(innerCardList);
                }

                // Backward pages go in front of what is already gathered, so the combined list
                // keeps the same orientation as a forward load.
                if (direction == 2) {
                    articles.addAll(0, articleList);
                    cardList.addAll(0, innerCardList);
                } else {
                    articles.addAll(articleList);
                    cardList.addAll(innerCardList);
                }

                // Keeps paging while fewer than 30 cards are gathered and the last page was not
                // empty, moving the anchor to the outermost article. Example: page one gives 50
                // articles and 10 cards, so it pages again from the last article; a second page
                // with 25 cards makes 35 and ends the loop. The total passed on comes from the
                // last page.
                if (cardList.size() < 30 && articleList.size() > 0) {
                    long anchorScore;
                    long anchorId;
                    if (direction == 2) {
                        anchorScore = articles.get(0).getScore();
                        anchorId = articles.get(0).getId();
                    } else {
                        anchorScore = articles.get(articles.size() - 1).getScore();
                        anchorId = articles.get(articles.size() - 1).getId();
                    }
                    loadArticles(anchorId, qid, columnId, anchorScore,
                            direction, callback, markRenderer, articles, cardList);
                } else {
                    callback.onLoaded(articles, cardList, total);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        }, markRenderer);
    }

    /**
     * Splits a page into all articles and playable cards. A missing data block or article list
     * gives two empty lists with the response-level total. A failure goes through the observer's
     * default handling, then to callback.onError.
     */
    public final void fetchArticles(long articleId, long qid, long columnId, Long score, int size, int direction,
                               final ArticleLoadCallback<Article> callback, MarkRenderer markRenderer) {
        requestArticles(articleId, qid, columnId, score, size, direction).subscribe(new ApiObserverNew<BaseRsp<ArticlePlayListBean>>(markRenderer) {
            @Override
            public void onSuccess(BaseRsp<ArticlePlayListBean> baseRsp) {
                if (baseRsp.getData() == null || baseRsp.getData().getArticles() == null) {
                    callback.onLoaded(new ArrayList<>(), new ArrayList<>(), baseRsp.getTotal());
                } else {
                    List<Article> articleList = baseRsp.getData().getArticles();
                    if (articleList == null) {
                        articleList = new ArrayList<>();
                    }
                    List<Article> cardList = new ArrayList<>();
                    List<Long> playedIds = getHistoryAudioIds();
                    for (Article innerArticle : articleList) {
                        // Only card type 8 entries count as playable cards, and audio already in
                        // the history is skipped.
                        if (innerArticle.getCardType() == 8 && !playedIds.contains(innerArticle.getAudio().getId())) {
                            cardList.add(innerArticle);
                        }
                    }
                    callback.onLoaded(articleList, cardList, baseRsp.getData().getTotal());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);

                callback.onError(e);
            }
        });
    }

    /**
     * A non-zero qid uses the lecture API, anchored by articleId. Otherwise the column API is
     * used, anchored by score; articleId plays no part there.
     */
    public final ApiObservable<BaseRsp<ArticlePlayListBean>> requestArticles(long articleId, long qid, long columnId, Long score, int pageSize, int direction) {
        if (qid != 0) {
            return PrimeLectureApi.getInstance().listArticles(pageSize, articleId, direction,
                    qid).map(rsp -> {
                        // 为返回的文章补上所属的 primeLectureId
                        if (rsp.getData() != null && rsp.getData().getArticles() != null) {
                            for (Article article : rsp.getData().getArticles()) {
                                // Tags each article with the lecture id, so a later playAdjacent
                                // from that article routes back to the lecture API.
                                article.setPrimeLectureId(qid);
                            }
                        }
                        return rsp;
                    });
        } else {
            return MomentApi.getInstance().listArticles(columnId, 0, 0,
                    pageSize, score, direction);
        }
    }

    public int getPlayMode() {
        return playMode;
    }

    /**
     * The article timer's queue is built differently for each play mode, so changing the mode
     * drops any running timer.
     */
    public void setPlayMode(int playMode) {
        this.playMode = playMode;
        setTimerMode(TimerType.MODE_NONE);
    }

    public int getTimerMode() {
        return timerMode;
    }

    /**
     * Always removes any pending tick first, so at most one countdownTask chain runs. Time modes
     * set leftTime in milliseconds (30 min = 1,800,000) and schedule the first tick. Article modes
     * rebuild the queue, asynchronously unless playMode is 1. An unknown value is stored but
     * leaves the queue and leftTime as they were.
     */
    public void setTimerMode(int timerMode) {
        this.timerMode = timerMode;
        handler.removeCallbacks(countdownTask);
        switch (timerMode) {
            case TimerType.MODE_NONE:
                audioList.clear();
                leftTime = 0;
                break;
            case TimerType.MODE_15_MIN:
                audioList.clear();
                leftTime = 15 * 60 * 1000;
                startCountdown();
                break;
            case TimerType.MODE_30_MIN:
                audioList.clear();
                leftTime = 30 * 60 * 1000;
                startCountdown();
                break;
            case TimerType.MODE_60_MIN:
                audioList.clear();
                leftTime = 60 * 60 * 1000;
                startCountdown();
                break;
            case TimerType.MODE_1_ARTICLE:
            case TimerType.MODE_2_ARTICLE:
            case TimerType.MODE_3_ARTICLE:
                startCountdownByArticles(timerMode);
                break;
            default:
        }
    }

    public void startCountdown() {
        if (timerMode != TimerType.MODE_NONE) {
            // Removing before posting keeps repeated onStart calls from starting several parallel
            // tick chains.
            handler.removeCallbacks(countdownTask);
            handler.postDelayed(countdownTask, 1000);
        }
    }

    public void pauseCountdown() {
        if (timerMode != TimerType.MODE_NONE) {
            handler.removeCallbacks(countdownTask);
        }
    }

    public void cancelCountdown() {
        if (timerMode != TimerType.MODE_NONE) {
            setTimerMode(TimerType.MODE_NONE);
        }
    }

    /**
     * 根据播放的文章设置播放列表和倒计时
     */
    public final void startCountdownByArticles(int timerMode) {
        // The flag is raised before the queue is cleared so progress callbacks cannot act on it
        // mid-rebuild. It is lowered on each exit path, except when a stale load finds another
        // article timer now active.
        loading = true;
        audioList.clear();
        final Article article = AudioPlaybackManager.getInstance().getArticle();
        if (article == null) {
            loading = false;
            return;
        }
        final int count = TimerType.countOfArticles(timerMode);
        // Repeat mode queues the current audio count times. leftTime is the rest of the current
        // track (position truncated to whole seconds) plus count-1 full plays. Example: duration
        // 300000, position 120500, count 3 → 300000 − 120000 + 2 × 300000 = 780000.
        if (playMode == 1) {
            audioList.clear();
            for (int i = 0; i < count; i++) {
                audioList.add(AudioPlaybackManager.getInstance().getCurrentAudio());
            }
            leftTime = AudioPlaybackManager.getInstance().getCurrentAudio().getDuration() - AudioPlaybackManager.getInstance().getCurrentPosition() / 1000 * 1000 + (count - 1) * AudioPlaybackManager.getInstance().getCurrentAudio().getDuration();
            loading = false;
            return;
        }

        // Other modes load forward from the playing article to find the audios that will follow
        // it.
        loadArticlePage(article.getId(), article.getPrimeLectureId(), article.getColumnId(), article.getScore(), 1, new ArticleLoadCallback<Article>() {
            @Override
            public void onError(Throwable throwable) {
                loading = false;
            }

            @Override
            public void onLoaded(List<Article> articleList, List<Article> cardList, int total) {
                // The result is stale if the timer changed during the load. It lowers the flag
                // only if no article timer is now active, since an active one's own load still
                // owns the flag.
                if (AudioRepeatPlayManager.this.timerMode != timerMode) {
                    if (!TimerType.isArticleTimer(AudioRepeatPlayManager.this.timerMode)) {
                        loading = false;
                    }
                    return;
                }
                audioList.clear();
                audioList.add(AudioPlaybackManager.getInstance().getCurrentAudio());
                int time = AudioPlaybackManager.getInstance().getCurrentAudio().getDuration() - AudioPlaybackManager.getInstance().getCurrentPosition() / 1000 * 1000;
                if (cardList.size() > 0) {
                    // Adds at most count-1 following cards; a short page gives a shorter queue and
                    // less time.
                    for (int i = 0; i < count - 1 && i < cardList.size(); i++) {
                        time += cardList.get(i).getAudio().getDuration();
                        audioList.add(cardList.get(i).getAudio());
                    }
                }
                leftTime = time;
                loading = false;
            }
        }, null);
    }

    public int getLeftTime() {
        return leftTime;
    }

    /**
     * Each tick removes one second. At zero or below, it clears the timer and stops playback;
     * otherwise it schedules itself one second later. pauseCountdown halts it by removing the
     * pending post.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            leftTime -= 1000;
            if (leftTime <= 0) {
                // 倒计时结束
                setTimerMode(TimerType.MODE_NONE);
                AudioController.get().stop();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Drops queue entries ahead of the current audio (matched by id), so the head becomes the
     * current track. If the current audio is absent, every entry is removed and the timer is
     * switched off. Example: queue [A, B, C] with B playing at 10.7 s of 60 s and C lasting 90 s
     * removes A and gives 60000 − 10000 + 90000 = 140000.
     */
    public final void refreshLeftTime() {
        if (loading) {
            return;
        }
        Audio curAudio = AudioPlaybackManager.getInstance().getCurrentAudio();
        Iterator<Audio> iterator = audioList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == curAudio.getId()) {
                break;
            }
            iterator.remove();
        }
        if (audioList.size() == 0) {
            setTimerMode(TimerType.MODE_NONE);
        } else {
            int left = curAudio.getDuration() - AudioPlaybackManager.getInstance().getCurrentPosition() / 1000 * 1000;
            for (int i = 1; i < audioList.size(); i++) {
                left += audioList.get(i).getDuration();
            }
            leftTime = left;
        }
    }

    /**
     * Removes only the first entry with the finished audio's id. In repeat mode the queue holds
     * copies of one audio, so each completion uses up one repetition.
     */
    public final void removeFromPlayList(Article playedArticle) {
        if (loading) {
            return;
        }
        Iterator<Audio> iterator = audioList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == playedArticle.getAudio().getId()) {
                iterator.remove();
                break;
            }
        }
    }

    public static class TimerType {
        public static final int MODE_NONE = 0;
        public static final int MODE_15_MIN = 1;
        public static final int MODE_30_MIN = 2;
        public static final int MODE_60_MIN = 3;
        public static final int MODE_1_ARTICLE = 4;
        public static final int MODE_2_ARTICLE = 5;
        public static final int MODE_3_ARTICLE = 6;

        public static boolean isTimeTimer(int timerMode) {
            return timerMode == MODE_15_MIN ||
                    timerMode == MODE_30_MIN ||
                    timerMode == MODE_60_MIN;
        }

        public static boolean isArticleTimer(int timerMode) {
            return timerMode == MODE_1_ARTICLE ||
                    timerMode == MODE_2_ARTICLE ||
                    timerMode == MODE_3_ARTICLE;
        }

        /**
         * Any mode that is not an article mode falls to the default and counts as one article.
         */
        public static int countOfArticles(int timerMode) {
            switch (timerMode) {
                case TimerType.MODE_1_ARTICLE:
                default:
                    return 1;
                case MODE_2_ARTICLE:
                    return 2;
                case MODE_3_ARTICLE:
                    return 3;
            }
        }
    }

    @Override
    public void onProgress(int position, int length) {
        if (TimerType.isArticleTimer(timerMode)) {
            refreshLeftTime();
        }
    }

    @Override
    public void onComplete(Article article) {
        // With an article timer, the finished audio leaves the queue; an empty queue ends the
        // timer and stops playback. With a time timer or no timer, play always moves on.
        if (TimerType.isArticleTimer(timerMode)) {
            removeFromPlayList(article);
        }
        if (TimerType.isArticleTimer(timerMode) && audioList.size() == 0) {
            setTimerMode(TimerType.MODE_NONE);
            AudioController.get().stop();
        } else {
            if (playMode == 1) {
                AudioController.get().play(AppContext.getApp(), article);
            } else {
                playArticle(article);
            }
        }
    }

    @Override
    public void onStart(Audio audio) {
        // The fixed countdown runs only while audio is playing; onPause halts it and onStart
        // resumes it from the current leftTime.
        if (TimerType.isTimeTimer(timerMode)) {
            startCountdown();
        }
    }

    @Override
    public void onPause(Audio audio) {
        if (TimerType.isTimeTimer(timerMode)) {
            pauseCountdown();
        }
    }

    public void addListener(ArticleChangeListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(ArticleChangeListener listener) {
        listeners.remove(listener);
    }

    public void addHistory(Article article) {
        if (article != null) {
            articleHistory.add(article);
        }
    }

    public void clearHistory() {
        if (articleHistory != null) {
            articleHistory.clear();
        }
    }

    /**
     * Rebuilt on every call; fetchArticles then runs a linear contains check per article against
     * this list.
     */
    public List<Long> getHistoryAudioIds() {
        List<Long> ids = new ArrayList<>();
        for (Article article : articleHistory) {
            ids.add(article.getAudio().getId());
        }
        return ids;
    }

    public interface ArticleChangeListener {
        void onArticleChanged(Article articleNew);
    }

    public interface ArticleLoadCallback<T> {
        void onLoaded(List<T> articleList, List<T> cardList, int total);

        void onError(Throwable throwable);
    }

}
