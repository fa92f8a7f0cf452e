/*
 * Lets the user rate an episode, tick tags from its comment template, write text, and then post
 * the comment. The score field is shared state: it is seeded from the route, kept current by the
 * rating bar, checked in submit and copied into every result Intent. Tags exist only as the
 * CheckBoxes in tagContainer, which are filled when the template arrives and read back at submit.
 * The result is set to cancelled early and refreshed on each rating change, so any exit before a
 * successful post still returns the latest stars.
 */
package com.vallenix.android.ke.comment.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.ke.data.EpisodeCommentRequest;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LectureApi;

/**
 * 发表评论: the stars, the template's tags and the words of one comment on an episode. Opened by
 * route with the episode as a request param (and, from an episode's end dialog, the stars already
 * chosen). The comment posted goes back under "episode_comment" with RESULT_OK; leaving without
 * posting gives RESULT_CANCELED. Either way "episode_comment_score" carries the stars.
 */
@Route(priority = 1, value = "/{kePrefix}/episode/comment/edit/{episodeId}")
public class EpisodeCommentEditActivity extends BaseActivity {

    @ViewId(R.id.title_bar)
    public TitleBar titleBar;
    @ViewId(R.id.episode_title)
    public TextView episodeTitleView;
    @ViewId(R.id.score_bar)
    public RatingBar scoreBar;
    @ViewId(R.id.tag_container)
    public ViewGroup tagContainer;
    @ViewId(R.id.comment_input)
    public EditText commentInput;
    @ViewId(R.id.submit)
    public TextView submitView;

    @PathVariable
    public String kePrefix;
    @RequestParam
    public Episode episode;
    /** The stars chosen before the editor opened; 0 when none. */
    @RequestParam("episode_comment_score")
    public float score;

    @Override
    public int getLayoutId() {
        return R.layout.ke_episode_comment_edit_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the episode there is no id to load the template for or post against, so the
        // screen closes at once.
        if (episode == null) {
            ToastUtils.showShort("课时信息不能为空");
            finish();
            return;
        }
        titleBar.setTitle("写评价");
        episodeTitleView.setText(episode.getTitle());
        scoreBar.setRating(score);
        // The bar is made editable even when a rating was passed in, so stars chosen elsewhere can
        // still be changed here.
        scoreBar.setIsIndicator(false);
        // Set now so that a back press before any rating change still returns the passed-in score,
        // for example 4.0 from the end dialog.
        setResult(Activity.RESULT_CANCELED, new Intent().putExtra("episode_comment_score", score));
        scoreBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            score = rating;
            setResult(Activity.RESULT_CANCELED, new Intent().putExtra("episode_comment_score", score));
        });

        LectureApi.getInstance().getCommentTemplate(kePrefix, episode.getId())
                .subscribe(new BaseRspObserver<EpisodeCommentTags>(this) {
                    @Override
                    public void onValue(@NonNull EpisodeCommentTags template) {
                        // A template with no tags leaves the container empty, and the comment is
                        // then posted with an empty tag list.
                        if (template.getTags() == null) {
                            return;
                        }
                        for (String tag : template.getTags()) {
                            CheckBox tagView = new CheckBox(EpisodeCommentEditActivity.this);
                            tagView.setText(tag);
                            tagContainer.addView(tagView);
                        }
                    }
                });

        submitView.setOnClickListener(v -> {
            submit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /** Posts the comment; a comment needs its stars. */
    public final void submit() {
        // A rating of 0, the default when no score was passed in, blocks posting.
        if (score <= 0) {
            ToastUtils.showShort("请先打分");
            return;
        }
        final String comment = commentInput.getText().toString().trim();
        List<String> tags = new ArrayList<>();
        // Every child of tagContainer is cast to CheckBox, so adding any other kind of view to the
        // container would throw here.
        for (int i = 0; i < tagContainer.getChildCount(); i++) {
            CheckBox tagView = (CheckBox) tagContainer.getChildAt(i);
            if (tagView.isChecked()) {
                tags.add(tagView.getText().toString());
            }
        }
        // Captured so the result reports the score that was actually posted, even if the bar
        // changes while the request is pending.
        final float postedScore = score;
        LectureApi.getInstance().postEpisodeComment(kePrefix, episode.getId(), episode.getBizType(), episode.getBizId(),
                        new EpisodeCommentRequest(episode.getId(), comment, postedScore, tags))
                .subscribe(new BaseRspObserver<Object>(this) {
                    @Override
                    public void onValue(@NonNull Object result) {
                        // The returned comment is built locally from what was sent, not from the
                        // server's answer. Both the score and the five-grade score are set to the
                        // same star value.
                        EpisodeComment posted = new EpisodeComment();
                        posted.setEpisodeId(episode.getId());
                        posted.setComment(comment);
                        posted.setScore(postedScore);
                        posted.setFiveGradeScore(postedScore);
                        posted.setCreatedTime(System.currentTimeMillis());
                        Intent data = new Intent();
                        // The cast selects the Parcelable overload of putExtra.
                        data.putExtra("episode_comment", (Parcelable) posted);
                        data.putExtra("episode_comment_score", postedScore);
                        setResult(Activity.RESULT_OK, data);
                        ToastUtils.showShort("评价成功");
                        finish();
                    }
                });
    }
}
