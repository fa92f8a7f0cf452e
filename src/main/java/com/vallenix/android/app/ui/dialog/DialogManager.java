package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.LoadingDialog;

/**
 * Shows and dismisses a page's dialogs: the one progress dialog, the BaseDialogs that go through
 * it, and dialog fragments by class. Everything still shown is dismissed when the page is
 * destroyed.
 */
public class DialogManager {

    /**
     * Key of the host's hash code in a dialog fragment's arguments; its events carry it, so a page
     * can tell its own dialogs' events from others'.
     */
    public static final String KEY_COMPONENT_HASH = "component_hash";

    public final List<Dialog> dialogs = new ArrayList<>();

    public final boolean progressCancelable;

    public FragmentActivity activity;

    public LoadingDialog progressDialog;

    public DialogManager(@NonNull FragmentActivity activity) {
        this(activity.getLifecycle(), true);
        this.activity = activity;
    }

    /**
     * progressCancelable says whether back closes the progress dialog.
     */
    public DialogManager(@NonNull Lifecycle lifecycle, boolean progressCancelable) {
        this.progressCancelable = progressCancelable;
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dismissAll();
            }
        });
    }

    // ---- BaseDialog ----

    public void show(BaseDialog dialog) {
        if (!dialogs.contains(dialog)) {
            dialogs.add(dialog);
        }
        dialog.showDialog();
    }

    public void dismiss(Dialog dialog) {
        dialogs.remove(dialog);
        if (dialog == progressDialog) {
            progressDialog = null;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // ---- progress ----

    public LoadingDialog showProgress(Activity activity, String message) {
        return showProgress(activity, message, null);
    }

    /**
     * Reuses the progress dialog that is showing (with the new message), else opens one; returns
     * the dialog shown (the last one, unchanged, when the page is going away).
     */
    public LoadingDialog showProgress(Activity activity, String message, BaseDialog.Callback callback) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return progressDialog;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
            progressDialog.callback = callback;
            return progressDialog;
        }
        progressDialog = new LoadingDialog(activity, this, message, callback);
        progressDialog.setCancelable(progressCancelable);
        progressDialog.show();
        return progressDialog;
    }

    public void show(Activity activity, String message) {
        showProgress(activity, message);
    }

    public void show(Activity activity, String message, BaseDialog.Callback callback) {
        showProgress(activity, message, callback);
    }

    public void showProgressDialog(Activity activity, String message) {
        showProgress(activity, message);
    }

    public void showLoading(Activity activity, String message) {
        showProgress(activity, message);
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            dismiss(progressDialog);
        }
    }

    public void dismiss() {
        dismissProgress();
    }

    public void dismissProgressDialog() {
        dismissProgress();
    }

    public void dismissLoading() {
        dismissProgress();
    }

    public void hideLoading() {
        dismissProgress();
    }

    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /** Whether a dialog of the given class, shown through this manager, is on screen. */
    public boolean isShowing(Class<? extends Dialog> dialogClass) {
        for (Dialog dialog : dialogs) {
            if (dialogClass.isInstance(dialog) && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    // ---- dialog fragments ----

    public <T extends DialogFragment> T showDialog(Class<T> dialogClass) {
        return showDialog(dialogClass, null);
    }

    /**
     * Opens a dialog fragment of the class with the arguments (and the host's hash), tagged with
     * the class name. Returns null when the page can no longer show it.
     */
    public <T extends DialogFragment> T showDialog(Class<T> dialogClass, Bundle args) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        T dialog;
        try {
            dialog = dialogClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create dialog " + dialogClass.getName(), e);
        }
        Bundle arguments = args != null ? new Bundle(args) : new Bundle();
        arguments.putInt(KEY_COMPONENT_HASH, activity.hashCode());
        dialog.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction()
                .add(dialog, dialogClass.getName())
                .commitAllowingStateLoss();
        return dialog;
    }

    public <T extends DialogFragment> T show(Class<T> dialogClass, Bundle args) {
        return showDialog(dialogClass, args);
    }

    public <T extends DialogFragment> T show(Class<T> dialogClass) {
        return showDialog(dialogClass, null);
    }

    public <T extends DialogFragment> void dismiss(Class<T> dialogClass) {
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.executePendingTransactions();
        Fragment fragment = fm.findFragmentByTag(dialogClass.getName());
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    public <T extends DialogFragment> void dismissDialog(Class<T> dialogClass) {
        dismiss(dialogClass);
    }

    public void dismissAll() {
        for (Dialog dialog : new ArrayList<>(dialogs)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialogs.clear();
        progressDialog = null;
    }
}
