/*
 * Content block of a lecture item. It shows the title and a subtitle built from the class times
 * and the brief. Tapping the background opens the lecture's detail page through Router. The
 * constructors inflate the layout and bind the fields; bindLecture then fills the text and sets
 * the tap action.
 */
package com.vallenix.android.moment.lecture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.LectureFormatter;
import unnamed.Router;

public class LectureContentView extends LinearLayout {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.sub_title)
    public TextView subTitle;
    @BindView(R.id.bg)
    public View bg;

    public LectureContentView(Context context) {
        this(context, null);
    }

    public LectureContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LectureContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.moment_lecture_item_content, this);
        ButterKnife.bind(this);
    }

    public void bindLecture(Lecture lecture) {
        title.setText(lecture.title);
        // LectureFormatter combines the start time, end time and brief into one subtitle string.
        subTitle.setText(LectureFormatter.formatSubTitle(
                lecture.classStartTime,
                lecture.classEndTime,
                lecture.brief
        ));
        bg.setOnClickListener(v -> {
            // For kePrefix "abc" and id 42, this builds "/abc/lecture/detail/42?source=圈子".
            String url = String.format("/%s/lecture/detail/%s?source=%s",
                    lecture.kePrefix,
                    lecture.id,
                    "圈子");
            Router.getInstance().open(getContext(), url);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
