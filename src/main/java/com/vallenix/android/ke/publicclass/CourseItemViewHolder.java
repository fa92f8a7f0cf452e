/*
 * Draws one free public-class episode row and decides what tapping it does. bind stores the
 * episode and fills the title, label, time range, comments, materials and teacher, then calls
 * bindPlayStatus. bindPlayStatus picks the status button's look from the play status and
 * reservation flag and installs the row's click handler. That handler either reserves the live
 * session and redraws by calling itself again, or opens the episode. groupType and episodeNum from
 * the constructor are included in every click event logged from this row.
 */
package com.vallenix.android.ke.publicclass;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.PublicClassEpisode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.KePublicClassItemBinding;
import com.vallenix.android.ke.ui.PlayStatusButton;
import com.vallenix.android.ke.utils.ActivityUtil;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ActivityManager2;
import unnamed.AnswerLookup;
import unnamed.BindingViewHolder;
import unnamed.CommentService;
import unnamed.ContextUtils2;
import unnamed.CourseEventLogger;
import unnamed.DensityUtils2;
import unnamed.Disposable;
import unnamed.EpisodeListViewBinder;
import unnamed.ImageLoader;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.TimeFormatter;

/**
 * 公开课程Item ViewHolder
 */
public class CourseItemViewHolder extends BindingViewHolder<KePublicClassItemBinding> {
    /**
     * Set by bind; before the first bind it is null, and a title tap then only records the click.
     */
    public PublicClassEpisode episode;
    public int groupType;
    public int episodeNum;

    public CourseItemViewHolder(@NonNull ViewGroup parent, int groupType, int episodeNum) {
        super(parent, KePublicClassItemBinding.class);
        this.groupType = groupType;
        this.episodeNum = episodeNum;
        // Installed once per holder and reads the episode field at click time, so it follows
        // whatever episode was bound last when the row is recycled.
        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (episode == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                RouteRequest.RouteBuilder bd = new RouteRequest.RouteBuilder();
                bd.path(episode.getJumpUrl());
                bd.addParam("source", "free_course");
                RouteRequest request = bd.build();
                Router.getInstance().open(itemView.getContext(), request);
                // The logged event includes the material download status text as it reads at the
                // moment of the click.
                CourseEventLogger.logFreeCourseEpisodeClick(ContextUtils2.getActivity(itemView.getContext()).getIntent(),
                        "course.detail", groupType, episodeNum, episode, binding.materialDownloadStatus.getText().toString());

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });
    }

    /**
     * 根据课程的播放状态, 显示对应的状态按钮, 并添加点击事件
     *
     * @param itemView      对应的item view
     * @param playStatusBtn 播放状态按钮
     * @param publicEpisode 课程
     * @param callback      点击的回调
     */
    public static void bindPlayStatus(View itemView, PlayStatusButton playStatusBtn,
                                      @NonNull final PublicClassEpisode publicEpisode,
                                      AnswerLookup<Boolean, Boolean> callback) {
        // Without an episode the item click listener is cleared and the button is left as it was.
        final Episode episode = publicEpisode.getEpisode();
        if (episode == null) {
            itemView.setOnClickListener(null);
            return;
        }
        // Defaults: status 1 keeps these, and a status not handled by the switch shows this
        // background with null text.
        int bgResId = R.drawable.play_status_button_bg_live;
        String text = null;
        int textColor = -1;
        playStatusBtn.setLiveIconVisibility(View.GONE);

        // Mapping: 0 is reserve or reserved, 1 is live with the animated icon, 2 and 3 are replay,
        // and 4 is expired.
        switch (episode.getPlayStatus()) {
            case 0:
                text = publicEpisode.isHasReserved() ? "已预约" : "预约直播";
                if (publicEpisode.isHasReserved()) {
                    bgResId = R.drawable.play_status_button_bg_coming;
                    // A reserved upcoming session gets the "coming" background with grey text; an
                    // unreserved one gets the orange background and the default color.
                    textColor = Color.parseColor("#B1B5B9");
                } else {
                    bgResId = R.drawable.play_status_button_bg_orange;
                }
                break;
            case 1:
                text = "直播中";
                playStatusBtn.setLiveIconVisibility(View.VISIBLE);
                playStatusBtn.startLiveAnimation();
                break;
            case 2:
            case 3:
                bgResId = R.drawable.play_status_button_bg_blue;
                text = "观看回放";
                break;
            case 4:
                bgResId = R.drawable.play_status_button_bg_coming;
                text = "已过期";
                break;
        }
        playStatusBtn.showStatus(bgResId, textColor, 12, text);

        // The action is chosen at click time from the current status and reservation flag, not
        // from what was drawn when the row was bound.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an upcoming session that has not been reserved sends a reservation request.
                if (episode.getPlayStatus() == 0 && !publicEpisode.isHasReserved()) {
                    CommentService.getInstance()
                            .reserveEpisode(publicEpisode.getBizType(),
                                    publicEpisode.getBizId(),
                                    publicEpisode.getEpisode().getId())
                            .subscribe(new BaseRspObserver<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    // The request is tied to the button, so it is disposed if the
                                    // button detaches from the window before a reply arrives.
                                    playStatusBtn.setDetachFromWindowListener(() -> {
                                        if (!disposable.isDisposed()) {
                                            disposable.dispose();
                                        }
                                    });
                                    super.onSubscribe(disposable);
                                }

                                @Override
                                public void onValue(@NonNull Boolean value) {
                                    ToastUtils.showShort(value ? "预约成功" : "预约失败");
                                    // The result is stored on the episode and the row is redrawn.
                                    // For example, true shows "已预约" in grey, and the new listener
                                    // sends the next tap to the not-started toast instead of
                                    // another request.
                                    publicEpisode.setHasReserved(value);
                                    bindPlayStatus(itemView, playStatusBtn, publicEpisode, callback);
                                }
                            });

                } else {
                    // An upcoming session that is already reserved only gets a toast.
                    if (episode.getPlayStatus() == 0) {
                        ToastUtils.showShort("直播未开始");
                    } else if (episode.getPlayStatus() == 1) {
                        // Live sessions open with openEpisode; every other status, including
                        // replay and expired, uses openEpisodeDefault.
                        ActivityUtil.openEpisode(
                                ActivityManager2.getInstance().getTopActivity(),
                                publicEpisode.getKePrefix(),
                                publicEpisode.getEpisode());
                    } else {
                        ActivityUtil.openEpisodeDefault(
                                ActivityManager2.getInstance().getTopActivity(),
                                publicEpisode.getKePrefix(),
                                publicEpisode.getEpisode());
                    }
                }

                // The callback runs on every tap, including the reservation path, before the
                // server has replied.
                if (callback != null) {
                    callback.apply(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 绑定数据与View
     *
     * @param publicEpisode 课程数据
     */
    public void bind(@NonNull PublicClassEpisode publicEpisode) {
        episode = publicEpisode;
        binding.title.setText(publicEpisode.getContentTitle());

        Episode episodeInfo = publicEpisode.getEpisode();
        if (episodeInfo != null) {
            binding.label.setText(episodeInfo.getTitle());
            // The time range is built from the episode's start and end times.
            binding.episodeTime.setText(TimeFormatter.formatTimeRange(publicEpisode.getEpisode().getStartTime(),
                    publicEpisode.getEpisode().getEndTime()));
            EpisodeListViewBinder.bindCommentGroup(episodeInfo, binding.commentContainer, false,
                    () -> CourseEventLogger.logFreeCourseEpisodeClick(ContextUtils2.getActivity(itemView.getContext()).getIntent(),
                            "comment", groupType, episodeNum, publicEpisode, binding.materialDownloadStatus.getText().toString()));
            EpisodeListViewBinder.bindMaterialWithListener(publicEpisode.getKePrefix(), episodeInfo, binding.materialDownloadStatus,
                    material -> CourseEventLogger.logFreeCourseEpisodeClick(ContextUtils2.getActivity(itemView.getContext()).getIntent(),
                            "handouts", groupType, episodeNum, publicEpisode, binding.materialDownloadStatus.getText().toString()));

            final Teacher teacher = episodeInfo.getTeacher();
            if (teacher != null) {
                binding.teacherName.setText(teacher.getName());
                ImageLoader.with(binding.teacherAvatar)
                        .load(teacher.getAvatarUrl(DensityUtils2.dp2px(25f)))
                        .placeholder(R.drawable.user_avatar_default)
                        .circleCrop()
                        .into(binding.teacherAvatar);
            } else {
                // Clearing both fields stops a recycled row from showing the previous teacher.
                binding.teacherName.setText("");
                binding.teacherAvatar.setImageDrawable(null);
            }
        }

        // A tap on the row card is logged as "course.card" with this row's group type and episode
        // number.
        bindPlayStatus(itemView, binding.playStatusButton, publicEpisode, select -> {
            CourseEventLogger.logFreeCourseEpisodeClick(ContextUtils2.getActivity(itemView.getContext()).getIntent(), "course.card", groupType, episodeNum,
                    publicEpisode, binding.materialDownloadStatus.getText().toString());
            return true;
        });
    }
}
