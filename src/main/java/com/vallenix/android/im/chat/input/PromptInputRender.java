/*
 * Fetches a prompt for the current app and group and shows it as a title with one clickable label
 * per tag, hiding the whole panel when there is nothing to show. loadPrompt makes the request, and
 * renderPrompt rebuilds the panel from the result. A tapped tag shows its name in a toast and
 * reports the click by tag id.
 */
package com.vallenix.android.im.chat.input;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.im.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ChatHost;
import unnamed.ClickLogger;
import unnamed.CollectionUtils;
import unnamed.PixelUtils;
import unnamed.PromptApi;
import unnamed.StringUtils;

public class PromptInputRender {
    private final ChatHost host;
    private final View rootView;

    private final TextView titleView;
    private final LinearLayout tagsContainer;

    public PromptInputRender(ChatHost host, View rootView) {
        this.host = host;
        this.rootView = rootView;

        titleView = rootView.findViewById(R.id.prompt_title);
        tagsContainer = rootView.findViewById(R.id.prompt_tags_container);
    }

    @SuppressLint("CheckResult")
    public void loadPrompt() {
        // Failures are ignored, and a missing response or missing data leaves the panel unchanged.
        PromptApi.getInstance().getPrompt(host.getAppId(), host.getGroupId()).subscribe(new ApiObserverNew<BaseRsp<Prompt>>(host.getActivity()) {
            @Override
            public void onFailed(Throwable e) {

            }

            @Override
            public void onSuccess(BaseRsp<Prompt> promptBaseRsp) {
                if (null == promptBaseRsp || promptBaseRsp.getData() == null) {
                    return;
                }
                renderPrompt(promptBaseRsp.getData());
            }
        });
    }

    private void renderPrompt(Prompt prompt) {
        // Old tags are removed before the checks, so a later empty prompt does not leave stale
        // tags behind.
        tagsContainer.removeAllViews();
        // The panel needs both a non-empty title and at least one tag; if either is missing the
        // whole panel is hidden.
        if (prompt == null || StringUtils.isEmpty(prompt.getTitle()) || CollectionUtils.isEmpty(prompt.getTags())) {
            rootView.setVisibility(View.GONE);
            return;
        }

        rootView.setVisibility(View.VISIBLE);
        titleView.setText(prompt.getTitle());
        for (Prompt.Tag tag : prompt.getTags()) {
            View tagView = createTagView(tag);
            tagsContainer.addView(tagView);
        }
    }

    private View createTagView(Prompt.Tag tag) {
        // Each tag is built in code with a fixed color, an 11 sp text size, padding in dp and a
        // background drawable.
        TextView tagTextView = new TextView(tagsContainer.getContext());
        tagTextView.setText(tag.getName());
        tagTextView.setTextColor(0xFF3C464F);
        tagTextView.setTextSize(11);
        tagTextView.setPadding(
                PixelUtils.dp(10.5f),
                PixelUtils.dp(4f),
                PixelUtils.dp(10.5f),
                PixelUtils.dp(4f));
        tagTextView.setBackgroundResource(R.drawable.prompt_tag_bg);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 10 dp left margin spaces each tag from the one before it in the container.
        layoutParams.leftMargin = PixelUtils.dp(10f);
        tagTextView.setLayoutParams(layoutParams);

        tagTextView.setOnClickListener((v) -> {
            ToastUtils.showShort(tag.getName());

            onTagClicked(tag);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return tagTextView;
    }

    @SuppressLint("CheckResult")
    private void onTagClicked(Prompt.Tag tag) {
        ClickLogger.log(20017091L);

        // Reports the tap for this group by tag id; the response is not used.
        PromptApi.getInstance().clickTag(host.getAppId(), host.getGroupId(), tag.getId()).subscribe();
    }
}
