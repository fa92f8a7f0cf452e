/*
 * Forwards player events to the article page through AudioBridge, using the fragment's state to
 * decide what to push. When playback starts, a different article's audio makes it show an audio
 * dialog for the playing article and finish the activity. Otherwise it restores the floating
 * player and syncs the play state. Progress events are throttled with the fragment's timestamps:
 * the timer sync runs for any audio, but the progress sync runs only for this article's audio.
 */
package com.vallenix.android.moment.article.activity;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Audio;

import unnamed.AudioDialogHelper;
import unnamed.AudioPlaybackManager;
import com.blankj.utilcode.util.NetworkUtils;

public class PlayStateListener implements AudioPlaybackManager.PlaybackListener {

    public PlayStateListener(AudioBridge bridge) {
        this.bridge = bridge;
    }

    public final AudioBridge bridge;

    @Override
    public void onStart(Audio audio) {
        // While offline the start event is ignored entirely, including the dialog and finish path.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        if (!bridge.fragment.isAudioPlaying(bridge.fragment.article.getAudio())) {
            AudioDialogHelper.show(bridge.fragment.getFbActivity(), AudioPlaybackManager.getInstance().getArticle());
            bridge.fragment.getFbActivity().finish();
            return;
        }
        // The floating player restore is posted to the WebView's thread.
        bridge.webView.post(() -> bridge.fragment.floatingAudioViewManager.restore());
        bridge.syncPlayState();
    }

    @Override
    public void onComplete(Article article) {

    }

    @Override
    public void onPause(Audio audio) {
        // Pauses of other articles' audio are not pushed to this page.
        if (!bridge.fragment.isAudioPlaying(bridge.fragment.article.getAudio())) {
            return;
        }
        bridge.syncPlayState();
    }


    @Override
    public void onProgress(int progress, int duration) {
        // The timer check comes before the current-audio check, so the timer also syncs while
        // another article plays. For example, with lastProgressTime 5000 and interval 1000, a call
        // at 5800 skips and a call at 6001 syncs and stores 6001.
        long now = System.currentTimeMillis();
        if (now - bridge.fragment.lastProgressTime > bridge.fragment.progressInterval) {
            bridge.syncTimer();
            bridge.fragment.lastProgressTime = now;
        }
        if (!bridge.fragment.isAudioPlaying(bridge.fragment.article.getAudio())) {
            return;
        }
        // Same throttle with lastSyncTime, applied only to this article's audio.
        if (now - bridge.fragment.lastSyncTime > bridge.fragment.syncInterval) {
            bridge.syncProgress();
            bridge.fragment.lastSyncTime = now;
        }
    }
}
