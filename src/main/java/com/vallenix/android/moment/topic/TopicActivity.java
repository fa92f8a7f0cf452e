/*
 * Opens one topic by the numeric id in the route path. onCreate adds the head view to the content
 * area, shows a progress dialog and requests the topic. A failure or an empty answer closes the
 * screen with a toast. Otherwise the title bar gets the formatted name and the head is bound to
 * the topic.
 */
package com.vallenix.android.moment.topic;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.databinding.MomentTopicActivityBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.MomentApi;
import unnamed.TopicHeadViewHolder;
import unnamed.TopicTextUtils;

/**
 * A topic's page: its title "#name#" and its head (cover, description, counts), loaded by the id in
 * the path; source tells where the user came from.
 */
@Route("/moment/topic/{topicId:\\d+}")
public class TopicActivity extends BaseActivity {

    /**
     * Parsed from the path, which the route pattern limits to digits.
     */
    @PathVariable
    public long topicId;

    @RequestParam
    public String source;

    @ViewBinding
    public MomentTopicActivityBinding binding;

    public TopicHeadViewHolder headViewHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is built against the content view and added right away. It is in the layout
        // before the topic arrives, so onSuccess only has to bind it.
        headViewHolder = new TopicHeadViewHolder(binding.content);
        binding.content.addView(headViewHolder.itemView);
        getDialogManager().showProgress(this, "");
        MomentApi.getInstance().getTopic(topicId).subscribe(new ApiObserverNew<BaseRsp<Topic>>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                getDialogManager().dismissProgress();
                ToastUtils.showShort("加载失败");
                finish();
            }

            @Override
            public void onSuccess(BaseRsp<Topic> rsp) {
                // The dialog is dismissed before the null check, so it never stays up while the
                // screen finishes.
                getDialogManager().dismissProgress();
                Topic topic = rsp.getData();
                if (topic == null) {
                    ToastUtils.showShort("加载失败");
                    finish();
                    return;
                }
                binding.titleBar.setTitle(TopicTextUtils.formatTopic(topic.getName(), null));
                headViewHolder.bind(topic);
            }
        });
    }
}
