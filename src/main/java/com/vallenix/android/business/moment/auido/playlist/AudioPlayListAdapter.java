/*
 * Shows the audio play list in a RecyclerView, one row per article, on top of the paging base
 * adapter. The adapter keeps its own items list in step with each page passed to setPageData. It
 * edits that list directly when a track is marked read or a row is deleted, and then resubmits it.
 * Each row highlights the track the player currently holds with bold text and an SVGA animation,
 * plays its article on tap, and removes itself on delete.
 */
package com.vallenix.android.business.moment.auido.playlist;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.R;
import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.common.activity.FbActivity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.AudioController;
import unnamed.AudioPlaybackManager;
import unnamed.BaseItemAdapter;
import unnamed.PageData;
import unnamed.SvgaDrawable;

public class AudioPlayListAdapter extends BaseItemAdapter<Article, RecyclerView.ViewHolder> {
    /**
     * Local copy of the page contents; getItemViewType, markAudioRead, removeItem and the dialog's
     * lookups all read this list.
     */
    public List<Article> items = new ArrayList<>();

    public FbActivity activity;

    /**
     * The page loader goes to the base adapter; the dialog passes its loader's setLoadEnabled
     * here.
     */
    public AudioPlayListAdapter(FbActivity activity, PageLoader pageLoader) {
        super(pageLoader);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new AudioHolder(layoutInflater.inflate(R.layout.moment_audio_play_list_item, parent, false));
    }


    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Article article = getItem(position);
        ((AudioHolder) holder).bind(article);
    }

    /**
     * Refills items from the incoming page before the base adapter takes it, so the local list
     * matches the last page set through this method.
     */
    @Override
    public void setPageData(PageData<Article> pagingData) {
        items.clear();
        items.addAll(pagingData.items);
        super.setPageData(pagingData);
    }

    public List<Article> getItems() {
        return items;
    }

    /**
     * Positions at or past getItemCount() - 1 get a fixed type instead of a card type, so the last
     * position never indexes items. For example, with getItemCount() of 6, only positions 0 to 4
     * read items.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= getItemCount() - 1) {
            return -19870812;
        }
        return items.get(position).getCardType();
    }

    /**
     * Marks only the first item whose audio id matches as read; with no match, nothing changes but
     * the page is still resubmitted. It calls super.setPageData directly, so the override's
     * clear-and-copy of items is skipped.
     */
    public void markAudioRead(long audioId) {
        for (int i = 0; i < items.size(); i++) {
            Article item = items.get(i);
            if (item.getAudio().getId() == audioId) {
                item.getAudio().setUnread(false);
                break;
            }
        }

        super.setPageData(new PageData<>(items));
    }

    /**
     * Removes by equality and resubmits through super for the same reason; an absent article just
     * resubmits the unchanged list.
     */
    public void removeItem(Article article) {
        items.remove(article);
        super.setPageData(new PageData<>(items));
    }

    public class AudioHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.audio_play_anim)
        public SVGAImageView audioPlayAnim;
        @BindView(R.id.audio_title)
        public TextView audioTitle;
        @BindView(R.id.audio_during)
        public TextView audioDuring;

        @BindView(R.id.read_status)
        public TextView readStatus;

        @BindView(R.id.bodyLayout)
        public View bodyLayout;
        @BindView(R.id.delete_play_item)
        public View deletePlayItem;

        public AudioHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Tags the animation view with this article before anything else. Asynchronous SVGA
         * callbacks from an earlier binding of a recycled row then see a different tag and return.
         */
        public void bind(Article article) {

            audioPlayAnim.setTag(article);
            Audio audio = article.getAudio();
            if (audio == null) {
                return;
            }
            audioTitle.setText(audio.getName());


            // Integer-divides the duration by 1000, then formats minutes and zero-padded seconds:
            // 125000 gives 125, shown as "2:05". Minutes are not capped, so 3725 shows as "62:05".
            int audioLength = audio.getDuration() / 1000;

            audioDuring.setText(String.format("%d:%02d", audioLength / 60, audioLength % 60));

            Audio playingAudio = AudioPlaybackManager.getInstance().getCurrentAudio();

            // The row whose audio id matches the player's current audio shows its duration rather
            // than the read label, with bold, selected text and the animation.
            if (playingAudio != null && playingAudio.getId() == article.getAudio().getId()) {
                readStatus.setVisibility(View.INVISIBLE);
                audioDuring.setVisibility(View.VISIBLE);
                audioTitle.setTypeface(Typeface.DEFAULT_BOLD);
                audioTitle.setSelected(true);
                audioDuring.setSelected(true);

                // Decodes the asset each time this row is bound as current; on success it loops
                // the animation while playing, or steps to frame 1 when paused.
                new SVGAParser(AppContext.getContext()).decodeFromAssets("moment_audio_play_list_play_ani.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                        if (audioPlayAnim.getTag() != article) {
                            return;
                        }
                        audioPlayAnim.setVisibility(View.VISIBLE);
                        audioPlayAnim.setImageDrawable(new SvgaDrawable(videoItem));
                        if (AudioPlaybackManager.getInstance().isPlaying()) {
                            audioPlayAnim.setLoops(0);
                            audioPlayAnim.startAnimation();
                        } else {
                            audioPlayAnim.stepToFrame(1, false);
                        }
                    }

                    @Override
                    public void onError() {
                        if (audioPlayAnim.getTag() != article) {
                            return;
                        }
                        audioPlayAnim.setVisibility(View.GONE);
                    }
                }, null);


            } else {
                // Other rows show the duration when unread and the read label otherwise, with
                // normal text and no animation.
                if (article.getAudio().isUnread()) {
                    readStatus.setVisibility(View.INVISIBLE);
                    audioDuring.setVisibility(View.VISIBLE);
                } else {
                    readStatus.setVisibility(View.VISIBLE);
                    audioDuring.setVisibility(View.INVISIBLE);
                }
                audioTitle.setTypeface(Typeface.DEFAULT);
                audioTitle.setSelected(false);
                audioDuring.setSelected(false);
                audioPlayAnim.setVisibility(View.GONE);
            }

            bodyLayout.setOnClickListener(v -> {
                AudioController.get().play(activity, article);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });

            // Records the article in the repeat manager's history and removes the row. If it was
            // the track the player holds, matched by audio id, the playing article is passed to
            // the repeat manager's playArticle.
            deletePlayItem.setOnClickListener(v -> {
                //如果是正在播放的话
                AudioRepeatPlayManager.getInstance().addHistory(article);
                removeItem(article);
                Article playingArticle = AudioPlaybackManager.getInstance().getArticle();
                if (playingArticle != null && playingArticle.getAudio() != null &&
                        playingArticle.getAudio().getId() == article.getAudio().getId()) {
                    AudioRepeatPlayManager.getInstance().playArticle(playingArticle);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
