/*
 * Runs the "我的" page: nickname and avatar, a list of menu entries, an avatar picker and the
 * floating-search switch. onActivityCreated stores the login state in loggedOut, wires the clicks
 * and loads the user info. onHiddenChanged reads the login state again each time the fragment is
 * shown. Most menu entries send a logged-out user to login, passing a label that names the entry;
 * otherwise they route to a path. A new avatar comes from the camera or the gallery and goes to
 * the avatar editor with request code 33, and onActivityResult reloads the user info when that
 * code comes back.
 */
package com.vallenix.android.souti.home.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.souti.suspend.souti.SoutiSuspendService;
import com.vallenix.android.souti.home.FileUtil;
import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.databinding.SoutiHomeProfileFragmentBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;

import unnamed.ActionSheet;
import unnamed.ActivityHelper;
import unnamed.ApiObservable;
import unnamed.AppContext;
import unnamed.AvatarSource;
import unnamed.AccountManager;
import unnamed.Callback;
import unnamed.ClickLogger;
import unnamed.EventTracker;
import unnamed.FileUriHelper;
import unnamed.ImageLoader;
import unnamed.MainScheduler;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.ResultLauncher;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.DensityUtils;
import unnamed.RxSchedulers;
import unnamed.StatusBarUtils;
import unnamed.StringHelper;
import unnamed.SuspendPermissionHelper;
import unnamed.TypedRequestBuilder;
import unnamed.Navigator;
import unnamed.ViewHelper;
import unnamed.ViewUtils;

public class ProfileFragment extends FbFragment {

    /**
     * Set in createContentView. Every other method reads its views.
     */
    public SoutiHomeProfileFragmentBinding binding;
    /**
     * Wraps the same root as binding. setupSuspendMenu uses it to reach views by id.
     */
    public ViewHelper viewFinder;

    /**
     * Snapshot of the login state, taken in onActivityCreated and onHiddenChanged. It is unboxed
     * by refreshUserInfo and by the avatar click, so it must be assigned before either runs.
     */
    public Boolean loggedOut;
    /**
     * String form of the file URI the camera is told to write to. It is null when no file could be
     * made.
     */
    public String imageUri;

    /**
     * Forwards the permission result unchanged to the caller's callback.
     */
    public static void acceptPermissionResult(Callback<Boolean> callback, boolean granted) {
        callback.accept(granted);
    }

    public final void refreshUserInfo() {
        User user = AccountManager.getInstance().getUser();
        // A missing user or an empty nickname falls back to the account name.
        String name = user != null ? user.getNickname() : "";
        if (StringHelper.isEmpty(name)) {
            name = AccountManager.getInstance().getAccountName();
        }
        // While logged out, the login prompt replaces any name.
        binding.nickname.setText(loggedOut ? "登录/注册" : name);
        // Only a logged-out click navigates. When logged in, the click is only tracked.
        binding.nickname.setOnClickListener(v -> {
            if (loggedOut) {
                Navigator.toLogin(this, "登录/注册");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ApiObservable<String> observable;
        if (loggedOut) {
            // Skips the avatar request while logged out. The empty string selects the default
            // drawable below.
            observable = ApiObservable.just("");
        } else {
            observable = AvatarSource.loadAvatarUrl(true);
        }
        // The URL is fetched on the io scheduler and applied on the main thread. An empty URL
        // loads the default drawable; any other URL is loaded with that drawable as placeholder
        // and cropped to a circle.
        observable.subscribeOn(RxSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(s -> ImageLoader.with(binding.avatar)
                        .load(s.isEmpty() ? R.drawable.user_avatar_default : s)
                        .apply(new TypedRequestBuilder().circleCrop()
                                .placeholder(R.drawable.user_avatar_default))
                        .into(binding.avatar))
                .isDisposed();
    }

    public ResultLauncher getResultLauncher() {
        // Builds a new launcher on each call.
        return ResultLauncher.with(this);
    }

    public final void showAvatarPicker(View v) {
        ActionSheet sheet = new ActionSheet();
        sheet.addItem("拍照");
        sheet.addItem("从相册选择");
        sheet.setCancelText(AppContext.get().getString(R.string.cancel));
        sheet.setOnItemClickListener((index, item) -> {
            // Index 0 is the camera, which first asks for camera permission; index 1 is the
            // gallery. Any other index does nothing.
            switch (index) {
                case 0:
                    requestCameraPermission(e -> {
                        if (e) {
                            takePhoto();
                        } else {
                            ToastUtils.showShort("请开启相机权限");
                        }
                    });
                    break;
                case 1:
                    pickImageFromGallery();
                    break;
                default:
                    break;
            }
        });
        sheet.show(v);
    }

    public final void takePhoto() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app able to capture images, it returns without launching anything or changing
        // imageUri.
        if (imageCaptureIntent.resolveActivity(getHostActivity().getPackageManager()) == null) {
            return;
        }
        Uri uri = null;
        // Cleared first so that a failed file creation cannot leave the previous photo's URI to be
        // opened.
        imageUri = null;
        // If no file can be made, EXTRA_OUTPUT is null and imageUri stays null, so the editor is
        // not opened.
        File photo = FileUtil.createFile(FileUtil.FileType.IMG);
        if (photo != null) {
            uri = FileUriHelper.toUri(photo);
            imageUri = uri.toString();
        }
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        getResultLauncher().startForResult(imageCaptureIntent, result -> {
            // Needs both RESULT_OK and a URI. The camera app writes the photo to the EXTRA_OUTPUT
            // location, which is why imageUri, and not the result intent, goes to the editor.
            if (result.getResultCode() == Activity.RESULT_OK && imageUri != null) {
                Navigator.toAvatarEdit(this, imageUri, 33);
            }
        });
    }

    public final void requestCameraPermission(Callback<Boolean> callback) {
        PermissionRequester requester = PermissionRequester.with(this);
        requester.permissions(Manifest.permission.CAMERA);
        // Asks for CAMERA alone and passes the granted flag to the callback.
        requester.request(granted -> acceptPermissionResult(callback, granted));
    }

    /**
     * 从相册选取图片
     */
    public final void pickImageFromGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        getResultLauncher().startForResult(pickIntent, result -> {
            // A missing result, a missing intent or a missing data URI each end silently.
            // Otherwise the picked content URI goes to the editor with code 33, the same code a
            // camera photo uses.
            if (result == null || result.getData() == null) {
                return;
            }
            Uri uri = result.getData().getData();
            if (uri == null) {
                return;
            }
            Navigator.toAvatarEdit(this, uri.toString(), 33);
        });
    }

    public final void bindMenuClicks() {
        // Settings and rate-app open whether or not the user is logged in. Every other entry needs
        // login.
        binding.settingBtn.setOnClickListener(v -> {
            Router.getInstance().open(getContext(), "/profile/settings");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.userInfoBtn.setOnClickListener(v -> {
            if (AccountManager.getInstance().isLoggedOut()) {
                Navigator.toLogin(this, "个人信息");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                ResultLauncher launcher = getResultLauncher();
                Context context = getContext();
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.uri("/profile/account");
                // Opened for a result so that coming back from the account page reloads the
                // nickname and avatar.
                launcher.routeForResult(context, builder.build(), result -> refreshUserInfo());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.myCollections.setOnClickListener(v -> {
            if (AccountManager.getInstance().isLoggedOut()) {
                Navigator.toLogin(this, "我的收藏");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                ClickLogger.log(10013007L);
                Router.getInstance().open(getContext(), "/answer/collect");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.searchHistory.setOnClickListener(v -> {
            if (AccountManager.getInstance().isLoggedOut()) {
                Navigator.toLogin(this, "搜题历史");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                Router.getInstance().open(getContext(), "/souti/history");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.menuMyLectures.setOnClickListener(v -> {
            if (AccountManager.getInstance().isLoggedOut()) {
                Navigator.toLogin(this, "我的课程");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                // Formats to "/dxst01/lecture/mine".
                String path = String.format("/%s" + "/lecture/mine", "dxst01");
                Router.getInstance().route(this, path);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.menuDownloads.setOnClickListener(v -> {
            if (AccountManager.getInstance().isLoggedOut()) {
                Navigator.toLogin(this, "缓存下载");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                Router.getInstance().route(this, "/profile/download/list");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.menuFeedback.setOnClickListener(v -> {
            if (AccountManager.getInstance().isLoggedOut()) {
                Navigator.toLogin(this, "意见反馈");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                Router.getInstance().route(this, "/profile/feedback");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.menuRateApp.setOnClickListener(v -> {
            ActivityHelper.openAppMarket(getHostActivity());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.menuKefu.setOnClickListener(v -> {
            if (AccountManager.getInstance().isLoggedOut()) {
                Navigator.toLogin(this, "在线客服");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                Router.getInstance().open(getContext(), "/kefu/chat");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Runs after the menu clicks are bound, so the suspend section is the last thing wired.
        setupSuspendMenu();
    }

    public final void setupSuspendMenu() {
        // Below API 23 the whole floating-search section is hidden and nothing else in it is
        // wired.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            viewFinder.setVisible(R.id.suspend_menu_container, false);
            return;
        }

        CheckedTextView switchView = (CheckedTextView) viewFinder.findView(R.id.suspend_switch);
        // The check mark follows the service's running state for as long as the view lives. The
        // click below only calls enable or disable and never sets the check itself.
        SoutiSuspendService.getRunningState().observe(getViewLifecycleOwner(), switchView::setChecked);

        viewFinder.setVisible(R.id.suspend_menu_container, true);
        viewFinder.setOnClickListener(R.id.suspend_switch, v -> {
            if (AccountManager.getInstance().isLoggedOut()) {
                Navigator.toLogin(ProfileFragment.this, "浮窗搜题");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                // The current check state decides the action: checked disables, unchecked enables.
                if (switchView.isChecked()) {
                    SuspendPermissionHelper.disable(ProfileFragment.this);
                } else {
                    SuspendPermissionHelper.enable(ProfileFragment.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        View.OnClickListener appMgrListener = v -> {
            // Opens this app's system details page, addressed by a package: URI built from the
            // app's package name.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", AppContext.get().getPackageName(), null));
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        View.OnClickListener batMgrListener = v -> {
            // Opens the system battery usage summary.
            Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };

        TextView tip = (TextView) viewFinder.findView(R.id.suspend_tip);
        // Without this movement method the click spans in the tip would not respond to taps.
        tip.setMovementMethod(LinkMovementMethod.getInstance());
        SpanUtils spanUtils = new SpanUtils();

        // Order matters: each setClickSpan call styles and makes clickable the text appended just before it,
        // tip_1 for app settings and tip_3 for battery usage.
        spanUtils.append(getString(R.string.souti_settings_menu_suspend_tip_0));
        spanUtils.append(getString(R.string.souti_settings_menu_suspend_tip_1));
        // Both links use the same color, and false is passed for the second argument in both
        // calls.
        spanUtils.setClickSpan(0xFF4775FE, false, appMgrListener);

        spanUtils.append(getString(R.string.souti_settings_menu_suspend_tip_2));

        spanUtils.append(getString(R.string.souti_settings_menu_suspend_tip_3));
        spanUtils.setClickSpan(0xFF4775FE, false, batMgrListener);

        spanUtils.append(getString(R.string.souti_settings_menu_suspend_tip_4));

        // The finished text is five appended pieces in order, with pieces 1 and 3 clickable.
        tip.setText(spanUtils.create());
    }

    // region Lifecycle
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment base class receives the root as the return
        // value.
        binding = SoutiHomeProfileFragmentBinding.inflate(inflater, container, false);
        viewFinder = new ViewHelper(binding.getRoot());
        return binding.getRoot();
    }

    public String getTitle() {
        return "我的";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read before setupViews and refreshUserInfo, since both depend on it.
        loggedOut = AccountManager.getInstance().isLoggedOut();

        setupViews();
        refreshUserInfo();

        ClickLogger.log(10013001L);
        EventTracker tracker = EventTracker.getInstance();
        // Sent as the string "true" or "false", the opposite of loggedOut.
        tracker.setProperty("isLogin", String.valueOf(!loggedOut));
        tracker.track("st_personalcenter_pageview");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 33 is the one passed to the avatar editor; code 11 also triggers a reload.
        if (requestCode == 11 || requestCode == 33) {
            refreshUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The flag, nickname, avatar and tracking refresh here.
            loggedOut = AccountManager.getInstance().isLoggedOut();
            refreshUserInfo();
            ClickLogger.log(10013001L);
            EventTracker tracker = EventTracker.getInstance();
            tracker.setProperty("isLogin", String.valueOf(!loggedOut));
            tracker.track("st_personalcenter_pageview");
        }
    }

    public final void setupViews() {
        bindMenuClicks();
        // The avatar click reads loggedOut, not the live account state, so it reflects the state
        // at the last show.
        binding.avatar.setOnClickListener(v -> {
            if (loggedOut) {
                Navigator.toLogin(this, "头像");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showAvatarPicker(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The button sits 10dp below the status bar.
        ViewUtils.setMarginTop(binding.settingBtn, StatusBarUtils.getStatusBarHeight() + DensityUtils.dp2px(10));
    }
    // endregion
}
