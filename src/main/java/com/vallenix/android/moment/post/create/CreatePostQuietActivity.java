/*
 * Publishes a post with no layout of its own (getLayoutId returns 0), using only the values routed
 * in through the @RequestParam fields. onCreate publishes at once when the routed community is
 * already joined; otherwise loadCommunity fetches the community, joins it if needed, and then
 * calls publishPost. publishPost builds a PostRequest from the shared fields and hands it to a
 * PostPublisher. Either outcome ends the activity, and only success returns data. communityInfo is
 * the one routed field that the loader callbacks rewrite at run time.
 */
package com.vallenix.android.moment.post.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.CommunityInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.moment.R;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.LinkedList;
import java.util.List;

import unnamed.CommunityLoader;
import unnamed.JsonUtils2;
import unnamed.PostPublisher;
import unnamed.StringUtils;

@Route(value = {"/moment/post/create/quiet"})
public class CreatePostQuietActivity extends BaseActivity {
    @RequestParam
    public String extraInfo;
    @RequestParam
    public CommunityInfo communityInfo;
    @RequestParam
    public String text;
    @RequestParam
    public List<String> images;
    @RequestParam
    public int inputChannel;
    @RequestParam
    public String topic;
    @RequestParam
    public String linkText;
    @RequestParam
    public String link;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A community that is missing or not yet joined has to be resolved first, because only a
        // joined community's id is passed on to publishing.
        if (communityInfo == null || !communityInfo.isHasJoinCommunity()) {
            loadCommunity();
        } else {
            publishPost(communityInfo.getId(), images);
        }
    }

    public final void loadCommunity() {
        LoadingHelper.show(this, getString(R.string.loading));
        final CommunityLoader communityLoader = new CommunityLoader();
        communityLoader.getStateLiveData().removeObservers(this);
        // State 1 with a CommunityInfo payload keeps it and stops watching states. State 1 with
        // any other payload, or state 2, shows the loader's message and closes the activity.
        communityLoader.getStateLiveData().observe(this, normalLoadDataMutableLiveDataResult -> {
            // 1: 加载成功, 2: 加载失败
            switch (normalLoadDataMutableLiveDataResult.getState()) {
                case 1:
                    if (normalLoadDataMutableLiveDataResult.getData() instanceof CommunityInfo) {
                        communityInfo = (CommunityInfo) normalLoadDataMutableLiveDataResult.getData();
                        communityLoader.getStateLiveData().removeObservers(CreatePostQuietActivity.this);
                    } else {
                        ToastUtils.showShort(normalLoadDataMutableLiveDataResult.getMessage());
                        finish();
                    }
                    break;
                case 2:
                    communityLoader.getStateLiveData().removeObservers(this);
                    ToastUtils.showShort(normalLoadDataMutableLiveDataResult.getMessage());
                    finish();
                    break;
            }
        });
        // Publishing starts here, not in the state observer. A joined community publishes with the
        // routed image paths, an unjoined one triggers joinCommunity, and null ends the activity
        // with a fixed toast.
        communityLoader.getCommunityLiveData().observe(this, community -> {
            if ((community != null)) {
                //成功则缓存并直接发布
                if (community.isHasJoinCommunity()) {
                    communityInfo = community;
                    publishPost(communityInfo.getId(), images);
                } else {
                    communityLoader.joinCommunity();
                }
            } else {
                ToastUtils.showShort("获取圈子信息失败");
                finish();
            }
        });
        // load() runs only after both observers are in place, so its results reach the handlers
        // above.
        communityLoader.load();
    }

    // Builds the request from the routed params and publishes it. Success returns the post as JSON
    // under Post's class name with RESULT_OK. Failure just closes.
    public final void publishPost(int communityId, List<String> imagePaths) {
        PostPublisher postPublisher = createPublisher(communityId);
        // Both outcome observers are registered before publish() is called at the end of this
        // method, and each dismisses the loading indicator before finishing; the failure path sets
        // no result.
        postPublisher.getSuccessLiveData().observe(this, post -> {
            LoadingHelper.dismiss();
            Intent intent = new Intent();
            intent.putExtra(Post.class.getName(), JsonUtils2.toJson(post));
            setResult(RESULT_OK, intent);
            finish();
        });
        postPublisher.getFailLiveData().observe(this, error -> {
            LoadingHelper.dismiss();
            finish();
        });
        PostRequest request = new PostRequest();
        request.setCommunityId(communityId);
        List<PostContentFrag> contentFrags = new LinkedList<>();
        // The topic goes first, wrapped as a type-3 fragment, then the text as type 1, and an
        // empty value adds nothing. Example: topic "cats" and text "hi" give ["#cats# ", "hi"];
        // with both empty the list stays empty.
        if (!TextUtils.isEmpty(topic)) {
            PostContentFrag topicContentFrag = new PostContentFrag();
            topicContentFrag.setDisplay(String.format("#%s# ", topic));
            topicContentFrag.setType(3);
            contentFrags.add(topicContentFrag);
        }
        if (!TextUtils.isEmpty(text)) {
            PostContentFrag textContentFrag = new PostContentFrag();
            textContentFrag.setDisplay(text);
            textContentFrag.setType(1);
            contentFrags.add(textContentFrag);
        }
        // A positive routed channel is used as given, and it is the only case where a tail link is
        // attached. Zero or negative falls back to channel 1 and drops any routed link. A link
        // without linkText gets the label "查看详情".
        if (inputChannel > 0) {
            request.setInputChannel(inputChannel);
            if (!TextUtils.isEmpty(link)) {
                request.setPostTailInfo(TextUtils.isEmpty(linkText) ? "查看详情" : linkText, link);
            }
        } else {
            request.setInputChannel(1);
        }
        request.setContentFrags(contentFrags);
        request.setExtraInfo(extraInfo);
        // Image indexes are 1-based and follow list order: paths [a, b] become images with indexes
        // 1 and 2. If StringUtils reports the list empty, no images are sent.
        List<Image> createImagesList = new LinkedList<>();
        if (StringUtils.isNotEmpty(imagePaths)) {
            for (int i = 0; i < imagePaths.size(); i++) {
                Image newImage = new Image();
                newImage.setPath(imagePaths.get(i));
                newImage.setIndex(i + 1);
                createImagesList.add(newImage);
            }
        }
        postPublisher.publish(request, createImagesList, "");
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public int getHeaderLayoutId() {
        return 0;
    }

    // publishPost gets its publisher only through this method, so a subclass that overrides it
    // changes the publisher used for every publish.
    public PostPublisher createPublisher(int communityId) {
        return new PostPublisher(communityId);
    }
}
