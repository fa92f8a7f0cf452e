/*
 * Binds one episode row of a lecture's episode tree. bindEpisode fills the icon, title, time, lock
 * state, teacher, comment and material views, sets margins and corners from the node's level and
 * its neighbours, and installs a click handler. The bound course id, lecture and episode are kept
 * in fields so trackStatusClick can report the play-status event later, so it must run after
 * bindEpisode. highlightTemporarily tints the row through a three-second timer whose Disposable
 * the next bindEpisode cancels, and a rebound row always starts with a white background. Analytics
 * calls are made only when a lecture is present.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.MyLectureDetailEpisodeItemViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

public class LectureEpisodeViewHolder extends BindingViewHolder<MyLectureDetailEpisodeItemViewBinding> {

    /**
     * Nullable; when null, every analytics call in this holder is skipped, but the click callback
     * still runs.
     */
    public Lecture lecture;
    public String courseId;
    public Episode episode;
    /**
     * Subscription of the pending highlight timer, set in onSubscribe and disposed on the next
     * bind.
     */
    public Disposable disposable;

    public LectureEpisodeViewHolder(@NonNull ViewGroup parent) {
        super(parent, MyLectureDetailEpisodeItemViewBinding.class);
    }

    public void bindEpisode(@NonNull String courseId, @Nullable Lecture lecture, @NonNull TreeNode2<EpisodeNode> node,
                            @Nullable TreeNode2<EpisodeNode> prevNode, @Nullable TreeNode2<EpisodeNode> nextNode, @NonNull Callback3<Episode> episodeClickCallback) {

        this.courseId = courseId;
        this.lecture = lecture;
        this.episode = node.getData().getEpisode();
        // 课次状态icon
        if (EpisodeTypeUtils.isShouna(episode)) {
            // A locked Shouna episode, or any other episode with play status 0, gets the coming
            // icon; the rest get the normal icon.
            binding.icon.setImageResource(episode.isLockedForShouna() ?
                    R.drawable.episode_list_video_ic_coming : R.drawable.episode_list_video_ic_normal);
        } else {
            binding.icon.setImageResource(episode.getPlayStatus() == 0 ?
                    R.drawable.episode_list_video_ic_coming : R.drawable.episode_list_video_ic_normal);
        }
        // 标题
        EpisodeListViewBinder.bindEpisodeTitleDefault(courseId, episode, false, true, binding.title);

        // 时间
        if (EpisodeTypeUtils.isShouna(episode)) {
            // Shouna episodes show only their start time; all others show a start-to-end range.
            binding.episodeTime.setText(TimeFormatter.formatStartTime(episode.getStartTime()));

        } else {
            binding.episodeTime.setText(TimeFormatter.formatTimeRange(
                    episode.getStartTime(), episode.getEndTime()));
        }

        if (EpisodeTypeUtils.isShouna(episode)) {
            // The lock icon is shown only for Shouna episodes and hidden otherwise, so a reused
            // row doesn't keep a stale lock.
            binding.lockIcon.setImageResource(episode.isLockedForShouna() ?
                    R.drawable.my_lecture_detail_lock_status_lock : R.drawable.my_lecture_detail_lock_status_unlock);
            binding.lockIcon.setVisibility(View.VISIBLE);
        } else {
            binding.lockIcon.setVisibility(View.GONE);
        }

        // Avatar and name are set when the episode has a teacher, and reset otherwise; the name
        // must not be null then.
        if (episode.getTeacher() != null) {
            // The avatar is requested at 20dp square and cropped to a circle, with the default
            // avatar as placeholder and on error.
            ImageLoader.with(binding.teacherAvatar.getContext())
                    .load(episode.getTeacher().getAvatarUrl(DensityUtils.dpToPx(20), DensityUtils.dpToPx(20)))
                    .circleCrop()
                    .apply(new TypedRequestBuilder().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default))
                    .into(binding.teacherAvatar);
            String name = episode.getTeacher().getName();
            // Names longer than four characters are cut to four plus "...", e.g. a six-character
            // name keeps its first four characters.
            if (name.length() > 4) {
                name = name.substring(0, 4) + "...";
            }
            binding.teacherName.setText(name);
        } else {
            binding.teacherAvatar.setImageResource(R.drawable.user_avatar_default);
            binding.teacherName.setText("");
        }

        // The callback reports a "comment" click event only when a lecture is bound.
        EpisodeListViewBinder.bindCommentGroup(episode, binding.commentContainer, true,
                () -> {
                    if (lecture != null)
                        CourseTrackHelper.trackClick(courseId, lecture.getTitle(), lecture.getId(), episode.getId(), "comment");
                }
        );

        // 讲次的课件
        EpisodeListViewBinder.bindMaterialWithListener(courseId, episode, binding.materialDownloadStatus, fileType -> {
            if (lecture != null) {
                // File type 1 is tracked as a download and 2 as a view; any other type is not
                // tracked.
                if (fileType == 1) {
                    CourseTrackHelper.trackClick(courseId, lecture.getTitle(), lecture.getId(), episode.getId(), "handouts.download");
                } else if (fileType == 2) {
                    CourseTrackHelper.trackClick(courseId, lecture.getTitle(), lecture.getId(), episode.getId(), "handouts.view");
                }
            }
        });
        // 状态
        binding.playStatusButton.bindEpisode(episode);

        // 状态位置
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.playStatusButton.getLayoutParams();
        // With the progress bar visible the button uses a 0dp top and 12.5dp bottom margin, versus
        // 5dp and 15dp without it.
        layoutParams.topMargin = binding.playStatusButton.isProgressVisible() ? 0 : DensityUtils.dpToPx(5);
        layoutParams.bottomMargin = binding.playStatusButton.isProgressVisible() ? DensityUtils.dpToPx(12.5f) : DensityUtils.dpToPx(15);

        // 图标上边距
        ConstraintLayout.LayoutParams iconLayoutParams = (ConstraintLayout.LayoutParams) binding.icon.getLayoutParams();
        // Top-level nodes get a 20dp icon margin, a row right after a node of type 1 gets 8dp, and
        // every other row gets 14dp.
        if (node.getLevel() == 0) {
            iconLayoutParams.topMargin = DensityUtils.dpToPx(20);
        } else if (prevNode != null && prevNode.getData().getNodeType() == 1) {
            iconLayoutParams.topMargin = DensityUtils.dpToPx(8);
        } else {
            iconLayoutParams.topMargin = DensityUtils.dpToPx(14);
        }

        RecyclerView.LayoutParams shadowLp = (RecyclerView.LayoutParams) binding.shadowLayout.getLayoutParams();
        shadowLp.leftMargin = DensityUtils.dpToPx(15);
        shadowLp.rightMargin = DensityUtils.dpToPx(15);

        // 设置圆角
        int top = node.getLevel() == 0 ? DensityUtils.dpToPx(10) : 0;
        int bottom = nextNode == null || nextNode.getLevel() == 0 ? DensityUtils.dpToPx(10) : 0;
        // Corners are rounded only at group edges: a level-0 node rounds its top, and a node
        // followed by nothing or by a level-0 node rounds its bottom; e.g. a lone level-0 node
        // gets 10dp on all four corners.
        binding.shadowLayout.setSpecialCorner(top, top, bottom, bottom);

        // 底部的线
        if (node.getLevel() > 0 && nextNode != null && nextNode.getLevel() > 0 && nextNode.getData().getNodeType() == 3) {
            // The divider shows only between two nested rows when the next one has node type 3;
            // otherwise it is hidden.
            binding.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            binding.bottomDivider.setVisibility(View.GONE);
        }


        // Each rebind replaces the listener; when a lecture is bound it reports the button's
        // current play status, 0 to 4, before forwarding the episode to the callback.
        itemView.setOnClickListener(v -> {
            if (lecture != null) {
                switch (binding.playStatusButton.getPlayStatus()) {
                    case 0:
                        CourseTrackHelper.trackClick(courseId, lecture.getTitle(), lecture.getId(), episode.getId(), "course.notstart");
                        break;
                    case 1:
                        CourseTrackHelper.trackClick(courseId, lecture.getTitle(), lecture.getId(), episode.getId(), "course.living");
                        break;
                    case 2:
                        CourseTrackHelper.trackClick(courseId, lecture.getTitle(), lecture.getId(), episode.getId(), "course.notseen");
                        break;
                    case 3:
                        CourseTrackHelper.trackClick(courseId, lecture.getTitle(), lecture.getId(), episode.getId(), "course.continue");
                        break;
                    case 4:
                        CourseTrackHelper.trackClick(courseId, lecture.getTitle(), lecture.getId(), episode.getId(), "course.seeout");
                        break;
                    // Statuses outside 0 to 4 are not tracked, but the callback below still fires.
                    default:
                        break;
                }
            }
            episodeClickCallback.accept(episode);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A timer left from an earlier highlightTemporarily is cancelled so its completion no
        // longer acts on this reused row; the background is reset to white below.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        binding.contentContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));

    }

    public void highlightTemporarily() {
        // The highlight stays until the three-second timer completes on the main thread and
        // onComplete restores white.
        binding.contentContainer.setBackgroundColor(Color.parseColor("#0DFF8700"));
        ApiObservable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so that a later bindEpisode can dispose the timer before it
                        // completes.
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        binding.contentContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                })
        ;
    }

    /**
     * Uses the same status mapping as the click handler but reports through trackStatusEvent; does
     * nothing when no lecture is bound.
     */
    public void trackStatusClick() {
        if (lecture != null) {
            switch (binding.playStatusButton.getPlayStatus()) {
                case 0:
                    CourseTrackHelper.trackStatusEvent(courseId, lecture.getTitle(), lecture.getId(), episode.getId(), "course.notstart");
                    break;
                case 1:
                    CourseTrackHelper.trackStatusEvent(courseId, lecture.getTitle(), lecture.getId(), episode.getId(), "course.living");
                    break;
                case 2:
                    CourseTrackHelper.trackStatusEvent(courseId, lecture.getTitle(), lecture.getId(), episode.getId(), "course.notseen");
                    break;
                case 3:
                    CourseTrackHelper.trackStatusEvent(courseId, lecture.getTitle(), lecture.getId(), episode.getId(), "course.continue");
                    break;
                case 4:
                    CourseTrackHelper.trackStatusEvent(courseId, lecture.getTitle(), lecture.getId(), episode.getId(), "course.seeout");
                    break;
                default:
                    break;
            }
        }
    }
}
