/*
 * A deprecated screen of on/off rows for recommendation settings. onCreate picks which rows to
 * show from the route parameters and adds them. It then fetches the server config behind a
 * progress dialog, closing the screen on failure and binding every row to the same config object
 * on success. Each row reads and writes its RecommendConfig field by name through reflection.
 * Every toggle is submitted back through RecommendManager.
 */
package com.vallenix.android.setting.base.recommend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ReflectUtils;
import com.vallenix.android.app.ui.SwitchView;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.base.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloseConfirmListener;
import unnamed.ConfirmDialog;
import unnamed.DensityUtils;
import unnamed.ViewUtils;

@Route("/settings/recommend/switch")
@Deprecated
public class RecommendSwitchActivity extends BaseActivity {

    /**
     * When true, only the rows enabled by lectureEnable and notifyEnable appear, which may be
     * none. When false, all four rows appear and the two enable flags are ignored.
     */
    @RequestParam
    public boolean disableAll;

    @RequestParam
    public boolean lectureEnable;

    @RequestParam
    public boolean notifyEnable;

    /**
     * One switch row. key must equal a boolean field name of RecommendConfig (discount, notify,
     * community or lecture), not its JSON name, because the value is looked up by reflection.
     */
    public static class SwitchItem {
        public FbActivity activity;
        public ReflectUtils reflector;
        public SwitchView switchView;
        public View view;
        public String label;
        public String key;

        public SwitchItem(FbActivity activity, String label, String key) {
            this.activity = activity;
            // The prefixed label is also reused in the confirm dialog title and message.
            this.label = String.format("个性化%s", label);
            this.key = key;

            this.view = ViewUtils.inflate(activity, R.layout.settings_switch_item_view, null, false);
            this.switchView = view.findViewById(R.id.switch_view);
            ((TextView) view.findViewById(R.id.switch_label)).setText(this.label);
        }

        public View getView() {
            return this.view;
        }

        public void bindConfig(RecommendConfig config) {
            // reflector stays null until this runs, so the switch listener ignores changes made
            // before a config is bound.
            reflector = ReflectUtils.reflect(config);
            // The reflected value is cast to boolean, so key must name a boolean field.
            switchView.setChecked((boolean) reflector.field(key).get());

            switchView.setOnClickListener(view -> {
                // Decides from the config field, not the switch. If the field is on, a confirm
                // dialog is shown and the outcome is left to CloseConfirmListener, which receives
                // this item. If it is off, check() is called directly.
                if ((boolean) reflector.field(key).get()) {
                    // Turning a switch off asks for confirmation first
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
                    builder.setDialogManager(activity.getDialogManager());
                    builder.title = String.format("确定要关闭%s吗", label);
                    builder.setMessage(String.format("关闭后您看到的%s数量将保持不变，但是展示的相关度会降低", label));
                    builder.setCallback(new CloseConfirmListener(this));
                    builder.build().show();
                } else {
                    switchView.check();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            switchView.setSwitchListener(checked -> {
                if (this.reflector == null) {
                    return;
                }
                // Writes the new value into the shared config and submits the whole object with no
                // callback. A failed submit leaves both the switch and the field at the new value.
                this.reflector.field(key, checked);
                RecommendManager.ensureInstance().submitConfig(config, null);
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.settings_recommend_switch;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<SwitchItem> itemList = new ArrayList<>();
        if (disableAll) {
            if (lectureEnable) {
                itemList.add(new SwitchItem(this, "课程推荐", "lecture"));
            }
            if (notifyEnable) {
                itemList.add(new SwitchItem(this, "通知提示", "notify"));
            }
        } else {
            itemList.add(new SwitchItem(this, "优惠信息", "discount"));
            itemList.add(new SwitchItem(this, "课程推荐", "lecture"));
            itemList.add(new SwitchItem(this, "通知提示", "notify"));
            itemList.add(new SwitchItem(this, "社区内容", "community"));
        }

        // Rows are added before the config arrives, so their switches stay unbound until
        // bindConfig runs.
        ViewGroup container = findViewById(R.id.switch_container);
        // Each row is added at a height of 44dp converted to pixels.
        int lineHeight = DensityUtils.dpToPx(44);

        for (SwitchItem item : itemList) {
            ViewUtils.addView(container, item.getView(), -1, lineHeight);
        }

        getDialogManager().showProgress(this, "");
        // The progress dialog is dismissed on either outcome. A null config means an HTTP error
        // and closes the screen. A successful fetch also overwrites RecommendManager's cached
        // copy.
        RecommendManager.ensureInstance().fetchRemoteConfig(config -> {
            getDialogManager().dismissProgress();
            if (config == null) {
                finish();
            } else {
                // All rows share one config instance, so a submit from any row also carries the
                // current values of every other row.
                for (SwitchItem item : itemList) {
                    item.bindConfig(config);
                }
            }
        });
    }
}
