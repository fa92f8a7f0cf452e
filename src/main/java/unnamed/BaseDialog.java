/*
 * Dialog base that sends showing and dismissal through an optional DialogManager and reports
 * cancel and dismiss to an optional Callback. onCreate inflates the content and installs internal
 * cancel and dismiss listeners. The overridden setOnDismissListener only stores the caller's
 * listener, which the internal dismiss listener calls last. show() does anything only when the
 * context is an Activity that is neither finishing nor destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * 弹窗基类
 */
public abstract class BaseDialog extends Dialog {

    /**
     * show() checks this value and proceeds only when it is an Activity.
     */
    public final Context context;

    /**
     * 可为空; 非空时由其负责弹窗的显示与移除
     */
    @Nullable
    public DialogManager dialogManager;

    @Nullable
    public Callback callback;

    /**
     * Set through the overridden setOnDismissListener and called after the manager and the
     * callback have been notified.
     */
    public DialogInterface.OnDismissListener onDismissListener;

    /**
     * Uses R.style.Fb_Dialog as the theme. The other constructor takes an explicit theme.
     */
    public BaseDialog(@NonNull Context context, DialogManager dialogManager, Callback callback) {
        super(context, R.style.Fb_Dialog);
        this.context = context;
        this.dialogManager = dialogManager;
        this.callback = callback;
    }

    public BaseDialog(@NonNull Context context, DialogManager dialogManager, Callback callback, @StyleRes int themeId) {
        super(context, themeId);
        this.context = context;
        this.dialogManager = dialogManager;
        this.callback = callback;
    }

    /**
     * 对 window 应用底部 sheet 样式
     */
    public static void applyBottomSheetStyle(@NonNull Dialog dialog) {
        Window w = dialog.getWindow();
        // Pins the window to the bottom with bottom-sheet animation, full width and content
        // height.
        w.setWindowAnimations(R.style.BottomSheet_Popup);
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
    }

    /**
     * 设置 window 的位置
     */
    public static void applyGravityStyle(@NonNull Dialog dialog, int gravity) {
        Window w = dialog.getWindow();
        w.setGravity(gravity);
        WindowManager.LayoutParams lp = w.getAttributes();
        // Unlike the bottom-sheet style, width also wraps content, so gravity decides where the
        // window sits.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
    }

    public void showDialog() {
        // Skips the Activity check and the DialogManager that show() applies.
        super.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = ViewInflateUtils.inflate(this, BaseDialog.class, getLayoutInflater(), null, false);
        // A null inflation result leaves the content view unset.
        if (contentView != null) {
            setContentView(contentView);
        }
        // 取消时通知 DialogManager 和 callback
        setOnCancelListener((c) -> {
            if (dialogManager != null) {
                dialogManager.dismiss(this);
            }
            if (callback != null) {
                callback.onCancel();
            }
        });
        // BaseDialog 内部通过 super.setOnDismissListener 设置 listener, 并在执行 listener 前通知 DialogManager
        super.setOnDismissListener(dialog -> {
            if (dialogManager != null) {
                dialogManager.dismiss(this);
            }
            if (callback != null) {
                callback.onDismiss();
            }
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialog);
            }
        });
    }

    // 使用 BaseDialog 内部维护的 onDismissListener
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // Passing the listener to super would replace the internal one installed in onCreate and
        // skip the manager and callback notifications.
        onDismissListener = listener;
    }

    // 仅在 Activity 有效时交给 DialogManager 处理
    @Override
    public void show() {
        // A non-Activity context never shows the dialog. Without a DialogManager the dialog shows
        // itself.
        if (!(context instanceof Activity)) {
            return;
        }

        Activity context = (Activity) this.context;
        // Showing on a finishing or destroyed Activity is skipped silently.
        if (!context.isFinishing() && !context.isDestroyed()) {
            if (dialogManager != null) {
                dialogManager.show(this);
            } else {
                super.show();
            }
        }
    }

    public interface Callback {
        void onCancel();
        void onDismiss();
    }

    /** A Callback whose cancel and dismiss need no handling unless overridden. */
    public interface DialogListener extends Callback {
        @Override
        default void onCancel() {
        }

        @Override
        default void onDismiss() {
        }
    }

    /**
     * Adds nothing to DialogListener.
     */
    public interface Listener extends DialogListener {
    }
}
