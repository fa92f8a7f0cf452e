package com.vallenix.android.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.annotation.Injector;

import butterknife.ButterKnife;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityPresenter;
import unnamed.BroadcastConfig;
import unnamed.MarkRenderer;
import unnamed.ResultLauncher;
import unnamed.Router;
import unnamed.ViewInflateUtils;
import unnamed.WindowUtils;

/**
 * Base of all screens. onCreate sets the content from getLayoutId(), or else from the field
 * annotated with @ViewBinding, fills @ViewId and butterknife fields, colours the status bar and
 * registers the broadcasts that createBroadcastConfig() names (delivered to the listeners given
 * there, usually onBroadcast).
 */
public abstract class FbActivity extends AppCompatActivity implements BroadcastConfig.Listener, MarkRenderer {

    public ActivityPresenter presenter;

    public DialogManager dialogManager;

    /** Told of each activity result in the order added; the first that returns true takes it. */
    public interface OnActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    }

    public final List<OnActivityResultListener> activityResultListeners = new CopyOnWriteArrayList<>();

    public void addOnActivityResultListener(OnActivityResultListener listener) {
        if (!activityResultListeners.contains(listener)) {
            activityResultListeners.add(listener);
        }
    }

    public void removeOnActivityResultListener(OnActivityResultListener listener) {
        activityResultListeners.remove(listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        for (OnActivityResultListener listener : activityResultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Asked first on a back press, the last added first; one that returns true takes it. */
    public interface OnBackPressedListener {
        boolean onBackPressed();
    }

    /** The listener under the names some screens give it. */
    public interface BackPressHandler extends OnBackPressedListener {
    }

    public interface BackHandler extends OnBackPressedListener {
    }

    public final List<OnBackPressedListener> backPressedListeners = new CopyOnWriteArrayList<>();

    public void addOnBackPressedListener(OnBackPressedListener listener) {
        if (!backPressedListeners.contains(listener)) {
            backPressedListeners.add(listener);
        }
    }

    public void removeOnBackPressedListener(OnBackPressedListener listener) {
        backPressedListeners.remove(listener);
    }

    public void registerBackPressHandler(OnBackPressedListener listener) {
        addOnBackPressedListener(listener);
    }

    public void unregisterBackPressHandler(OnBackPressedListener listener) {
        removeOnBackPressedListener(listener);
    }

    public void addBackHandler(OnBackPressedListener listener) {
        addOnBackPressedListener(listener);
    }

    public void removeBackHandler(OnBackPressedListener listener) {
        removeOnBackPressedListener(listener);
    }

    @Override
    public void onBackPressed() {
        for (int i = backPressedListeners.size() - 1; i >= 0; i--) {
            if (backPressedListeners.get(i).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    public ActivityPresenter createPresenter() {
        return new ActivityPresenter<>(this);
    }

    /**
     * The content layout; 0 means the content comes from the @ViewBinding field, if any.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * Whether the content view leaves room for the system bars.
     */
    public boolean useFitsSystemWindows() {
        return true;
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * The page's name in the event logs.
     */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    public String getPageTitle() {
        return getTitle() == null ? null : getTitle().toString();
    }

    /**
     * Colour resource of the status bar.
     */
    public int getStatusBarColor() {
        return R.color.title_bar_bg_default;
    }

    public void setupStatusBar() {
        WindowUtils.setStatusBarColor(getWindow(), getResources().getColor(getStatusBarColor()));
    }

    public DialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new DialogManager(this);
        }
        return dialogManager;
    }

    public FbActivity getActivity() {
        return this;
    }

    public FbActivity getSelf() {
        return this;
    }

    /** Starts screens for a result and hands each result to its own callback. */
    public ResultLauncher getResultLauncher() {
        return ResultLauncher.with(this);
    }

    public boolean isActivityDestroyed() {
        return isFinishing() || isDestroyed();
    }

    public BroadcastConfig createBroadcastConfig() {
        return getPageParams();
    }

    /** The view that pages show their popups over: the window's content. */
    public ViewGroup getPopupHost() {
        return findViewById(android.R.id.content);
    }

    // The same under the other names the screens override.

    public BroadcastConfig getPageParams() {
        return createBroadcastRegistry();
    }

    public BroadcastConfig createBroadcastRegistry() {
        return getBroadcastHandlers();
    }

    public BroadcastConfig getBroadcastHandlers() {
        return getBroadcastConfig();
    }

    public BroadcastConfig getBroadcastConfig() {
        return new BroadcastConfig();
    }

    @Override
    public void onBroadcast(Intent intent) {
    }

    /**
     * A dialog fragment restored with this recreated page now belongs to it: its events carry
     * this page's hash.
     */
    public void restoreDialog(DialogFragment dialog, Bundle savedInstanceState) {
        if (dialog.getArguments() != null) {
            dialog.getArguments().putInt(DialogManager.KEY_COMPONENT_HASH, hashCode());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The route's path variables and query parameters, before anything reads them.
        Router.getInstance().inject(this);
        getDialogManager();
        int layoutId = getLayoutId();
        View content = null;
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            content = ViewInflateUtils.inflate(this, FbActivity.class, getLayoutInflater(), null, false);
            if (content != null) {
                setContentView(content);
            }
        }
        if (layoutId != 0 || content != null) {
            if (useFitsSystemWindows()) {
                ViewGroup contentParent = findViewById(android.R.id.content);
                if (contentParent.getChildCount() > 0) {
                    contentParent.getChildAt(0).setFitsSystemWindows(true);
                }
            }
            Injector.inject(this, this);
            ButterKnife.bind(this);
        }
        setupStatusBar();
        presenter = createPresenter();
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
