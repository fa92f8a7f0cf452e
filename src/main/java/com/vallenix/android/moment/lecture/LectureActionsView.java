/*
 * Action bar under a lecture item that shows the read, forward and like counts. Forwarding and
 * liking are reported to the optional callbacks on LectureActionRouter. The like button updates
 * its own state and count straight away, before any callback runs. The constructors inflate the
 * layout and bind the fields, and bindLecture then fills the counts and sets the click listeners.
 */
package com.vallenix.android.moment.lecture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.LectureActionRouter;
import unnamed.LikeAnimUtils;
import unnamed.LoginHelper;

public class LectureActionsView extends LinearLayout {

    @BindView(R.id.read_count_view)
    public TextView readCountView;
    @BindView(R.id.forward_count_view)
    public TextView forwardCountView;
    @BindView(R.id.like_count_view)
    public TextView likeCountView;
    @BindView(R.id.like_anim_view)
    public ImageView likeAnimView;

    public LectureActionsView(Context context) {
        this(context, null);
    }

    public LectureActionsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LectureActionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating before ButterKnife.bind is required, because the bound ids exist only after
        // inflation.
        LayoutInflater.from(context).inflate(R.layout.moment_lecture_item_actions_view, this);
        ButterKnife.bind(this);
    }

    public void bindLecture(Lecture lecture, LectureActionRouter listener) {
        readCountView.setText(String.valueOf(lecture.readNum));

        forwardCountView.setText(String.valueOf(lecture.forwardNum));
        forwardCountView.setOnClickListener(v -> {
            if (listener.forwardCallback != null) {
                listener.forwardCallback.apply(lecture);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        likeCountView.setText(String.valueOf(lecture.likeNum));
        // The selected state mirrors whether the current user has liked the lecture.
        likeCountView.setSelected(lecture.getLiked());
        likeCountView.setOnClickListener(v -> {
            // When a login prompt is shown, the tap is only tracked and the like state stays
            // unchanged.
            if (LoginHelper.promptLoginIfNeeded(v.getContext())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The animation plays only when going from unliked to liked.
            if (!lecture.getLiked()) {
                LikeAnimUtils.playLikeAnimation(likeAnimView, likeCountView);
            }
            // The new state and count are both computed from the lecture before the callback runs.
            // For likeNum 10 and not liked, the button becomes selected and shows 11; for likeNum
            // 10 and liked, it shows 9.
            likeCountView.setSelected(!lecture.getLiked());
            likeCountView.setText(String.valueOf(lecture.likeNum + (lecture.getLiked() ? -1 : 1)));
            if (listener.likeCallback != null) {
                listener.likeCallback.apply(lecture);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
