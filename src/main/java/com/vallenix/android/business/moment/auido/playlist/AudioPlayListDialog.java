/*
 * Dialog that lists the play queue around a given article, switches repeat mode, and pulls earlier
 * pages on pull-to-refresh. onCreate binds the views, builds the loader, adapter and page
 * controller in initList, and only then observes the loader's index, because the loader does not
 * exist until initList runs. While shown, it listens to the playback manager to highlight and
 * scroll to each started track, and to the repeat manager to reload the list when the article
 * changes. Both registrations are removed when the dialog leaves the window.
 */
package com.vallenix.android.business.moment.auido.playlist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.R;
import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.common.activity.FbActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import unnamed.ArticleRepeatPlayLoader;
import unnamed.AudioPlaybackManager;
import unnamed.BaseDialog;
import unnamed.ClickLogger;
import unnamed.PageCallback;
import unnamed.PageController;
import unnamed.PageData;
import in.srain.cube.views.ptr.PtrDefaultHandler;

public class AudioPlayListDialog extends BaseDialog implements AudioPlaybackManager.PlaybackListener, AudioRepeatPlayManager.ArticleChangeListener {

    public final FbActivity activity;
    @BindView(R.id.repeat_mode)
    public ImageView repeatMode;
    @BindView(R.id.repeat_mode_txt)
    public TextView repeatModeTxt;
    @BindView(R.id.play_num)
    public TextView playNum;
    @BindView(R.id.container)
    public View container;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout pullRefreshContainer;
    public final Article article;
    /**
     * Created in initList during onCreate; the listener callbacks that use it are registered in
     * that same onCreate.
     */
    public ArticleRepeatPlayLoader playlistViewModel;
    public AudioPlayListAdapter adapter;
    /**
     * Guards loadMore so only one previous-page request runs at a time. It is reset on success, on
     * error, and when there is nothing to load from.
     */
    public boolean loading = false;

    public AudioPlayListDialog(FbActivity activity, Article article) {
        super(activity, activity.getDialogManager(), null);
        this.activity = activity;
        this.article = article;
    }

    @Override
    public void onComplete(Article article) {
    }

    @Override
    public void onProgress(int position, int duration) {

    }

    @Override
    public void onPause(Audio audio) {
    }

    /**
     * Finds the started track by audio id in the adapter's list. When it sits in the last three
     * rows, for example index 7 of 10 since 7 >= 10 - 3, the loader's setLoadEnabled is called
     * with false. The index >= 0 test matters: with two or fewer items, -1 would pass the first
     * comparison.
     */
    @Override
    public void onStart(Audio audio) {
        List<Article> list = adapter.getItems();

        int index = indexOfAudio(audio, list);

        //加载更多
        if (index >= list.size() - 3 && index >= 0) {
            playlistViewModel.setLoadEnabled(false);
        }

        // A found track is marked read, the whole list is redrawn so the highlight moves, and the
        // list scrolls to it; audio not in the list changes nothing.
        if (index >= 0) {
            adapter.markAudioRead(audio.getId());
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(index);
        }

    }

    /**
     * Order matters: the loader is refreshed, pointed at the new article, and only then asked for
     * the next page.
     */
    @Override
    public void onArticleChanged(Article article) {
        playlistViewModel.refresh();
        playlistViewModel.setArticle(article);
        playlistViewModel.loadNext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudioPlaybackManager.getInstance().addListener(this);
        AudioRepeatPlayManager.getInstance().addListener(this);

        View contentView = getLayoutInflater().inflate(R.layout.moment_audio_play_list_dialog, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // A tap on the content root, outside any child that handles its own clicks, dismisses the
        // dialog.
        contentView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        initRepeatMode();
        initList();

        // Updates the count text only for positive values, so 0 leaves the existing text in place.
        playlistViewModel.getIndexLiveData().observe(activity, index -> {
            if (index > 0) {
                playNum.setText(String.format(activity.getString(R.string.moment_total_count), index));
            }
        });
    }

    /**
     * Removes the same two registrations onCreate made, so a dismissed dialog stops reacting to
     * playback and article changes.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AudioPlaybackManager.getInstance().removeListener(this);
        AudioRepeatPlayManager.getInstance().removeListener(this);
    }


    /**
     * Asks the loader for items before the first one in its current page. It inserts them at the
     * front of that same page object, then resubmits it to the adapter; an empty result only shows
     * a toast. Every path ends the pull-to-refresh spinner and clears loading, including the early
     * exit when there is no page or it is empty.
     */
    public final void loadMore() {
        if (loading) {
            return;
        }
        loading = true;
        PageData<Article> page = playlistViewModel.getPagingData().getValue();
        if (page != null) {
            List<Article> list = page.items;
            if (list != null && list.size() > 0) {
                playlistViewModel.loadPrevious(list.get(0), new PageCallback<Article>() {
                    @Override
                    public void onError(Throwable throwable) {
                        loading = false;
                        pullRefreshContainer.refreshComplete();
                    }

                    @Override
                    public void onSuccess(List<Article> list) {
                        if (list.size() == 0) {
                            ToastUtils.showShort(R.string.moment_has_no_more_data);
                        } else {
                            PageData<Article> pagingData = playlistViewModel.getPagingData().getValue();
                            pagingData.items.addAll(0, list);
                            adapter.setPageData(pagingData);
                        }
                        loading = false;
                        pullRefreshContainer.refreshComplete();
                    }
                }, activity);
                return;
            }
        }
        loading = false;
        pullRefreshContainer.refreshComplete();
    }

    /**
     * Returns the position of the first article whose audio id matches, or -1. For example, a
     * match in the third row gives 2.
     */
    public final int indexOfAudio(Audio audio, List<Article> list) {
        for (Article article1 : list) {
            if (article1.getAudio().getId() == audio.getId()) {
                return list.indexOf(article1);
            }
        }
        return -1;
    }

    /**
     * Each tap moves mode 0 to 2, 2 to 1 and 1 to 0, which refreshRepeatModeView labels as play
     * all, repeat all and repeat single; any other value is left alone. The view is then refreshed
     * and the tap logged, and the extra log inside the switch fires only on the 1 to 0 step.
     */
    public final void initRepeatMode() {
        refreshRepeatModeView();
        repeatMode.setOnClickListener(v -> {
            int playMode = AudioRepeatPlayManager.getInstance().getPlayMode();
            switch (playMode) {
                case 0:
                    AudioRepeatPlayManager.getInstance().setPlayMode(2);
                    break;
                case 1:
                    AudioRepeatPlayManager.getInstance().setPlayMode(0);
                    ClickLogger.log(40012008L);
                    break;
                case 2:
                    AudioRepeatPlayManager.getInstance().setPlayMode(1);
                    break;
            }

            refreshRepeatModeView();
            ClickLogger.log(40011709L);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The adapter receives the loader's setLoadEnabled as its page loader, and the page controller
     * attaches to container and binds loader and adapter with the activity.
     */
    public final void initList() {
        playlistViewModel = new ArticleRepeatPlayLoader();
        playlistViewModel.setArticle(article);
        adapter = new AudioPlayListAdapter(activity, playlistViewModel::setLoadEnabled);

        PageController<Article, Article, RecyclerView.ViewHolder> controller = new PageController<>();
        controller.attach(container);
        controller.bind(activity, this.playlistViewModel, adapter, true);

        // Pull-to-refresh does not reload the list; it fetches the previous page through loadMore.
        pullRefreshContainer.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 加载前一页
                loadMore();
            }
        });
    }

    /**
     * Maps modes 0, 1 and 2 to the none, one and all icons, with play-all, repeat-single and
     * repeat-all labels; other values keep the previous icon and text.
     */
    public final void refreshRepeatModeView() {
        int playMode = AudioRepeatPlayManager.getInstance().getPlayMode();

        switch (playMode) {
            case 0:
                repeatMode.setImageResource(R.drawable.moment_floating_audio_repeat_mode_none);
                repeatModeTxt.setText(R.string.moment_play_all);
                break;
            case 1:
                repeatMode.setImageResource(R.drawable.moment_floating_audio_repeat_mode_one);
                repeatModeTxt.setText(R.string.moment_play_repeat_single);
                break;
            case 2:
                repeatMode.setImageResource(R.drawable.moment_floating_audio_repeat_mode_all);
                repeatModeTxt.setText(R.string.moment_play_repeat_all);
                break;
        }
    }
}
