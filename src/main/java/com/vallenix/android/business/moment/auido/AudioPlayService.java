/*
 * Plays article audio from a started service, driven by intents whose integer "type" extra selects
 * play (1), pause (2), resume (3), previous (4) or next (5). Playback itself is handed to the
 * AudioPlaybackManager and AudioRepeatPlayManager singletons; the service reacts to commands and
 * keeps a media-style notification in step with them. onCreate takes a partial wake lock and
 * copies the router's routes, which buildNotification later uses for the tap target. The
 * notification's buttons send intents back to this service, so each tap re-enters onStartCommand,
 * and onDestroy drops the notification and the lock.
 */
package com.vallenix.android.business.moment.auido;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import com.blankj.utilcode.util.ImageUtils;
import com.vallenix.android.business.moment.R;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.router.model.RouteMeta;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import unnamed.AudioPlaybackManager;
import unnamed.JsonUtils2;
import unnamed.RouteIntentFactory;
import unnamed.Router;

/**
 * 后台播放文章的Service.
 */
public class AudioPlayService extends Service {

    /**
     * Set each time a channel is checked on Android O and later; it stays null on older releases.
     */
    public NotificationManager notificationManager;

    /**
     * A fixed non-zero id is used for every startForeground call, so each new notification
     * replaces the previous one.
     */
    public int notificationId = -1000;

    /**
     * Null means no lock is held; it is taken once in onCreate and released in onDestroy.
     */
    public PowerManager.WakeLock wakeLock = null;

    /**
     * The last notification built; previous and next commands post it again without rebuilding it.
     */
    public Notification notification;

    /**
     * Route snapshot taken in onCreate, used to resolve the article detail page opened by tapping
     * the notification.
     */
    public List<RouteMeta> routes;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // A missing extra gives -1, which matches no branch, so such an intent only posts the last
        // notification again if one exists.
        int actionType = intent.getIntExtra("type", -1);
        if (actionType == 1) {
            Article article = JsonUtils2.fromJson(intent.getStringExtra("article"), Article.class);
            int position = intent.getIntExtra("breakPoint", 0);
            AudioPlaybackManager.getInstance().play(this, article, position);

        } else if (actionType == 2) {
            AudioPlaybackManager.getInstance().pause();

        } else if (actionType == 3) {
            AudioPlaybackManager.getInstance().resume();

        } else if (actionType == 4) {
            // The callback passed in calls stopForeground(false), which leaves the notification on
            // screen.
            AudioRepeatPlayManager.getInstance().playPrevious(AudioPlaybackManager.getInstance().getArticle(), () -> stopForeground(false));

        } else if (actionType == 5) {
            AudioRepeatPlayManager.getInstance().playArticleThen(AudioPlaybackManager.getInstance().getArticle(), () -> stopForeground(false));
        }

        // Play and resume show a Pause button, and pause shows a Play button; for example, type 2
        // builds buildNotification(false), whose middle action sends type 3.
        if (actionType == 1 || actionType == 3) {
            notification = buildNotification(true);
        } else if (actionType == 2) {
            notification = buildNotification(false);
        }

        // Stays null until the first play, pause or resume command, so no foreground notification
        // is posted before then.
        if (notification != null) {
            startForeground(notificationId, notification);
        }

        // Pausing posts the Play-button notification first and then leaves foreground state with
        // false, so the notification stays visible.
        if (actionType == 2) {
            stopForeground(false);
        }

        // The system will not recreate the service after killing it; playback starts again only
        // through a new command.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Taken before any command arrives so the CPU keeps running during playback while the
        // screen is off.
        acquireWakeLock();
        routes = loadRoutes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // true removes the notification as well as ending foreground state.
        stopForeground(true);
        releaseWakeLock();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public final void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            // acquire() has no timeout, so the lock is held until releaseWakeLock runs.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "vallenix::play_audio_lock_tag");
            wakeLock.acquire();
        }
    }

    public final void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Builds the notification from the article the playback manager currently holds, and isPlaying
     * chooses Pause or Play for the middle button. With no article loaded, the notification
     * carries only the icon, priority and ongoing flag, with no title, tap target or buttons.
     */
    public final Notification buildNotification(boolean isPlaying) {
        String channelId = "fb_play_audio";
        // Android O and later require the channel to exist before notifying; older releases ignore
        // the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(this, channelId);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);
        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        {
            mBuilder.setSmallIcon(R.drawable.moment_notify_icon);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setOngoing(true);
        }

        Article article = AudioPlaybackManager.getInstance().getArticle();
        if (article != null) {
            long articleId = article.getId();
            long primeLectureId = article.getPrimeLectureId();
            Bitmap largeIcon = ImageUtils.getBitmap(R.drawable.moment_notify_bg);

            // 通知点击事件
            Intent targetIntent = createArticleIntent(articleId, primeLectureId, routes);
            // Each pending intent is reported to the analytics helper before and after creation,
            // using the same arguments as the real call.
            PushAutoTrackHelper.hookIntentGetActivity(this, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent piDetail = PendingIntent.getActivity(this, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetActivity(piDetail, this, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(piDetail);
            // Request codes 0 to 4 all differ because pending intents that differ only in extras
            // would otherwise match, and FLAG_UPDATE_CURRENT would overwrite one button's type
            // extra with another's.
            Intent nextArticleIntent = new Intent(this, AudioPlayService.class);
            nextArticleIntent.putExtra("type", 5);
            PushAutoTrackHelper.hookIntentGetService(this, 1, nextArticleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent piNextArticle = PendingIntent.getService(this, 1, nextArticleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetService(piNextArticle, this, 1, nextArticleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent preArticleIntent = new Intent(this, AudioPlayService.class);
            preArticleIntent.putExtra("type", 4);
            PushAutoTrackHelper.hookIntentGetService(this, 2, preArticleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent piPreArticle = PendingIntent.getService(this, 2, preArticleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetService(piPreArticle, this, 2, preArticleIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent pauseIntent = new Intent(this, AudioPlayService.class);
            pauseIntent.putExtra("type", 2);
            PushAutoTrackHelper.hookIntentGetService(this, 3, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent piPause = PendingIntent.getService(this, 3, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetService(piPause, this, 3, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Intent resumeIntent = new Intent(this, AudioPlayService.class);
            resumeIntent.putExtra("type", 3);
            PushAutoTrackHelper.hookIntentGetService(this, 4, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent piResume = PendingIntent.getService(this, 4, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetService(piResume, this, 4, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The order of the actions fixes the compact-view indexes below: 0 is previous, 1 is
            // pause or play, and 2 is next.
            mBuilder.addAction(R.drawable.moment_notify_pre, "Previous", piPreArticle);
            if (isPlaying) {
                mBuilder.addAction(R.drawable.moment_notify_pause, "Pause", piPause);
            } else {
                mBuilder.addAction(R.drawable.moment_notify_play, "Play", piResume);
            }
            mBuilder.addAction(R.drawable.moment_notify_next, "Next", piNextArticle);

            MediaStyle mediaStyle = new MediaStyle();
            // 按钮全部显示
            mediaStyle.setShowActionsInCompactView(0, 1, 2);

            mBuilder.setStyle(mediaStyle);
            mBuilder.setContentTitle(article.getAudio().getName());
            mBuilder.setColor(getResources().getColor(R.color.moment_636E92));
            mBuilder.setLargeIcon(largeIcon); // 背景图片
        }

        return mBuilder.build();
    }

    public final Intent createArticleIntent(long articleId, long primeLectureId, List<RouteMeta> routes) {
        // For example, article id 42 gives "/moment/article/detail/42", which is matched against
        // the route snapshot.
        String uri = String.format("/moment/article/detail/%s", articleId);
        RouteMeta routeMeta = Router.findRoute(uri, routes);
        Intent intent = null;
        // When no route matches, the method returns null and no extras are added.
        if (routeMeta != null) {
            intent = RouteIntentFactory.create(this, URI.create(uri), routeMeta);
        }
        if (intent != null) {
            intent.putExtra("primeLectureId", primeLectureId);
            // actionEnable is true only when primeLectureId is 0.
            intent.putExtra("actionEnable", primeLectureId == 0);
        }
        return intent;
    }

    /**
     * The routes of the app's router, from the route tables that it has loaded.
     */
    public final List<RouteMeta> loadRoutes() {
        // The new ArrayList is a separate list, so later changes to the router's list do not reach
        // the snapshot.
        return new ArrayList<>(Router.getInstance().getRoutes());
    }


    @TargetApi(Build.VERSION_CODES.O)
    public void createNotificationChannel(Context context, String channelId) {
        // The manager is stored in the field as a side effect; a null manager skips channel
        // creation.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // The channel is created only when absent, so rebuilding the notification does not
        // recreate it.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            String channelName = context.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
