/*
 * Renders a UBB content string below an optional teacher header. loadContentWithProcessor fetches
 * the teacher on a background scheduler when the id is positive, and each outcome ends in
 * renderContent on the main scheduler. renderContent fills or hides the header, turns plain
 * underline tags into a styled underline, formats and sets the text, and attaches an optional mark
 * processor. The teacher brief is hidden when the app name is "kaoyan".
 */
package com.vallenix.android.question.common.render.primemanual.analysis.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.ke.teacher.TeacherWithAuditionVideo;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.ubb.UbbView;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ApiSubscriber;
import unnamed.AvatarUtils;
import unnamed.BackgroundSchedulers;
import unnamed.ImageLoader;
import unnamed.MainScheduler;
import unnamed.ApiServiceProvider;
import unnamed.TypedRequestBuilder;
import unnamed.UbbUtils;
import unnamed.UbbImageHandler2;

/**
 * 申论主观题：答案解析
 */
public class ShenlunManualContentView extends FbLinearLayout {
    @BindView(R.id.teacher_container)
    public ViewGroup teacherContainer;
    @BindView(R.id.teacher_avatar)
    public SelectableRoundedImageView teacherAvatarView;
    @BindView(R.id.teacher_name)
    public TextView teacherNameView;
    @BindView(R.id.teacher_brief)
    public TextView teacherBriefView;
    @BindView(R.id.content)
    public UbbView contentView;

    /**
     * Assigned only after a successful fetch.
     */
    public Teacher teacher;

    public ShenlunManualContentView(Context context) {
        super(context);
    }

    public ShenlunManualContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShenlunManualContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.solution_manual_content_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Same as loadContentWithProcessor with no mark processor, so no marks are attached.
     */
    public void loadContent(final int teacherId, final String content) {
        loadContentWithProcessor(teacherId, content, null);
    }

    /**
     * A zero or negative id renders at once without a teacher; a failed response or an error also
     * renders without one.
     */
    public void loadContentWithProcessor(final int teacherId, final String content, final UbbMarkProcessor ubbMarkProcessor) {
        if (teacherId > 0) {
            ApiServiceProvider.getService()
                    .getTeacher(teacherId)
                    .subscribeOn(BackgroundSchedulers.io())
                    .observeOn(MainScheduler.get())
                    .subscribe(new ApiSubscriber<BaseRsp<TeacherWithAuditionVideo>>() {
                        @Override
                        public void onNext(BaseRsp<TeacherWithAuditionVideo> rsp) {
                            super.onNext(rsp);
                            if (rsp != null && rsp.isSuccess()) {
                                teacher = rsp.getData();
                                renderContent(teacher, content, ubbMarkProcessor);
                            } else {
                                renderContent(null, content, ubbMarkProcessor);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            renderContent(null, content, ubbMarkProcessor);
                        }
                    });
        } else {
            renderContent(null, content, ubbMarkProcessor);
        }
    }

    public final void renderContent(Teacher teacher, String content, final UbbMarkProcessor ubbMarkProcessor) {
        // With no teacher the whole header container is hidden, not just its parts.
        if (teacher != null) {
            ImageLoader.with(teacherAvatarView)
                    .load(AvatarUtils.getUrl(teacher.getAvatar()))
                    .apply(new TypedRequestBuilder().skipMemoryCache(true).placeholder(R.drawable.user_avatar_default)
                            .error(R.drawable.user_avatar_default))
                    .into(teacherAvatarView);
            teacherNameView.setText(teacher.getName());
            teacherBriefView.setText(teacher.getBrief());
            teacherContainer.setVisibility(View.VISIBLE);
        } else {
            teacherContainer.setVisibility(View.GONE);
        }
        // Both the opening and the closing tag must appear; then every literal "[u]" is rewritten,
        // so "[u]key[/u]" becomes "[u=underline-style:manual_round]key[/u]". A tag already
        // carrying "=" does not match the pattern. A null content throws NullPointerException
        // here.
        if (content.contains("[u]") && content.contains("[/u]")) {
            content = content.replaceAll("\\[u]", "[u=underline-style:manual_round]");
        }
        // The image handler is set before the text so the "shenlun" handler is in place when
        // setUbb runs.
        contentView.setImageProcessor(new UbbImageHandler2("shenlun"));
        contentView.setUbb(UbbUtils.format(content));
        // A null processor skips mark attachment.
        if (ubbMarkProcessor != null) {
            ubbMarkProcessor.attachTo(contentView);
        }

        // Runs after the header is filled, so in that app the brief is hidden even when a teacher
        // was loaded.
        if (FbAppConfig.getInstance().getAppName().equals("kaoyan")) {
            teacherBriefView.setVisibility(View.GONE);
        }
    }
}
