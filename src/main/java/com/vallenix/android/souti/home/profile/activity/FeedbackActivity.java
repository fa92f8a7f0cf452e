/*
 * Feedback form that takes text, up to four images and a contact field. Images are uploaded by
 * UploadManager as they are added, and the submit button is disabled while any upload runs. On
 * submit the image ids are joined with commas, the text is checked for emptiness, length and
 * sensitive words, and then sent with SubmitFeedbackApi, finishing on success. Pressing back with
 * text or images present opens a warning dialog, and its button broadcast finishes the activity. A
 * local network-status broadcast reporting the network available retries failed uploads.
 */
package com.vallenix.android.souti.home.profile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.common.ui.TouchScrollView;
import com.vallenix.android.module.account.LoginApi;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.JsonException;
import com.vallenix.android.souti.home.temp.ImageGalleryActivity;
import com.vallenix.android.souti.home.temp.UploadImageView;

import unnamed.BroadcastFilter;
import unnamed.DialogButtonBroadcast;
import unnamed.HomeR;
import unnamed.JsonUtils;
import unnamed.LocalBroadcastManager;
import unnamed.SensitiveWordChecker;
import unnamed.StringUtils;
import unnamed.SubmitFeedbackApi;
import unnamed.ToastUtils;
import unnamed.UploadManager;

public class FeedbackActivity extends BaseActivity {

    /**
     * Opened by onBackPressed when there is unsaved content. A click on its positive button comes
     * back as a DIALOG_BUTTON_CLICKED broadcast, which onBroadcast turns into finish. The message
     * and button text come from overridable methods.
     */
    public static class FeedbackExitWarningDialog extends FbAlertDialogFragment {

        @Override
        public CharSequence getMessage() {
            return getExitWarningText();
        }

        @Override
        public CharSequence getPositiveButtonLabel() {
            return getExitButtonText();
        }

        protected String getExitWarningText() {
            return "辛苦写的反馈不提交？";
        }

        protected String getExitButtonText() {
            return "不提交";
        }
    }

    /**
     * The progress dialog that SubmitFeedbackApi shows while submitting, chosen through
     * getDialogClass.
     */
    public static class SubmitFeedbackDialog extends FbProgressDialogFragment {
        @Override
        public String getMessage() {
            return getResources().getString(HomeR.string.submitting);
        }
    }

    @BindView(HomeR.id.edit_feedback)
    EditText feedbackView;
    @BindView(HomeR.id.container_image)
    LinearLayout imageContainer;
    @BindView(HomeR.id.btn_select_photo)
    TextView selectPhotoView;
    @BindView(HomeR.id.edit_contact)
    EditText contactView;
    @BindView(HomeR.id.btn_feedback)
    Button feedbackBtn;
    @BindView(HomeR.id.view_touch_scroll)
    TouchScrollView scrollView;

    private UploadManager uploadManager;
    /**
     * Matches a touch when its raw screen coordinates fall inside feedbackView's on-screen
     * rectangle, edges included. For example, a view at (20, 100) sized 300x200 matches x from 20
     * to 320 and y from 100 to 300. feedbackViewLocation is read only at call time, so declaring
     * it below does not matter.
     */
    private TouchScrollView.TouchFilter feedbackTouchFilter = new TouchScrollView.TouchFilter() {
        @Override
        public boolean matches(MotionEvent event) {
            feedbackView.getLocationOnScreen(feedbackViewLocation);
            boolean isTouchActive = (event.getRawX() >= feedbackViewLocation[0]
                    && event.getRawX() <= feedbackViewLocation[0] + feedbackView.getWidth()
                    && event.getRawY() >= feedbackViewLocation[1]
                    && event.getRawY() <= feedbackViewLocation[1] + feedbackView.getHeight());
            return isTouchActive;
        }
    };
    /**
     * A single buffer reused by getLocationOnScreen on every touch check.
     */
    private int[] feedbackViewLocation = new int[2];
    /**
     * Re-evaluates the submit button's enabled state when an upload starts and when it ends.
     */
    private UploadManager.Callback uploadCallback = new UploadManager.Callback() {
        @Override
        public void onUploadStart() {
            updateSubmitButton();
        }

        @Override
        public void onUploadEnd() {
            updateSubmitButton();
        }
    };
    /**
     * Retries failed uploads only when the status extra is true. A false or missing extra does
     * nothing.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("network.status.change")) {
                boolean available = intent.getBooleanExtra("network_status", false);
                if (available) {
                    uploadManager.retryFailed();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // scrollView and imageContainer are used right after super.onCreate, so the views must
        // already be bound by then.
        feedbackTouchFilter.attachTo(scrollView);

        // The upload endpoint is the login API prefix followed by /android/images; for example,
        // prefix P gives P/android/images.
        uploadManager = new UploadManager(this, imageContainer,
                String.format("%s/android/images", LoginApi.getApiPrefix()));
        uploadCallback.attach(uploadManager);

        selectPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 must match the picked-photo branch in onActivityResult.
                if (canAddImage()) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, 2);
                }
            }
        });

        feedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = feedbackView.getText().toString();
                StringBuilder sb = new StringBuilder();
                // Builds a comma-separated id list, so ids a, b and c give "a,b,c" and no images
                // give an empty string.
                for (int i = 0; i < uploadManager.getCount(); i++) {
                    if (i != 0) {
                        sb.append(",");
                    }
                    sb.append(uploadManager.getItem(i).getImageId());
                }
                String imageIds = sb.toString();
                String contact = contactView.getText().toString();
                // Emptiness is tested on the raw text but length on the trimmed text, so 501
                // characters with one trailing space pass the 500 limit. Submission happens only
                // when SensitiveWordChecker.check returns false; when it returns true, nothing is
                // done here.
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show(HomeR.string.tip_feedback_empty);
                } else if (content.trim().length() > 500) {
                    ToastUtils.show(getString(HomeR.string.tip_feedback_content_too_long, 500));
                } else if (!SensitiveWordChecker.check(content)) {
                    String address = FbAppConfig.getInstance().getAddress();
                    new SubmitFeedbackApi(content, imageIds, contact,
                            0, address) {
                        @Override
                        public Class<? extends FbProgressDialogFragment> getDialogClass() {
                            return SubmitFeedbackDialog.class;
                        }

                        // On failure only a toast is shown and the form stays open with its
                        // content, so the user can submit again.
                        @Override
                        public void onApiError(ApiException e) {
                            ToastUtils.show(HomeR.string.submit_failed);
                        }

                        @Override
                        public void onSuccess(Void v) {
                            ToastUtils.show(HomeR.string.tip_feedback_submit_done);
                            FeedbackActivity.this.finish();
                        }
                    }.execute(getActivity());
                }
            }
        });

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerNetworkReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getBaseContext()).unregisterReceiver(networkReceiver);
    }

    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter("network.status.change");
        LocalBroadcastManager.getInstance(getBaseContext()).registerReceiver(networkReceiver, intentFilter);
    }

    private boolean canAddImage() {
        // The limit counts imageContainer's children. With 4 already present, the picker is not
        // opened and a toast names the limit of 4.
        boolean result = imageContainer.getChildCount() < 4;
        if (!result) {
            ToastUtils.show(getString(HomeR.string.tip_feedback_image_too_many, 4));
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) { // 选取照片
                // Assumes the result intent carries a URI; the new preview view is handed to
                // uploadManager for uploading.
                UploadImageView imageView = addImageFromUri(data.getData());
                uploadManager.addImage(imageView);
            } else if (requestCode == 3) { // 自定义图片选择器返回
                try {
                    ImageGalleryActivity.ImageGalleryData result = JsonUtils.fromJson(
                            data.getStringExtra("image_gallery_data"),
                            ImageGalleryActivity.ImageGalleryData.class);
                    // Gallery results are JSON; malformed data throws JsonException and is
                    // silently ignored, leaving the current images unchanged.
                    addGalleryImages(result);
                } catch (JsonException ignore) {
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private UploadImageView addImageFromUri(Uri uri) {
        int size = UploadManager.getPreviewSize();
        // The view is square at the preview size, while the preview is decoded at twice that size
        // per side.
        UploadImageView view = uploadManager.createView(size, size);
        view.loadUriPreview(uri.toString(), size * 2, size * 2);
        return view;
    }

    private void addGalleryImages(ImageGalleryActivity.ImageGalleryData data) {
        // Clears the existing uploads first, so a gallery result replaces the current image set
        // rather than adding to it.
        uploadManager.clear();
        for (int i = 0; i < data.getCount(); i++) {
            addGalleryImage(data.getItem(i));
        }
    }

    private UploadImageView addGalleryImage(ImageGalleryActivity.ImageGalleryItem item) {
        int size = UploadManager.getPreviewSize();
        UploadImageView view = uploadManager.createView(size, size);
        view.bindItem(item, size, size);
        return view;
    }

    @Override
    public BroadcastFilter getBroadcastFilter() {
        return super.getBroadcastFilter().add("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Other actions, and button broadcasts from other dialogs, fall through to
        // super.onBroadcast.
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            DialogButtonBroadcast broadcast = new DialogButtonBroadcast(intent);
            if (broadcast.matches(getActivity(), FeedbackExitWarningDialog.class)) {
                finish();
                return;
            }
        }

        super.onBroadcast(intent);
    }

    @Override
    public void onBackPressed() {
        if (hasUnsavedContent()) {
            dialogManager.show(FeedbackExitWarningDialog.class);
        } else {
            super.onBackPressed();
        }
    }

    private boolean hasUnsavedContent() {
        // Only the feedback text and the image count count as unsaved content; text in the contact
        // field alone does not trigger the warning.
        return StringUtils.isNotEmpty(feedbackView.getText().toString()) ||
                imageContainer.getChildCount() > 0;
    }

    @Override
    public int getLayoutId() {
        return HomeR.layout.souti_home_profile_feedback_activity;
    }

    private void updateSubmitButton() {
        // The button is enabled only when uploadManager reports no upload in progress.
        feedbackBtn.setEnabled(!uploadManager.isUploading());
    }

}
