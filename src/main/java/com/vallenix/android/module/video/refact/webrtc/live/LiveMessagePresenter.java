/*
 * Live-room chat presenter: sendMessage wraps plain text with ChatMessageFactory and sends it
 * through the LiveEngine, the same engine passed to the base presenter.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import com.vallenix.android.module.video.play.page.common.chat.msg.MessagePresenter;
import com.vallenix.android.truman.engine.LiveEngine;

import unnamed.ChatMessageFactory;
import unnamed.MarkRenderer;

public class LiveMessagePresenter extends MessagePresenter {
    public LiveEngine engine;

    public LiveMessagePresenter(MarkRenderer renderer, LiveEngine engine) {
        super(renderer, engine);
        this.engine = engine;
    }

    public void sendMessage(String text) {
        engine.sendChatMessage(ChatMessageFactory.fromText(text));
    }

}
