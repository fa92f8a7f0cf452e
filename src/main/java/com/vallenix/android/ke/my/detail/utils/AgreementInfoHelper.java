/*
 * Opens a user's agreement from an activity. A sign status of 1 first shows a one-at-a-time sign
 * dialog, whose button leads on to the agreement fetch; any other status fetches right away. The
 * fetch returns a redirect URL and a format: status-1 agreements open with code 1234, PDFs are
 * downloaded into the external cache and opened, and everything else opens with code 0. The
 * activity's loading dialog covers the fetch and the download, and each callback dismisses it.
 */
package com.vallenix.android.ke.my.detail.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.AgreementInfo;
import com.vallenix.android.ke.data.UserAgreementInfo;
import com.vallenix.android.ke.utils.ActivityUtil;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;

import unnamed.AppContext;
import unnamed.ApiClient;
import unnamed.BaseDialog;
import unnamed.FileChecker;
import unnamed.FileDownloader;
import unnamed.IntentUtils;
import unnamed.MainScheduler;
import unnamed.Schedulers;
import unnamed.SimpleObserver;
import unnamed.UbbTextUtils;
import unnamed.ViewHelper;

public class AgreementInfoHelper {

    /**
     * Static so that only one sign dialog is shown at a time across calls; it holds the last
     * dialog and its activity until that dialog leaves its window.
     */
    public static Dialog dialog;

    /**
     * Only delegates to downloadAndOpenPdf.
     */
    public static void openAgreementPdf(FbActivity activity, String agreementUrl) {
        downloadAndOpenPdf(activity, agreementUrl);
    }

    /**
     * Shows its own loading dialog, which the download callbacks dismiss.
     */
    public static void downloadAndOpenPdf(FbActivity activity, String agreementUrl) {
        activity.getDialogManager().show(activity, "正在下载协议");

        // The "agreement" folder under the external cache dir is created before the download needs
        // it.
        File dirFile = new File(AppContext.get().getExternalCacheDir(), "agreement");
        FileChecker.mkdirs(dirFile);

        // The file name comes from the URL with ".pdf" appended, so the same URL always maps to
        // the same file path.
        String fileName = UbbTextUtils.getFileName(agreementUrl);
        final File pdfFile = new File(dirFile, fileName + ".pdf");

        // The download runs on the io scheduler and reports on the main thread. Emitted Integer
        // values are ignored; only completion and error are handled.
        FileDownloader.download(agreementUrl, pdfFile)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.main())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        activity.getDialogManager().dismiss();
                        // Completion does not prove the file was written, so existence is checked
                        // before trying to open it.
                        if (!FileChecker.exists(pdfFile)) {
                            //  下载失败
                            ToastUtils.showShort(R.string.network_error);
                        } else {
                            // 下载成功
                            IntentUtils.openInBrowser(activity, pdfFile.getPath());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any download error closes the dialog and shows the generic network-error
                        // toast.
                        super.onError(e);
                        activity.getDialogManager().dismiss();
                        ToastUtils.showShort(R.string.network_error);
                    }
                });
    }

    public static void showAgreement(FbActivity activity, final String prefix, AgreementInfo agreementInfo) {
        // A null agreement is ignored silently, with no dialog or toast.
        if (agreementInfo == null) {
            return;
        }
        // Only status 1 goes through the sign dialog; every other value opens the agreement
        // directly.
        if (agreementInfo.getSignStatus() == 1) {
            showSignDialog(activity, prefix, agreementInfo);
            return;
        }
        openUserAgreement(activity, prefix, agreementInfo);
    }

    /**
     * The loading dialog shown here is dismissed on every branch and on a failed request; for PDF,
     * the download step takes over and dismisses it later.
     */
    public static void openUserAgreement(FbActivity activity, String prefix, AgreementInfo agreementInfo) {
        activity.getDialogManager().show(activity, activity.getString(R.string.loading));
        // The request is keyed by the prefix plus both the agreement ID and the user-agreement ID.
        ApiClient.getInstance().getUserAgreement(prefix, agreementInfo.getAgreementId(), agreementInfo.getUserAgreementId()).subscribe(new RspObserver<UserAgreementInfo>() {
            @Override
            public void onValue(@NonNull UserAgreementInfo userAgreementInfo) {
                // The status is read from the captured agreementInfo, not the response. The sign
                // dialog's button lands here with status 1 and opens with code 1234 whatever the
                // format.
                if (agreementInfo.getSignStatus() == 1) {
                    activity.getDialogManager().dismiss();
                    ActivityUtil.openUrl(activity, userAgreementInfo.getRedirectUrl(), userAgreementInfo.getFormat(), 1234);
                    return;
                }
                // The match ignores case, so "PDF" also matches. The dialog is left open because
                // the download flow dismisses it.
                if ("pdf".equalsIgnoreCase(userAgreementInfo.getFormat())) {
                     AgreementInfoHelper.openAgreementPdf(activity, userAgreementInfo.getRedirectUrl());
                     return;
                }
                activity.getDialogManager().dismiss();
                ActivityUtil.openUrl(activity, userAgreementInfo.getRedirectUrl(), userAgreementInfo.getFormat(), 0);
            }

            @Override
            public void onFailure(BaseRsp<UserAgreementInfo> rsp) {
                // A failed response only closes the dialog and shows no message.
                activity.getDialogManager().dismiss();
            }

            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                activity.getDialogManager().dismiss();
            }
        });
    }

    public static void showSignDialog(FbActivity activity, String prefix, AgreementInfo agreementInfo) {
        // If the previous sign dialog is still showing, a second call does nothing, so taps cannot
        // stack dialogs.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new BaseDialog(activity, activity.getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View root = getLayoutInflater().inflate(R.layout.ke_sign_dialog, null);
                ViewHelper helper = new ViewHelper(root);
                // Tapping the outer container just closes the dialog.
                helper.setClickListener(R.id.container, v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                helper.setClickListener(R.id.sign, v -> {
                    // The agreement is opened before dismissing. Its status is still 1, so
                    // openUserAgreement takes the 1234 branch.
                    AgreementInfoHelper.openUserAgreement(activity, prefix, agreementInfo);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                setContentView(root);
            }

            @Override
            public void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                // The static is cleared only if it still points at this dialog, so an older dialog
                // detaching cannot drop a newer one.
                if (dialog == this) {
                    dialog = null;
                }
            }
        };
        dialog.show();
    }
}
