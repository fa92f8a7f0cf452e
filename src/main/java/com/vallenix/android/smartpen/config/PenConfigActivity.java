/*
 * Edits the pen returned by configPen. onCreate builds one colour dot per PenColor and one item
 * per PenThickness, and each tap writes the pick into pen, saves it through PenStore and calls
 * render. render re-reads configPen every time, so it follows renames from the name screen,
 * connection changes and battery reports delivered to penCallback, and it closes the screen once
 * no pen is left. penCallback is added to PenManager at the end of onCreate and removed in
 * onDestroy.
 */
package com.vallenix.android.smartpen.config;

import android.bluetooth.BluetoothDevice;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.dalrilor.bpen.command.BiBiCommand;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.R;
import com.vallenix.android.smartpen.databinding.SmartpenConfigActivityBinding;
import com.vallenix.android.smartpen.manager.Pen;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.PenDelegate;
import unnamed.PenManager;
import unnamed.PenStore;
import unnamed.Router;

/**
 * The paired pen's settings: its name (edited on /smartpen/config/name), address and battery, the
 * stroke colour and thickness, a flash of the pen's light to find it, and forgetting the pen.
 */
@Route("/smartpen/config")
public class PenConfigActivity extends BaseActivity {

    @ViewBinding
    public SmartpenConfigActivityBinding binding;

    public Pen pen;
    public final List<View> colorViews = new ArrayList<>();
    public final List<PenThicknessPopupItemView> thicknessViews = new ArrayList<>();

    /** The connected pen's battery and link changes redraw the screen. */
    public PenDelegate penCallback = new PenDelegate() {
        @Override
        public void didConnect(BluetoothDevice device, int commandType, int commandStatus) {
            render();
        }

        @Override
        public void didDisconnect(BluetoothDevice device, int commandType, int commandStatus) {
            render();
        }

        @Override
        public void notifyBattery(int level) {
            render();
        }
    };

    /**
     * The connected pen when there is one (so that its live battery shows and edits reach it),
     * else the stored paired pen; null when no pen is paired.
     */
    public static Pen configPen() {
        Pen current = PenManager.getInstance().getCurrentPen();
        return current != null ? current : PenStore.getPairedPen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a pen the screen closes before any view is built or the delegate is added.
        pen = configPen();
        if (pen == null) {
            ToastUtils.showShort("没有配对的智能笔");
            finish();
            return;
        }
        binding.titleBar.setTitle("智能笔设置");

        // 32 dp dots with 12 dp gaps, converted by screen density; at density 3 that is 96 px and
        // 36 px.
        int size = Math.round(32 * getResources().getDisplayMetrics().density);
        int margin = Math.round(12 * getResources().getDisplayMetrics().density);
        for (Pen.PenColor color : Pen.PenColor.values()) {
            View colorView = new View(this);
            // The tag holds the colour so render can map each view back to it.
            colorView.setTag(color);
            colorView.setOnClickListener(v -> {
                // Writes into the field pen, which render may have replaced with a newer configPen
                // result, so the edit reaches the current object.
                pen.penColor = color;
                PenStore.getInstance().savePen(pen);
                render();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(0, margin, margin, margin);
            binding.colorContainer.addView(colorView, params);
            colorViews.add(colorView);
        }

        for (Pen.PenThickness thickness : Pen.PenThickness.values()) {
            PenThicknessPopupItemView itemView = new PenThicknessPopupItemView(this, null);
            itemView.bindData(thickness, false);
            // A tap always picks the tapped thickness; the others are drawn unselected.
            itemView.setSelectListener(selected -> {
                pen.penThickness = thickness;
                PenStore.getInstance().savePen(pen);
                render();
            });
            // Zero width with weight 1 shares the row equally among the thickness items, each 36
            // dp tall.
            binding.thicknessContainer.addView(itemView,
                    new LinearLayout.LayoutParams(0, Math.round(36 * getResources().getDisplayMetrics().density), 1));
            thicknessViews.add(itemView);
        }

        binding.twinkleButton.setSecondaryStyle(R.color.smartpen_text_secondary);
        binding.deleteButton.setSecondaryStyle(R.color.smartpen_text_secondary);
        binding.aliasView.setOnClickListener(v -> Router.getInstance().open(this, "/smartpen/config/name"));
        binding.twinkleButton.setOnClickListener(v -> BiBiCommand.notifyFlashLight(getApplicationContext()));
        binding.deleteButton.setOnClickListener(v -> {
            // Forgets the pen by its MAC address and reports RESULT_OK to the caller before
            // closing.
            PenStore.getInstance().deletePen(pen.macAddress);
            setResult(RESULT_OK);
            finish();
        });
        // Its callbacks call render, which needs the colour and thickness views built above.
        PenManager.getInstance().addDelegate(penCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name screen may have renamed the pen.
        render();
    }

    public void render() {
        // A finishing screen, as after delete, ignores redraws from late pen callbacks.
        if (isFinishing()) {
            return;
        }
        // Re-read on each pass so the screen switches between the connected pen and the stored
        // paired pen as the link changes.
        pen = configPen();
        if (pen == null) {
            finish();
            return;
        }
        // Connection is judged by the pen's MAC address.
        boolean connected = PenManager.getInstance().isConnectedTo(pen.macAddress);
        binding.aliasView.setText(pen.alias);
        binding.addressView.setText(pen.macAddress);
        // Battery text such as 电量 80% only shows while connected; %% yields a literal percent
        // sign.
        binding.batteryView.setText(connected
                ? String.format("电量 %d%%", pen.battery) : getString(R.string.smartpen_status_disconnected));
        // Only a connected pen can flash its light.
        binding.twinkleButton.setEnabled(connected);
        // The dimmed alpha shows the disabled state of the flash button.
        binding.twinkleButton.setAlpha(connected ? 1f : 0.4f);

        // Only the selected colour gets a 3 dp grey ring; every dot gets a new oval drawable on
        // each render.
        int ring = Math.round(3 * getResources().getDisplayMetrics().density);
        for (View colorView : colorViews) {
            Pen.PenColor color = (Pen.PenColor) colorView.getTag();
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color.color);
            if (color == pen.penColor) {
                dot.setStroke(ring, 0xFFBFC3C7);
            }
            colorView.setBackground(dot);
            // The selected state matches the ring, so only the pen's current colour is selected.
            colorView.setSelected(color == pen.penColor);
        }
        for (PenThicknessPopupItemView itemView : thicknessViews) {
            // Enum values compare by identity, so at most one thickness item is marked selected.
            itemView.updateSelected(itemView.getOptionData() == pen.penThickness);
        }
    }

    @Override
    public void onDestroy() {
        // Removing the delegate keeps the pen manager from calling render on a destroyed screen.
        PenManager.getInstance().removeDelegate(penCallback);
        super.onDestroy();
    }
}
