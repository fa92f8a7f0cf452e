/*
 * Fills a teacher card from an episode: name, short and long descriptions, a score shown as text
 * with one decimal and as a rating widget, and an avatar requested at the 50 dp display size.
 * bindEpisode does nothing when the episode has no teacher, leaving any earlier content in place.
 */
package com.vallenix.android.module.video.play.page.mp4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.databinding.Mp4TeacherInfoViewBinding;

import unnamed.DecimalFormatter;
import unnamed.DensityUtils;
import unnamed.ImageLoader;

public class Mp4TeacherInfoView extends FbLinearLayout {

    public Mp4TeacherInfoViewBinding binding;

    public Mp4TeacherInfoView(Context context) {
        super(context);
    }

    public Mp4TeacherInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Mp4TeacherInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
        super.init(context, layoutInflater, attributeSet);
        binding = Mp4TeacherInfoViewBinding.inflate(layoutInflater, this, true);
    }

    public void bindEpisode(Episode episode) {
        Teacher teacher = episode.getTeacher();
        if (teacher == null) return;

        binding.teacherName.setText(teacher.getName());
        binding.teacherBriefDesc.setText(teacher.getBrief());
        // The long description is trimmed; a null one would throw a NullPointerException here.
        binding.teacherDetail.setText(teacher.getDesc().trim());
        binding.teacherScoreText.setText(
                DecimalFormatter.formatDecimal(teacher.getScore(), 1) + "分"
        );
        // The same score feeds both the text above and the rating widget, so the two always agree.
        binding.teacherScore.setScore(teacher.getScore());

        // Same pixel size for both avatar dimensions, so the requested image matches the 50 dp
        // slot.
        int imgDisplaySize = DensityUtils.dp2px(50);
        String avatarUrl = teacher.getAvatarUrl(imgDisplaySize, imgDisplaySize);
        ImageLoader.with(binding.teacherAvatar).load(avatarUrl).into(binding.teacherAvatar);
    }

}
