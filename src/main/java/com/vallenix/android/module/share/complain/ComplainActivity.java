/*
 * Shows a complaint panel over the current screen, where the user picks one or more reasons and
 * submits them for the item given in the route. onCreate wires the mask, cancel and save handlers,
 * then loads the reason tags in the background with loadTags. showTags lays out the tags two per
 * row inside tagLayout, and getSelectedTags later reads the chosen ones back from those rows. Save
 * sends the joined tags with bizType, bizId and payload, and the screen closes on success with
 * RESULT_OK.
 */
package com.vallenix.android.module.share.complain;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.share.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.BackgroundSchedulers;
import unnamed.ComplainApi;
import unnamed.CollectionUtils;
import unnamed.MainScheduler;
import unnamed.StringUtils;
import unnamed.ViewHelper;
import unnamed.WindowUtils;

@Route(value = "/complain/{bizType}")
public class ComplainActivity extends BaseActivity {

    /**
     * Filled from the {bizType} segment of the route path, and sent with both the tag request and
     * the complaint.
     */
    @PathVariable
    public long bizType;
    @RequestParam
    public String bizId;
    /**
     * Shown as the quoted content; when empty, the top group holding it is hidden.
     */
    @RequestParam
    public String comment;
    /**
     * Heading above the tags; an empty value falls back to a default prompt.
     */
    @RequestParam
    public String title;
    /**
     * Passed unchanged as the last argument of the complaint request.
     */
    @RequestParam
    public String payload;

    /**
     * Holds one horizontal row for every two tags; getSelectedTags relies on each row having
     * exactly two ItemView children.
     */
    public LinearLayout tagLayout;

    @Override
    public int getLayoutId() {
        return R.layout.share_complain_activity;
    }

    @Override
    public void setDefaultStatusBar() {
        super.setDefaultStatusBar();
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        WindowUtils.setLightStatusBar(getWindow());
    }

    @Override
    public int getStatusBarColor() {
        return android.R.color.transparent;
    }

    /**
     * 加载标签列表.
     */
    public ApiObservable<List<String>> loadTags() {
        // Any response code other than 1 becomes an exception, so the subscriber in onCreate takes
        // its error branch and closes the screen instead of showing tags.
        return ComplainApi.getInstance().getComplainTags(bizType).map(rsp -> {
            if (rsp.getCode() != 1) {
                throw new Exception("Error response code:" + rsp.getCode());
            }
            return rsp.getData();
        });
    }

    /**
     * 获取已选中标签.
     */
    public final List<String> getSelectedTags() {
        List<String> tags = new ArrayList<>();
        // Walks the rows in order, left cell then right, so the result keeps the server's tag
        // order; the padding cell of an odd-length list is never selected, so it adds nothing.
        for (int i = 0; i < tagLayout.getChildCount(); i++) {
            LinearLayout hLayout = (LinearLayout) tagLayout.getChildAt(i);
            ItemView itemView = (ItemView) hLayout.getChildAt(0);
            if (itemView.isSelected()) {
                tags.add(itemView.getTag());
            }
            itemView = (ItemView) hLayout.getChildAt(1);
            if (itemView.isSelected()) {
                tags.add(itemView.getTag());
            }
        }
        return tags;
    }

    public final void showTags(List<String> tags) {
        // Clearing first keeps repeated calls from stacking rows; an empty or null list leaves the
        // panel with no tags.
        tagLayout.removeAllViews();
        if (CollectionUtils.isEmpty(tags)) {
            return;
        }

        // Steps two tags at a time: for 5 tags the rows hold (0,1), (2,3) and (4, padding), which
        // is why i + 1 is checked before reading.
        for (int i = 0; i < tags.size(); i = i + 2) {
            LinearLayout hLayout = new LinearLayout(this);
            hLayout.setDividerDrawable(getResources().getDrawable(R.drawable.complain_tag_item_divider_horizontal));
            hLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // Width 0 with weight 1 splits each row evenly between its two cells.
            LinearLayout.LayoutParams layoutWeight =
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutWeight.weight = 1;
            ItemView leftItem = new ItemView(this);
            leftItem.bind(tags.get(i), false);
            hLayout.addView(leftItem, layoutWeight);
            ItemView rightItem = new ItemView(this);
            // A missing partner is bound with an empty string, so bind makes it INVISIBLE; it
            // still takes its half of the row, which keeps the left cell from stretching.
            rightItem.bind(i + 1 < tags.size() ? tags.get(i + 1) : "", false);
            hLayout.addView(rightItem, layoutWeight);
            tagLayout.addView(hLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        View mask = findViewById(R.id.mask);
        // 点击蒙版关闭
        mask.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ViewHelper vh = new ViewHelper(mask);

        // 吞掉背景点击事件
        vh.setOnClickListener(R.id.container, v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        // 设置题目内容和引导语
        vh.setText(R.id.comment, comment);
        vh.setText(R.id.complain_tip, TextUtils.isEmpty(title) ? "举报当前内容：" : title);
        vh.setVisibility(R.id.complain_top_group, TextUtils.isEmpty(comment) ? View.GONE : View.VISIBLE);

        // 取消按钮
        vh.setOnClickListener(R.id.cancel, v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 保存按钮
        vh.setOnClickListener(R.id.save, v -> {
            // Tags are read from the views at click time, so whatever the user toggled since
            // loading is what gets sent.
            List<String> tags = getSelectedTags();
            if (CollectionUtils.isEmpty(tags)) {
                ToastUtils.showShort("请选择举报原因");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Tags are joined with commas, so [A, B] becomes "A,B"; the request runs on the IO
            // scheduler and its result is handled on the main thread.
            ComplainApi.getInstance().complain(bizType, String.valueOf(bizId), StringUtils.join(tags, ","), payload)
                    .subscribeOn(BackgroundSchedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(new ApiObserver<BaseRsp<Boolean>>() {
                        @Override
                        public void onData(BaseRsp<Boolean> rsp) {
                            // Only code 1 counts as success; otherwise the server's message is
                            // shown and the screen stays open for another try.
                            if (rsp.getCode() != 1) {
                                ToastUtils.showShort(rsp.getMsg());
                                return;
                            }
                            ToastUtils.showShort("举报成功");
                            // RESULT_OK tells the caller the complaint went through before the
                            // screen closes.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 标签
        tagLayout = findViewById(R.id.complain_tag);
        // 加载标签
        getDialogManager().showLoading(this, "");
        // The loading indicator stays up until the tags arrive; on failure a toast is shown and
        // the screen closes.
        loadTags().subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(tags -> {
                    showTags(tags);
                    getDialogManager().hideLoading();
                }, e -> {
                    ToastUtils.showShort(R.string.load_data_fail);
                    finish();
                });
    }

    /**
     * One tag cell: the text view shows the tag and its selected look, while the cell keeps the
     * text and the selection in its own fields.
     */
    public static class ItemView extends FbLinearLayout {

        public TextView tagTextView;
        public String text;
        public boolean selected;

        public ItemView(Context context) {
            super(context);
        }

        public ItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void onInflate(Context context, LayoutInflater inflater, AttributeSet attrs) {
            super.onInflate(context, inflater, attrs);

            // Inflates the item layout into this cell and keeps its text view for bind.
            inflater.inflate(R.layout.complain_tag_item, this);
            tagTextView = findViewById(R.id.tag_item);
            this.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        }

        @Override
        public String getTag() {
            return this.text;
        }

        public void bind(String text, boolean selected) {
            // Empty text marks the padding cell: it is made INVISIBLE and keeps null text and a
            // false selection.
            if (CollectionUtils.isEmpty(text)) {
                setVisibility(INVISIBLE);
                return;
            }
            this.text = text;
            this.selected = selected;
            tagTextView.setText(text);
            tagTextView.setSelected(selected);
            // Each tap rebinds with the opposite state, which flips the field and the text view's
            // selected look and installs a fresh listener.
            tagTextView.setOnClickListener(v -> {
                bind(text, !this.selected);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public boolean isSelected() {
            return this.selected;
        }
    }
}
