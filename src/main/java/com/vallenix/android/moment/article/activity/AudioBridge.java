package com.vallenix.android.moment.article.activity;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;
import com.vallenix.android.moment.article.scrollweb.ArticleWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AudioPlayManager;
import unnamed.NetworkUtils;

public class AudioBridge extends ArticleWebView.BridgeBase {

    public AudioBridge(ArticleDetailFragment fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    public final ArticleDetailFragment fragment;
    public final WebView webView;

    @Override
    @JavascriptInterface
    public void domReady() {
        if (fragment.isAudioPlaying(fragment.article.getAudio())) {
            syncPlayState();
            syncPlayRate();
            syncProgress();
            syncTimer();
        }
        fragment.playListener = new PlayStateListener(this);
        AudioPlayManager.get().addListener(fragment.playListener);
    }

    public final void syncPlayRate() {
        webView.postDelayed(() -> {
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                return;
            }
            String jsMethod = String.format("javascript:if (window['hybridAudioListener']) hybridAudioListener.onPlayRateChange('%s');",
                    AudioPlayManager.get().getPlayRate()
            );
            webView.loadUrl(jsMethod);
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsMethod);
        }, 100);
    }

    public final void syncPlayState() {
        webView.postDelayed(() -> {
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                return;
            }
            String jsMethod;
            boolean playing = AudioPlayManager.get().getCurrentAudio() != null && AudioPlayManager.get().isPlaying();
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
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                return;
            }
            String jsMethod = String.format("javascript:if (window['hybridAudioListener']) hybridAudioListener.onProgressChanged('%s');",
                    AudioPlayManager.get().getCurrentAudio() != null ? AudioPlayManager.get().getProgress() : 0L);
            webView.loadUrl(jsMethod);
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsMethod);
        }, 100);
    }

    public final void syncTimer() {
        webView.postDelayed(() -> {
            if (!NetworkUtils.isConnected(fragment.getContext())) {
                return;
            }
            String jsMethod = String.format("javascript:if (window['hybridAudioListener']) hybridAudioListener.onTimerSync('%s');",
                    AudioRepeatPlayManager.getInstance().getTimerMode() == 0 ? 0: AudioRepeatPlayManager.getInstance().getLeftTime());
            webView.loadUrl(jsMethod);
            SensorsDataAutoTrackHelper.loadUrl2(webView, jsMethod);
        }, 100);
    }

}
