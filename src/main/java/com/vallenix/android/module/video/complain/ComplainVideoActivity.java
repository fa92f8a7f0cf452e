/*
 * Lets the user report a video by picking one or more reasons. On create it shows a progress
 * dialog and fetches the reasons for the route's type off the main thread, then renders each
 * reason as a toggleable ItemView in tagContainer. If that fetch fails, the screen shows a toast
 * and closes. Submit reads the selection back from each ItemView's own selected field. It requires
 * at least one reason and sends the reasons comma-joined with the type and the video id.
 * ComplainVideoActivity$1 handles the response.
 */
package com.vallenix.android.module.video.complain;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.R;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import unnamed.Callback;
import unnamed.CollectionUtils;
import unnamed.ComplainApi;
import unnamed.StringUtils3;
import unnamed.ViewHelper;

@Route(priority = 2, value = {"/ke/complain/video"})
public class ComplainVideoActivity extends BaseActivity {
    public LinearLayout tagContainer;
    @RequestParam
    public int type;
    @RequestParam(alternate = "id")
    public String videoId;

    @Override
    public int getLayoutId() {
        return R.layout.video_report_activity;
    }

    // Every child is cast to ItemView, which holds because renderTags adds nothing else; the
    // selection order follows the display order.
    public final List<String> getSelectedTags() {
        List<String> arrayList = new ArrayList<>();
        for (int i = 0; i < this.tagContainer.getChildCount(); i++) {
            ItemView itemView = (ItemView) this.tagContainer.getChildAt(i);
            if (itemView.isSelected()) {
                arrayList.add(itemView.getTag());
            }
        }
        return arrayList;
    }

    public final void renderTags(List<String> list) {
        // Clearing first lets a second render replace the tags; a null or empty list leaves the
        // container empty.
        this.tagContainer.removeAllViews();
        if (!CollectionUtils.isEmpty(list)) {
            for (String tag : list) {
                ItemView itemView = new ItemView(this);
                // Each tag starts unselected; setupTag never uses the callback, so null is passed.
                itemView.setupTag(tag, false, null);
                this.tagContainer.addView(itemView);
            }
        }
    }

    // One reason row whose selection lives in the selected field; isSelected and getTag are
    // overridden to return that field and the reason text, not the View's own state and tag.
    public static class ItemView extends FbLinearLayout {
        public boolean selected;
        public String tag;

        @Override
        public void initView(Context context, LayoutInflater layoutInflater, AttributeSet attributeSet) {
            super.initView(context, layoutInflater, attributeSet);
            layoutInflater.inflate(R.layout.video_report_tag_item, this);
        }

        @Override
        public String getTag() {
            return this.tag;
        }

        /**
         * Stores both values and syncs the view: the check indicator is visible only while
         * selected, and the text view's selected state follows the same flag.
         */
        public final void render(String tag, boolean selected) {
            this.tag = tag;
            this.selected = selected;
            ViewHelper viewHelper = new ViewHelper(this);
            viewHelper.setText(R.id.tag_text, tag);
            viewHelper.setVisible(R.id.tag_select_state, selected);
            findViewById(R.id.tag_text).setSelected(selected);
        }

        public void setupTag(String tag, boolean selected, Callback<Boolean> callback) {
            render(tag, selected);
            // Tapping the tag toggles its selection
            findViewById(R.id.tag_container).setOnClickListener(view -> {
                // Re-renders with the flipped flag, so one tap turns false into true and the next
                // turns it back.
                render(tag, !this.selected);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @Override
        public boolean isSelected() {
            return this.selected;
        }

        public ItemView(Context context, AttributeSet attributeSet, int i) {
            super(context, attributeSet, i);
        }

        public ItemView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        public ItemView(Context context) {
            super(context);
        }
    }

    // Static bridge used by the reasons observer to call the private-style renderTags.
    public static void callRenderTags(ComplainVideoActivity complainVideoActivity, List list) {
        complainVideoActivity.renderTags(list);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The progress dialog stays up until the reasons arrive or their request fails.
        getDialogManager().showProgress(this, "");
        this.tagContainer = (LinearLayout) findViewById(R.id.tags);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> selectedTags = ComplainVideoActivity.this.getSelectedTags();
                // With nothing selected, only a prompt toast is shown and no request is sent.
                if (CollectionUtils.isEmpty(selectedTags)) {
                    ToastUtils.showShort("请选择举报原因");
                } else {
                    // The request runs on the io scheduler and its result is delivered on the main
                    // thread.
                    ComplainApi.getInstance().complain(ComplainVideoActivity.this.type, ComplainVideoActivity.this.videoId, StringUtils3.join(selectedTags, ",")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ComplainVideoActivity$1(ComplainVideoActivity.this, ComplainVideoActivity.this));
                }
                // Reports the click to the Sensors Data analytics SDK whether or not a request was
                // sent.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ComplainApi.getInstance().getReasons(this.type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseRspObserver<List<String>>(this) {
            @Override
            public void onValue(@NonNull List<String> list) {
                ComplainVideoActivity.this.getDialogManager().dismissProgress();
                ComplainVideoActivity.callRenderTags(ComplainVideoActivity.this, list);
            }

            // Without reasons the form cannot be used, so the screen dismisses the progress
            // dialog, shows a load-failure toast and closes.
            @Override
            public void onHttpError(int code, Throwable th) {
                super.onHttpError(code, th);
                ComplainVideoActivity.this.getDialogManager().dismissProgress();
                ToastUtils.showShort(R.string.load_data_fail);
                ComplainVideoActivity.this.finish();
            }
        });
    }
}
