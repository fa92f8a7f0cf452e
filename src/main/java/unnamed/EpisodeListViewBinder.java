/*
 * Binds episode list rows: the comment and score strip, the handout button and the episode title
 * with its tag and download markers. Each bind method reads an Episode plus some flags and writes
 * icons, colours, text and click handlers straight onto the given views. Every icon placed with
 * setCompoundDrawables gets explicit bounds first, because that call draws nothing for a drawable
 * without bounds. The handout binder rebinds its own view once a download reports success, so one
 * TextView moves from the download state to the open state. The two listener interfaces let
 * callers see clicks without changing the built-in logging and navigation.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.EpisodeListCommentGroupBinding;
import com.vallenix.taskqueue.request.Status;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class EpisodeListViewBinder {

    /**
     * 评论区绑定.
     *
     * @param episode episode.
     * @param binding 对应的binding.
     */
    public static void bindCommentGroup(@NonNull Episode episode, @NonNull EpisodeListCommentGroupBinding binding,
                                        boolean isDark, @Nullable CommentClickListener listener) {
        // ui
        boolean enableEvaluate;
        // Comments are enabled for shouna courses when the course is not locked; for other courses
        // they are enabled only when the play status equals 3.
        if (EpisodeTypeUtils.isShouna(episode)) {
            // shouna课程
            enableEvaluate = !episode.isLockedForShouna();
        } else {
            // 其它课程
            enableEvaluate = episode.getPlayStatus() == 3;
        }
        Drawable drawable = ContextCompat.getDrawable(binding.commentCount.getContext(),
                enableEvaluate ? R.drawable.episode_list_comment_ic : R.drawable.episode_list_comment_ic_disabled);
        if (drawable != null) {
            // Both the enabled and disabled comment icons are sized to 15dp square.
            drawable.setBounds(0, 0, DensityUtils.dp2px(15), DensityUtils.dp2px(15));
            binding.commentCount.setCompoundDrawables(drawable, null, null, null);
        }
        int textColor = ResourceLoader.getColor(binding.getRoot().getContext().getResources(),
                enableEvaluate ? R.color.ke_comment_text_color : R.color.ke_comment_disabled_text_color, null);
        binding.commentCount.setTextColor(textColor);
        // data
        if (episode.getEpisodeStat() != null && episode.getEpisodeStat().getCount() > 0) {
            int count = episode.getEpisodeStat().getCount();
            String countStr;
            // Counts of 10000 or more are shown in units of ten thousand, with integer division
            // rounding down: 23456 gives "2w+" and 10000 gives "1w+".
            if (count >= 10000) {
                countStr = String.format("%sw+", count / 10000);
            } else {
                countStr = String.valueOf(count);
            }
            binding.commentCount.setText(countStr);
            // The average score is shown with one decimal place, so 4.27 becomes "4.3分".
            binding.score.setText(String.format("%.1f分", episode.getEpisodeStat().getFiveGradeAvgScore()));
            binding.scoreDivider.setVisibility(View.VISIBLE);
            binding.score.setVisibility(View.VISIBLE);
        } else {
            binding.commentCount.setText("暂无评论");
            binding.scoreDivider.setVisibility(View.GONE);
            binding.score.setVisibility(View.GONE);
        }
        // The click handler is set whether or not commenting is enabled. It opens the comment
        // list, logs the click, tells the optional listener, and then reports the click to
        // analytics.
        binding.getRoot().setOnClickListener(v -> {
            TeacherClickTracker.openCommentList(binding.commentCount.getContext(), episode, isDark, true);
            ClickLogger.getInstance().logClick(binding.commentCount.getContext(), "fb_episode_browse_evaluate");
            if (listener != null) {
                listener.onCommentAction();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 绑定讲义
     *
     * @param source  source
     * @param episode episode
     * @param v       materialTv
     */
    public static void bindMaterial(@NonNull String source, @NonNull Episode episode, @NonNull TextView v) {
        // Same as bindMaterialWithListener with no listener, so clicks only open the handout,
        // start a download or show a toast.
        bindMaterialWithListener(source, episode, v, null);
    }

    /**
     * Puts the TextView into one of three states: no handout, handout not downloaded, or handout
     * downloaded. A listener, if given, receives 0, 1 or 2 in that order. Each call builds a new
     * MaterialDownloader for the source and episode, and each call replaces the view's click
     * handler.
     */
    public static void bindMaterialWithListener(@NonNull String source, @NonNull Episode episode,
                                                @NonNull TextView v, @Nullable MaterialClickListener clickListener) {
        Resources res = v.getContext().getResources();

        // 有无讲义、有无下载
        if (!StringUtils3.isEmpty(episode.getMaterialId())) {
            // 有讲义
            MaterialDownloader downloader = new MaterialDownloader(source, episode);
            // A handout exists when the material id is non-empty. The downloader's isDownloaded
            // result then decides between the open state and the download state.
            if (downloader.isDownloaded()) {
                // 已下载。设置打开
                Drawable drawable = ContextCompat.getDrawable(v.getContext(), R.drawable.episode_list_material_ic_open);
                if (drawable != null) {
                    drawable.setBounds(0, 0, DensityUtils.dp2px(15), DensityUtils.dp2px(15));
                    v.setCompoundDrawables(drawable, null, null, null);
                }

                int textColor = ResourceLoader.getColor(res, R.color.ke_comment_text_color, null);
                v.setTextColor(textColor);
                v.setText("查看讲义");
                v.setOnClickListener(v1 -> {
                    if (clickListener != null) {
                        clickListener.onMaterialAction(2);
                    }
                    downloader.open(v.getContext());
                    ClickLogger.getInstance().logClick(v.getContext(), "fb_episode_browse_handouts");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
            } else {
                // 未下载
                Drawable drawable = ContextCompat.getDrawable(v.getContext(), R.drawable.episode_list_material_ic_download);
                if (drawable != null) {
                    drawable.setBounds(0, 0, DensityUtils.dp2px(15), DensityUtils.dp2px(15));
                    v.setCompoundDrawables(drawable, null, null, null);
                }

                int textColor = ResourceLoader.getColor(res, R.color.ke_comment_text_color, null);
                v.setTextColor(textColor);
                v.setText("下载讲义");

                // Only the success action triggers a rebind. On that rebind the new downloader
                // reports the handout as downloaded, so the view switches to "查看讲义" with the open
                // handler. Any other action leaves the download state in place.
                Callback<String> callback = action -> {
                    if (TextUtils.equals(action, "action.download.material.succ")) {
                        bindMaterialWithListener(source, episode, v, clickListener);
                    }
                };
                v.setOnClickListener(v1 -> {
                    if (clickListener != null) {
                        clickListener.onMaterialAction(1);
                    }
                    downloader.download(callback);
                    ClickLogger.getInstance().logClick(v.getContext(), "fb_episode_download_handouts");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
            }
        } else {
            // 无讲义
            Drawable drawable = ContextCompat.getDrawable(v.getContext(), R.drawable.episode_list_material_ic_disabled);
            if (drawable != null) {
                drawable.setBounds(0, 0, DensityUtils.dp2px(15), DensityUtils.dp2px(15));
                v.setCompoundDrawables(drawable, null, null, null);
            }

            int textColor = ResourceLoader.getColor(res, R.color.ke_comment_disabled_text_color, null);
            v.setTextColor(textColor);
            v.setText("暂无讲义");
            // Even with no handout, the view stays clickable. A click reports type 0 and shows a
            // toast.
            v.setOnClickListener(v12 -> {
                if (clickListener != null) {
                    clickListener.onMaterialAction(0);
                }
                ToastHelper.show("暂无讲义");
                SensorsDataAutoTrackHelper.trackViewOnClick(v12);
            });
        }
    }

    /**
     * Builds the title as one spannable: optional image tags, a single separating space, an
     * optional "teacher - " prefix, then the title. For example, with teachChannel -1, no download
     * and teacher A, the result is [tag] "A - " followed by the title. When
     * canLoadTeacherFromCache is true, getTeacher must not be null.
     */
    public static void bindEpisodeTitle(String source, Episode episode, boolean canLoadTeacherFromCache,
                                        boolean canDownload, @DrawableRes int defaultTagIcon, TextView titleView) {
        SpanBuilder spanBuilder = new SpanBuilder();

        // episodeIndex is used only as a flag. It becomes 1 once any image has been appended, so a
        // space is added only when images come before the text.
        int episodeIndex = 0;
        // A teach channel of -1 adds the caller's default tag icon at its intrinsic size.
        if (episode.getTeachChannel() == -1) {
            Drawable drawable = ContextCompat.getDrawable(titleView.getContext(), defaultTagIcon);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                spanBuilder.appendImage(drawable);
                episodeIndex = 1;
            }
        }

        if (canDownload) {
            // 已下载完成的显示下载标记
            List<DownloadTask> tasks = DownloadManager.instance.getTasks(source);
            if (!CollectionUtils.isEmpty(tasks)) {
                // The source's download tasks are scanned by episode id. A downloaded marker of
                // 43×20dp is appended for each matching task whose status is COMPLETED.
                for (DownloadTask task : tasks) {
                    if (task.getEpisodeId() == episode.getId()) {
                        if (task.getStatus() == Status.COMPLETED) {
                            Drawable drawable = ContextCompat.getDrawable(titleView.getContext(), R.drawable.episode_list_episode_downloaded);
                            if (drawable != null) {
                                drawable.setBounds(0, 0, DensityUtils.dp2px(43), DensityUtils.dp2px(20));
                                spanBuilder.appendImage(drawable);
                                episodeIndex = 1;
                            }
                        }
                    }
                }
            }
        }
        if (episodeIndex != 0) {
            spanBuilder.append(" ");
        }

        if (canLoadTeacherFromCache) {
            spanBuilder.append(episode.getTeacher().getName() + " - ");
        }
        spanBuilder.append(episode.getTitle());
        titleView.setText(spanBuilder.build());
    }

    /**
     * Uses tag_xianxia as the default tag icon.
     */
    public static void bindEpisodeTitleDefault(String source, Episode episode, boolean canLoadTeacherFromCache,
                                               boolean canDownload, TextView titleView) {
        bindEpisodeTitle(source, episode, canLoadTeacherFromCache, canDownload, R.drawable.tag_xianxia, titleView);
    }

    public interface CommentClickListener {
        /**
         * 处理评论 binding 的点击事件.
         */
        void onCommentAction();
    }

    public interface MaterialClickListener {

        /**
         * 处理讲义binding的点击事件.
         *
         * @param type 0 无讲义、1 下载讲义、2 打开讲义
         */
        void onMaterialAction(int type);
    }
}
