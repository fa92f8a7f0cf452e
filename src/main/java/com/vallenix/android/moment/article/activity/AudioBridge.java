/*
 * Receives the page's domReady JavaScript call for audio articles and pushes the native player
 * state into the page. It does this by loading javascript: URLs that call hybridAudioListener
 * methods, but only when the page defines that object. On domReady it pushes play state, rate,
 * progress and timer if this article's audio is the current one. It then registers a
 * PlayStateListener with the player and stores it in the fragment so onDestroy can remove it. Each
 * sync is posted with a 100 ms delay and skipped while offline.
 */
package com.vallenix.android.moment.article.activity;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;
import com.vallenix.android.moment.article.scrollweb.ArticleWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AudioPlaybackManager;
import com.blankj.utilcode.util.NetworkUtils;

public class AudioBridge extends ArticleWebView.PageStateBridge {

    public AudioBridge(ArticleDetailFragment fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    /**
     * PlayStateListener reads both references to reach the fragment's state and to post syncs to
     * the same WebView.
     */
    public final ArticleDetailFragment fragment;
    public final WebView webView;

    @Override
    @JavascriptInterface
    public void domReady() {
        // The initial push happens only when the player already holds this article's audio. The
        // listener is registered in every case, so later playback events still reach the page.
        if (fragment.isAudioPlaying(fragment.article.getAudio())) {
            syncPlayState();
            syncPlayRate();
            syncProgress();
            syncTimer();
        }
        fragment.playListener = new PlayStateListener(this);
        AudioPlaybackManager.getInstance().addListener(fragment.playListener);
    }

    public final void syncPlayRate() {
        webView.postDelayed(() -> {
            if (!NetworkUtils.isConnected()) {
                return;
            }
            // The current speed goes in as a quoted string argument.
            String jsMethod = String.format("javascript:if (window['hybridAudioListener']) hybridAudioListener.onPlayRateChange('%s');",
                    AudioPlaybackManager.getInstance().getSpeed()
            );
            webView.loadUrl(jsMethod);
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsMethod);
        }, 100);
    }

    public final void syncPlayState() {
        webView.postDelayed(() -> {
            if (!NetworkUtils.isConnected()) {
                return;
            }
            String jsMethod;
            // Counts as playing only when a current audio exists and the player reports playing.
            // Every other case sends onPause.
            boolean playing = AudioPlaybackManager.getInstance().getCurrentAudio() != null && AudioPlaybackManager.getInstance().isPlaying();
            if (playing) {
                jsMethod = String.format("javascript:if (window['hybridAudioListener']) hybridAudioListener.onPlay();");
            } else {
                jsMethod = String.format("javascript:if (window['hybridAudioListener']) hybridAudioListener.onPause();");
            }
            webView.loadUrl(jsMethod);
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsMethod);
        }, 100);
    }

    public final void syncProgress() {
        webView.postDelayed(() -> {
            if (!NetworkUtils.isConnected()) {
                return;
            }
            // Sends position 0 when the player holds no audio.
            String jsMethod = String.format("javascript:if (window['hybridAudioListener']) hybridAudioListener.onProgressChanged('%s');",
                    AudioPlaybackManager.getInstance().getCurrentAudio() != null ? AudioPlaybackManager.getInstance().getCurrentPosition() : 0L);
            webView.loadUrl(jsMethod);
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsMethod);
        }, 100);
    }

    public final void syncTimer() {
        webView.postDelayed(() -> {
            if (!NetworkUtils.isConnected()) {
                return;
            }
            // Sends 0 when the timer mode is 0. Otherwise it sends the remaining time from
            // AudioRepeatPlayManager.
            String jsMethod = String.format("javascript:if (window['hybridAudioListener']) hybridAudioListener.onTimerSync('%s');",
                    AudioRepeatPlayManager.getInstance().getTimerMode() == 0 ? 0: AudioRepeatPlayManager.getInstance().getLeftTime());
            webView.loadUrl(jsMethod);
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsMethod);
        }, 100);
    }

}
