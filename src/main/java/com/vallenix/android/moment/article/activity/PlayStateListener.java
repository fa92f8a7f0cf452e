package com.vallenix.android.moment.article.activity;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Audio;

import unnamed.AudioDialogHelper;
import unnamed.AudioPlayManager;
import unnamed.NetworkUtils;

public class PlayStateListener implements AudioPlayManager.Listener {

    public PlayStateListener(AudioBridge bridge) {
        this.bridge = bridge;
    }

    public final AudioBridge bridge;

    @Override
    public void onAudioPrepared(Audio audio) {
        if (!NetworkUtils.isConnected(bridge.fragment.getContext())) {
            return;
        }
        if (!bridge.fragment.isAudioPlaying(bridge.fragment.article.getAudio())) {
            AudioDialogHelper.show(bridge.fragment.getFbActivity(), AudioPlayManager.get().getCurrentArticle());
            bridge.fragment.getFbActivity().finish();
            return;
        }
        bridge.webView.post(() -> bridge.fragment.floatingAudioViewManager.restore());
        bridge.syncPlayState();
    }

    @Override
    public void onArticleChanged(Article article) {

    }

    @Override
    public void onPlayStateChanged(Audio audio) {
        if (!bridge.fragment.isAudioPlaying(bridge.fragment.article.getAudio())) {
            return;
        }
        bridge.syncPlayState();
    }


    @Override
    public void onProgress(int progress, int duration) {
        long now = System.currentTimeMillis();
        if (now - bridge.fragment.lastProgressTime > bridge.fragment.progressInterval) {
            bridge.syncTimer();
            bridge.fragment.lastProgressTime = now;
        }
        if (!bridge.fragment.isAudioPlaying(bridge.fragment.article.getAudio())) {
            return;
        }
        if (now - bridge.fragment.lastSyncTime > bridge.fragment.syncInterval) {
            bridge.syncProgress();
            bridge.fragment.lastSyncTime = now;
        }
    }
}
