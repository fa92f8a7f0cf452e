package unnamed;

import android.content.Context;
import android.content.Intent;

import com.vallenix.android.business.moment.bean.Article;

/**
 * Plays, pauses, resumes and stops the articles' audio through the background play service
 * (AudioPlayService, named by the manifest), which holds the notification while it plays.
 */
public final class AudioController {

    public static final AudioController INSTANCE = new AudioController();

    public static final String SERVICE = "com.vallenix.android.business.moment.auido.AudioPlayService";

    public static AudioController get() {
        return INSTANCE;
    }

    /** Plays the article's audio from where it was left (its break point). */
    public void play(Context context, Article article) {
        if (article == null || article.getAudio() == null) {
            return;
        }
        Intent intent = new Intent().setClassName(context, SERVICE);
        intent.putExtra("type", 1);
        intent.putExtra("article", JsonUtils2.toJson(article));
        intent.putExtra("breakPoint", (int) article.getAudio().getBreakpoint());
        context.startService(intent);
    }

    public void pause() {
        send(2);
    }

    public void resume() {
        send(3);
    }

    /** Stops the play: the player lets its audio go and the service ends with its notification. */
    public void stop() {
        AudioPlaybackManager.getInstance().release();
        Context context = AppContext.getApp();
        context.stopService(new Intent().setClassName(context, SERVICE));
    }

    private void send(int type) {
        Context context = AppContext.getApp();
        Intent intent = new Intent().setClassName(context, SERVICE);
        intent.putExtra("type", type);
        context.startService(intent);
    }
}
