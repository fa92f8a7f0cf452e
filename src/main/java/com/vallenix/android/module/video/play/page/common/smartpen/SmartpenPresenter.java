/*
 * Links an episode's smart-pen book note to a listener. When the episode has books, one connection
 * callback is registered with the shared SmartpenManager. That callback forwards connects and
 * disconnects to the listener, and it is removed when the MarkRenderer lifecycle is destroyed.
 * registerPenCallback calls the listener at the moment it runs, so a listener set through
 * setListener only sees onNoteAvailable from calls made after it was set. Static helpers keep a
 * per-user preference flag for the guide.
 */
package com.vallenix.android.module.video.play.page.common.smartpen;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.BookNote;
import com.vallenix.android.business.ke.data.Episode;

import unnamed.BooleanPreferenceStore;
import unnamed.LifecycleCallbacks;
import unnamed.MarkRenderer;
import unnamed.PrefKeys;
import unnamed.Router;
import unnamed.SmartpenEntry;
import unnamed.SmartpenManager;
import unnamed.StringUtils;

public class SmartpenPresenter {

    public Episode episode;
    public SmartpenEntry.Listener listener;
    public SmartpenManager.ConnectionCallback guideCallback;

    public SmartpenPresenter(MarkRenderer markRenderer, @NonNull Episode episode) {
        this.episode = episode;
        markRenderer.getLifecycle().addObserver(new LifecycleCallbacks() {
            @Override
            public void onDestroy(@NonNull MarkRenderer owner) {
                // Nothing was registered when the episode had no books, so there is nothing to
                // remove.
                if (guideCallback != null) {
                    SmartpenManager.getInstance().removeCallback(guideCallback);
                }
            }
        });
        registerPenCallback(episode);
    }

    public static void markGuideShown() {
        // The flag is stored under a per-user key in the "video" store.
        BooleanPreferenceStore.put("video", PrefKeys.userKey("guide.smartpen"), true);
    }

    public static boolean shouldShowGuide() {
        // This returns true until markGuideShown() has stored the flag, because a missing flag
        // reads as false.
        return !BooleanPreferenceStore.getBoolean("video", PrefKeys.userKey("guide.smartpen"), false);
    }

    public final void registerPenCallback(@NonNull Episode episode) {
        // Episodes without books register no callback.
        if (episode.bookNote != null && !StringUtils.isEmpty(episode.bookNote.books)) {
            if (episode.bookNote.hasNote) {
                if (listener != null) {
                    listener.onNoteAvailable();
                }
            }
            // The callback is created once and reused, so repeated registrations pass the same
            // object. The listener is read at event time, so a later setListener still takes
            // effect.
            if (guideCallback == null) {
                guideCallback = new SmartpenManager.ConnectionCallback() {
                    @Override
                    public void onConnected() {
                        if (listener != null) {
                            listener.onConnectionChanged(true);
                        }
                    }

                    @Override
                    public void onDisconnected() {
                        if (listener != null) {
                            listener.onConnectionChanged(false);
                        }
                    }
                };
            }
            SmartpenManager.getInstance().addCallback(guideCallback);
        }
    }

    public void setListener(SmartpenEntry.Listener listener) {
        this.listener = listener;
    }

    public void openBookView(Context context) {
        if (episode != null && episode.bookNote != null && !StringUtils.isEmpty(episode.bookNote.books)) {
            // The first book opens at its start page; for example, bookId 7 with start page 3
            // gives "/smartpen/book/view/7?pageIndex=3".
            BookNote.BookInfo bookInfo = episode.bookNote.books.get(0);
            Router.getInstance().open(context,
                    String.format("/smartpen/book/view/%s?pageIndex=%s", bookInfo.bookId, bookInfo.getStartPageIndex()));
        }
    }
}
