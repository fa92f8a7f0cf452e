/*
 * Screen that takes the user through pairing a pen in two steps. onCreate runs the PenEnv checks:
 * on success init connects PenManager, registers scanCallback and shows the search step; on
 * failure the activity finishes. The search step's button re-runs the checks, then switches to the
 * connect step and starts scanning. The connect step's button stops the scan and goes back.
 * scanCallback connects to the first pen discovered, finishes with RESULT_OK once connected, and
 * returns to the search step on a failed connection, a scan failure or a timeout.
 */
package com.vallenix.android.smartpen.pair;

import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrilor.bpen.command.BiBiCommand;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.R;
import com.vallenix.android.smartpen.manager.PenEnv;

import unnamed.DebugLoggable;
import unnamed.EventTracker;
import unnamed.PenDelegate;
import unnamed.PenManager;
import unnamed.PenScanner;

@Route("/smartpen/pair")
public class PairActivity extends BaseActivity implements DebugLoggable {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.pair_title)
    public TextView tipTitleView;
    @BindView(R.id.pair_tip)
    public TextView tipDescView;
    @BindView(R.id.pair_icon)
    public ImageView pairIconView;
    @BindView(R.id.pair_search)
    public View pairSearchView;
    @BindView(R.id.pair_search_progress)
    public ImageView pairProgressView;
    @BindView(R.id.pair_search_text)
    public TextView pairTextView;

    /**
     * Created in onCreate before any step can start a scan.
     */
    public PenScanner scanner;
    /**
     * Created lazily on the first connect step and reused after that.
     */
    public ObjectAnimator rotationAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.smartpen_pair_activity;
    }

    /**
     * Spins the image from 0 to 360 degrees every 1000 ms with a linear interpolator, so the speed
     * stays constant. It repeats forever, so it runs until cancel() is called.
     */
    public static ObjectAnimator createRotationAnimator(ImageView imageView) {
        final int animationTime = 1000;
        ObjectAnimator animRotate = ObjectAnimator.ofFloat(imageView, "rotation", 0.0f, 360.0f);
        animRotate.setRepeatCount(ObjectAnimator.INFINITE);
        animRotate.setInterpolator(new LinearInterpolator());
        animRotate.setDuration(animationTime);
        return animRotate;
    }

    public final void showSearchStep() {
        titleBar.setTitleText("第1/2步");
        tipTitleView.setText("设备查找");
        SpanUtils sb = SpanUtils.with(tipDescView);
        sb.append("将智能笔开机若LED灯显示白色则点击");
        sb.append("“蓝牙查找”").setForegroundColor(0xff000f00);
        sb.append("若LED灯显示红色或黄色则需充满电后再使用");
        SpannableStringBuilder string = sb.create();
        tipDescView.setText(string);

        pairIconView.setImageResource(R.drawable.smartpen_pair_pen);
        pairProgressView.setVisibility(View.GONE);

        // Null the first time through; later it stops the spinner left running by the connect
        // step.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        pairTextView.setText("蓝牙查找");

        // Each step replaces the button's click listener, so a tap does whatever the current step
        // needs. The environment is checked again on every tap instead of relying on the check
        // made in onCreate, and a failed check finishes the screen.
        pairSearchView.setOnClickListener(v -> {
            PenEnv penEnv = new PenEnv(PairActivity.this);
            penEnv.checkEnvironment(canUseSmartPen -> {
                if (canUseSmartPen) {
                    showConnectStep();
                    // The UI switches to the connect step before the scan starts, so scan
                    // callbacks land on the connect screen.
                    scanner.startScan();
                } else {
                    finish();
                }
            });
        });
    }

    public final void showConnectStep() {
        titleBar.setTitleText("第2/2步");
        tipTitleView.setText("设备连接");
        tipDescView.setText("将笔放在手机旁等待连接");
        pairIconView.setImageResource(R.drawable.smartpen_pair_connect);
        pairTextView.setText("停止查找");
        pairProgressView.setVisibility(View.VISIBLE);

        if (rotationAnimator == null) {
            rotationAnimator = createRotationAnimator(pairProgressView);
        }
        rotationAnimator.start();

        pairSearchView.setOnClickListener(v -> {
            // Stopping the scan before showing the search step keeps scan results from arriving
            // while the search screen is shown.
            scanner.stopScan();
            showSearchStep();
        });
    }

    /**
     * Assigned in onCreate before the environment check, so init and onDestroy always see it set.
     */
    public PenDelegate scanCallback;


    public final void init() {
        // Uses the application context, so PenManager does not hold this activity.
        PenManager.getInstance().connect(getApplicationContext());
        PenManager.getInstance().addDelegate(scanCallback);
        showSearchStep();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scanner = new PenScanner(getApplicationContext());
        scanCallback = new PenDelegate() {
            @Override
            public void didDiscoverWithPen(BluetoothDevice device, int rssi) {
                // The scan stops at the first pen found, whatever its signal strength, so only
                // that device is connected.
                scanner.stopScan();
                BiBiCommand.connect(getApplicationContext(), device.getAddress());
            }

            @Override
            public void didConnect(BluetoothDevice device, int commandType, int commandStatus) {
                ToastUtils.showShort("连接成功");
                // The result is set before finish() so RESULT_OK reaches the screen that opened
                // this one. finish() does not end this method, so the bind event below is still
                // tracked with the pen's MAC address.
                setResult(RESULT_OK);
                finish();
                EventTracker tracker = EventTracker.getInstance();
                tracker.addParam("mac", device.getAddress());
                tracker.track("fb_smartpen_bind");
            }

            @Override
            public void didConnectFail(BluetoothGatt gatt, int commandType, int commandStatus) {
                ToastUtils.showShort("连接失败");
                showSearchStep();
            }

            @Override
            public void onScanFail(Throwable e) {
                ToastUtils.showShort("scanFail");
                showSearchStep();
            }

            @Override
            public void onScanTimeout() {
                ToastUtils.showShort("没有找到笔，请确保笔的指示灯是白色");
                showSearchStep();
            }
        };

        PenEnv penEnv = new PenEnv(this);
        // Same chain the search button runs; init only runs if every check passes.
        penEnv.checkEnvironment(canUsePen -> {
            if (canUsePen) {
                init();
            } else {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Runs even if init never did, because scanCallback is assigned in onCreate either way.
        PenManager.getInstance().removeDelegate(scanCallback);
        if (scanner != null) {
            scanner.stopScan();
        }
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        super.onDestroy();
    }
}
