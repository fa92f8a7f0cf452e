/*
 * Shows a screen of labelled switches for personalized recommendation settings, loads the current
 * settings from the server and saves them each time a switch changes. onCreate builds one
 * SwitchItem per setting and adds their views, then requests the config. On success, every item
 * binds to the same RecommendConfig object. Each item reads and writes its own field of that
 * object by name through reflection, and posts the whole object after each change.
 */
package com.vallenix.android.module.gwy.settings.recommend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ReflectUtils;
import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.gwy.settings.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;
import unnamed.MainScheduler;
import unnamed.RecommendApis;
import unnamed.Schedulers;
import unnamed.ViewUtils;

/**
 * 个性化推荐的开关列表
 *
 */
@Route("/settings/recommend/switch")
public class RecommendSwitchActivity extends BaseActivity {

    @RequestParam public boolean disableAll;
    @RequestParam public boolean lectureEnable;
    @RequestParam public boolean notifyEnable;

    @Override
    public int getLayoutId() {
        return R.layout.settings_recommend_switch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<SwitchItem> switchItems = new ArrayList<>();
        // With disableAll set, only rows whose own flag is true appear: lectureEnable true with
        // notifyEnable false gives just the lecture row. Otherwise all four rows appear and both
        // flags are ignored.
        if (disableAll) {
            if (lectureEnable) {
                switchItems.add(new SwitchItem(this, "课程推荐", "lecture"));
            }
            if (notifyEnable) {
                switchItems.add(new SwitchItem(this, "通知提示", "notify"));
            }
        } else {
            switchItems.add(new SwitchItem(this, "优惠信息", "discount"));
            switchItems.add(new SwitchItem(this, "课程推荐", "lecture"));
            switchItems.add(new SwitchItem(this, "通知提示", "notify"));
            switchItems.add(new SwitchItem(this, "社区内容", "community"));
        }

        ViewGroup container = (ViewGroup) findViewById(R.id.switch_container);
        // Each row gets a fixed height of 44dp, converted to pixels for the current screen.
        int h = (int) DisplayUtils.dpToPx(getResources(), 44);
        for (SwitchItem item : switchItems) {
            ViewUtils.addView(container, item.getView(), ViewGroup.LayoutParams.MATCH_PARENT, h);
        }
        // The progress dialog is dismissed only in onSuccess. On error the screen closes instead
        // of showing switches that have no data.
        getDialogManager().showProgress(this, "");

        RecommendApis.get().recommendConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserverNew<BaseRsp<RecommendConfig>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }

                    @Override
                    public void onSuccess(BaseRsp<RecommendConfig> baseRsp) {
                        RecommendConfig data = baseRsp.getData();
                        for (SwitchItem item : switchItems) {
                            // Every item gets the same data object, so a save from any row carries
                            // the current values of all four fields.
                            item.bind(data);
                        }
                        getDialogManager().dismissProgress();
                    }
                });
    }

    /**
     * One row of the list. key must equal a field name of RecommendConfig, because bind looks the
     * field up by that string.
     */
    public static class SwitchItem {

        public View view;
        public SwitchView switchView;
        public ReflectUtils reflector;
        public FbActivity activity;
        public String label;
        public String key;

        public SwitchItem(FbActivity activity, String label, String key) {
            this.activity = activity;
            // Prefixes the label, so "课程推荐" becomes "个性化课程推荐". The prefixed text also fills both
            // lines of the confirmation dialog.
            this.label = String.format("个性化%s", label);
            this.key = key;

            view = ViewUtils.inflateWithoutRoot(activity, R.layout.settings_switch_item_view);
            switchView = (SwitchView) view.findViewById(R.id.switch_view);
            TextView labelView = (TextView) view.findViewById(R.id.switch_label);
            labelView.setText(this.label);
        }

        public View getView() {
            return view;
        }

        public void bind(RecommendConfig config) {
            reflector = ReflectUtils.reflect(config);
            switchView.setChecked((Boolean) reflector.field(key).get());
            // The click decides on the value stored in the config, not on the switch's visible
            // state. When that value is off, the switch turns on at once; when it is on, the user
            // must confirm first.
            switchView.setOnClickListener(v -> {
                // 当前关闭时直接打开，打开时需确认后再关闭
                if (!(Boolean) reflector.field(key).get()) {
                    switchView.toggle();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setManager(activity.getDialogManager());
                builder.setTitle(String.format("确定要关闭%s吗", label));
                builder.setMessage(String.format("关闭后您看到的%s数量将保持不变，但是展示的相关度会降低", label));
                builder.setListener(new AlertDialog.AlertDialogListener() {
                    @Override
                    public void onPositive() {
                        // Only the positive button changes the switch; the negative button leaves
                        // it on.
                        switchView.uncheck();
                    }

                    @Override
                    public void onNegative() {
                    }
                });
                builder.build().show();
            });
            switchView.setSwitchListener(checked -> {
                if (reflector == null) {
                    // 还没绑定
                    return;
                }
                // The new value is written into the shared config before the request, so the POST
                // sends it together with the current values of the other fields.
                reflector.field(key, checked);
                // The reply is observed on the io scheduler and onSuccess is empty, so no UI work
                // follows and the switch keeps its state whatever the response.
                RecommendApis.get().recommendConfig(config)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                            @Override
                            public void onSuccess(BaseRsp<Boolean> baseRsp) {
                            }
                        });
            });
        }
    }

}
