/*
 * Composes a post that shares a question into a community. A publish action is wired to the title
 * bar's right button only once a joined community is known. onCreate uses a joined CommunityInfo
 * from the route if there is one. Otherwise loadCommunityInfo fetches the community, joins it when
 * needed, and then wires publishing. Publishing turns the editor content into fragments and adds
 * the community id and question id. createPost runs on the io scheduler, with results handled on
 * the main thread. The shared question is shown above the editor by inflating a ViewStub.
 */
package com.vallenix.android.moment.question.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.CommunityInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.moment.post.create.PostRequest;
import com.vallenix.android.moment.post.question.QuestionPostViewHolder;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ApiObserver;
import unnamed.CollectionUtils;
import unnamed.CommunityLoader;
import unnamed.MainScheduler;
import unnamed.MomentApi;
import unnamed.PostContentConverter;
import unnamed.RichText;
import unnamed.Schedulers;

@Route("/moment/share/question")
public class ShareQuestionActivity extends BaseActivity {

    @BindView(R.id.content)
    public BlockEditText content;
    @BindView(R.id.question_post)
    public View questionPost;
    @BindView(R.id.question_post_content)
    public ViewStub questionPostContent;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @RequestParam
    public Question question;
    @RequestParam
    public CommunityInfo communityInfo;

    @Override
    public int getLayoutId() {
        return R.layout.moment_share_question_activity;
    }

    /**
     * Results come through two LiveData observers. Community data arrives first, and if the user
     * has not joined, joinCommunity is called. Its outcome then comes through the state observer.
     */
    public final void loadCommunityInfo() {
        dialogManager.show(this, getString(R.string.loading));
        CommunityLoader joinCommunityLoader = new CommunityLoader();
        joinCommunityLoader.getStateLiveData().removeObservers(this);
        joinCommunityLoader.getStateLiveData().observe(this, loadResult -> {
            // 1: joined, 2: failed
            switch (loadResult.getState()) {
                case 2:
                    // The state observer is removed after a result, so later state changes cannot
                    // finish the screen or wire publishing again.
                    joinCommunityLoader.getStateLiveData().removeObservers(this);
                    ToastUtils.showShort(loadResult.getMessage());
                    finish();
                    break;
                case 1:
                    if (loadResult.getData() instanceof CommunityInfo) {
                        // The field is set before setupPublishAction because that method returns
                        // early while communityInfo is null.
                        communityInfo = (CommunityInfo) loadResult.getData();
                        setupPublishAction(communityInfo.getId());
                        joinCommunityLoader.getStateLiveData().removeObservers(this);
                    } else {
                        ToastUtils.showShort(loadResult.getMessage());
                        finish();
                    }
                    break;
            }
        });
        // The lambda parameter hides the field, so the field is written through this.
        joinCommunityLoader.getCommunityLiveData().observe(this, communityInfo -> {
            // The loading dialog closes once community data arrives, whatever the result. The join
            // step that may follow shows no dialog of its own.
            dialogManager.dismiss();
            if (communityInfo != null) {
                if (communityInfo.isHasJoinCommunity()) {
                    this.communityInfo = communityInfo;
                    setupPublishAction(this.communityInfo.getId());
                } else {
                    joinCommunityLoader.joinCommunity();
                }
            } else {
                ToastUtils.showShort("获取圈子信息失败");
                finish();
            }
        });

        // load is called last so that both observers are registered before any result can be
        // delivered.
        joinCommunityLoader.load();
    }

    public void showQuestionPost(Question question) {
        if (question == null) {
            questionPost.setVisibility(View.GONE);
            return;
        }
        questionPost.setVisibility(View.VISIBLE);
        // A ViewStub has a parent only until it is inflated, and inflate replaces it in the
        // layout. This check lets later calls skip a second inflate, which the platform rejects.
        if (questionPostContent.getParent() != null) {
            questionPostContent.inflate();
        }
        new QuestionPostViewHolder(questionPost).bind(question);
    }

    /**
     * The id comes from the parameter, but the null guard reads the field, so callers must set
     * communityInfo first.
     */
    public void setupPublishAction(int communityId) {
        if (communityInfo == null) {
            return;
        }
        // Setting a listener replaces any earlier one, so wiring twice still leaves a single
        // publish action.
        titleBar.setListener(new TitleBar.Callback() {
            @Override
            public void onRightClick() {
                TitleBar.Callback.super.onRightClick();
                // Empty text shows a toast and sends nothing.
                if (TextUtils.isEmpty(content.getText())) {
                    ToastUtils.showShort("帖子不能为空");
                    return;
                }

                PostRequest request = new PostRequest();
                request.setCommunityId(communityId);
                List<PostContentFrag> contentList = PostContentConverter.toFrags(content.getEngine());
                // Content fragments are attached only when the converter returns some, so an empty
                // or null result leaves the request's fragments unset.
                if (!CollectionUtils.isEmpty(contentList)) {
                    request.setContentFrags(contentList);
                }
                request.setInputChannel(1);
                attachSubject(request);
                dialogManager.show(ShareQuestionActivity.this, "正在发表");
                MomentApi.getInstance()
                        .createPost(request, null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new ApiObserver<BaseRsp<Post>>() {
                            @Override
                            public void onNext(BaseRsp<Post> postBaseRsp) {
                                super.onNext(postBaseRsp);
                                dialogManager.dismiss();
                                // A null response counts as a failure. On failure the screen stays
                                // open with its text so the user can try again.
                                if (postBaseRsp != null && postBaseRsp.isSuccess()) {
                                    ToastUtils.showShort("发布成功");
                                    finish();
                                } else {
                                    ToastUtils.showShort("发布失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dialogManager.dismiss();
                                ToastUtils.showShort("发布失败");
                            }
                        });
            }
        });
    }

    /** Links the post to what is shared. */
    public void attachSubject(PostRequest request) {
        // With no question, no question id is set and the post goes out without one.
        if (question != null) {
            request.setQuestionId(question.getId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A joined community from the route skips the network fetch.
        if (communityInfo != null && communityInfo.isHasJoinCommunity()) {
            setupPublishAction(communityInfo.getId());
        } else {
            loadCommunityInfo();
        }

        // The click handler reads content.getEngine when the button is pressed, so setting the
        // RichText engine after wiring publishing still takes effect.
        content.setEngine(new RichText());

        showQuestionPost(question);
    }
}
