/*
 * Report screen drawn over a tappable mask. It loads reason tags from the subclass in the
 * background, lays them out two per row and lets the user toggle each one. Saving joins the
 * selected tag texts with commas and sends them, with the subclass's complaint type and id, to the
 * complain API. A true result with code 1 sets RESULT_OK and closes the page. Tapping the mask or
 * cancel closes without a result, and a failed tag load closes after a toast.
 */
package com.vallenix.android.business.ke.complain;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.R;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.ComplainApi;
import unnamed.CollectionUtils;
import unnamed.MainScheduler;
import unnamed.StringUtils3;
import unnamed.ViewHelper;
import unnamed.WindowUtils;
import unnamed.RxSchedulers;

public abstract class BaseComplainActivity extends BaseActivity {

    /**
     * Holds one horizontal row per pair of tags; renderTags fills it and getSelectedReasons reads
     * it.
     */
    public LinearLayout tagContainer;

    public abstract int getComplainType();
    public abstract ApiObservable<List<String>> loadTags();
    public abstract String getCommentHint();
    public abstract String getComplainId();

    @Override
    public void setDefaultStatusBar() {
        super.setDefaultStatusBar();
        WindowUtils.applyImmersiveMode(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        WindowUtils.setLightStatusBar(getWindow());
    }

    @Override
    public int getStatusBarColor() {
        return android.R.color.transparent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.complain_activity;
    }

    public final List<String> getSelectedReasons() {
        List<String> selectedList = new ArrayList<>();
        // Relies on the layout renderTags builds, where every row holds exactly two ItemViews and
        // the second may be blank.
        for (int i = 0; i < tagContainer.getChildCount(); i++) {
            LinearLayout lineLayout = (LinearLayout) tagContainer.getChildAt(i);

            ItemView itemView = (ItemView) lineLayout.getChildAt(0);
            if (itemView.isSelected()) {
                selectedList.add(itemView.getTag());
            }
            // A blank second slot is never selected, because bindItem returns early for empty text
            // and never sets a toggle listener, so it adds nothing.
            itemView = (ItemView) lineLayout.getChildAt(1);
            if (itemView.isSelected()) {
                selectedList.add(itemView.getTag());
            }
        }

        return selectedList;
    }

    public final void renderTags(List<String> tags) {
        // Cleared first so that repeated calls replace the rows rather than append to them.
        tagContainer.removeAllViews();

        if (CollectionUtils.isEmpty(tags)) {
            return;
        }

        // 每行放两个标签，不足时第二个为空
        for (int i = 0; i < tags.size(); i += 2) {
            // For five tags the loop runs at 0, 2 and 4, giving the rows (0,1), (2,3) and (4,
            // blank).
            LinearLayout lineLayout = new LinearLayout(this);
            lineLayout.setDividerDrawable(getResources().getDrawable(R.drawable.complain_tag_item_divider_horizontal));
            lineLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // Zero width with weight 1 splits each row evenly between its two items; the same
            // params object serves both.
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.weight = 1;

            ItemView itemView = new ItemView(BaseComplainActivity.this);
            itemView.bindItem(tags.get(i), false);
            lineLayout.addView(itemView, lp2);

            itemView = new ItemView(BaseComplainActivity.this);
            // The blank item keeps the last row at two children for getSelectedReasons and keeps a
            // lone tag at half width.
            itemView.bindItem(i+1 < tags.size() ? tags.get(i+1) : "", false);
            lineLayout.addView(itemView, lp2);
            tagContainer.addView(lineLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View mask = findViewById(R.id.mask);
        // Tapping the mask closes the page without setting a result.
        mask.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ViewHelper helper = new ViewHelper(mask);
        // A click listener makes the container clickable, so taps inside it are consumed and do
        // not reach the mask's close listener.
        helper.setOnClickListener(R.id.container, v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        helper.setText(R.id.comment, getCommentHint());
        helper.setOnClickListener(R.id.cancel, v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setOnClickListener(R.id.save, v -> {
            List<String> selectedList = getSelectedReasons();
            // With nothing selected, only a prompt toast is shown and no request is sent.
            if (CollectionUtils.isEmpty(selectedList)) {
                ToastUtils.showShort("请选择举报原因");
            } else {
                // Tags travel as one comma-joined string, e.g. picking tags A and B sends "A,B".
                ComplainApi.getInstance().complain(getComplainType(), getComplainId(), StringUtils3.join(selectedList, ","))
                        .subscribeOn(RxSchedulers.background())
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new BaseApiObserver<BaseRsp<Boolean>>(BaseComplainActivity.this) {
                            @Override
                            public void onResult(@NonNull BaseRsp<Boolean> resp) {
                                // Success needs both code 1 and a true payload; anything else
                                // shows the server message, or a default failure text when that
                                // message is empty.
                                if (resp.getCode() == 1 && resp.getData()) {
                                    ToastUtils.showShort("举报成功");
                                    BaseComplainActivity.this.setResult(Activity.RESULT_OK);
                                    BaseComplainActivity.this.finish();
                                } else {
                                    ToastUtils.showShort(StringUtils3.isEmpty(resp.getMsg()) ? "举报失败" : resp.getMsg());
                                }
                            }
                        });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tagContainer = findViewById(R.id.complain_tag);

        // The progress dialog stays up until the tags have rendered.
        getDialogManager().showProgress(this, "");

        loadTags().subscribeOn(RxSchedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(tags -> {
                    renderTags(tags);
                    getDialogManager().dismissProgress();
                }, e -> {
                    // Without tags nothing can be selected, so the page closes after a failure
                    // toast.
                    ToastUtils.showShort(R.string.load_data_fail);
                    finish();
                });
    }

    /**
     * Selectable tag cell; isSelected and getSelectedReasons report its own selected flag, not the
     * view's built-in state.
     */
    public static class ItemView extends FbLinearLayout {

        public TextView textView;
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
        public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
            super.initView(context, inflater, attrs);

            inflater.inflate(R.layout.complain_tag_item, this);
            textView = findViewById(R.id.tag_item);

            // The cell itself only tracks clicks; toggling happens on the inner text view, set up
            // in bindItem.
            setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public String getTag() {
            return text;
        }

        public void bindItem(String text, boolean selected) {
            // Empty text leaves the cell blank, unselected and without a toggle listener.
            if (StringUtils3.isEmpty(text)) {
                return;
            }

            this.text = text;
            this.selected = selected;

            textView.setText(text);
            textView.setSelected(selected);
            textView.setOnClickListener(v -> {
                // Each tap rebinds with the flipped flag, which updates the text view's selected
                // state and replaces this listener.
                bindItem(text, !this.selected);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public boolean isSelected() {
            return selected;
        }
    }
}
