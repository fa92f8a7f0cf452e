/*
 * Dialog fragment that hosts a ShareDialog whose content comes from a ShareInfo in the fragment
 * arguments. createDialog builds the dialog with a share tag taken from the arguments or the
 * activity class name. It also supplies an info provider that wraps the argument ShareInfo per
 * channel. The dialog's createShareCallback is overridden to use the fragment's own version, which
 * reports through Toasts and dismisses the fragment on success. getShareTypes sets the offered
 * channels and is the hook subclasses override.
 */
package com.vallenix.android.module.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;

import unnamed.ActivityManager2;
import unnamed.ArticlePredicate;
import unnamed.BaseDialog;
import unnamed.ShareChannel;
import unnamed.ShareHelper2;
import unnamed.ShareListenerAdapter;

@Deprecated
public class ShareFragment extends FbDialogFragment {

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        // The "SHARE_TAG" argument wins whenever its key is present, even with a null value;
        // otherwise the hosting activity's class name is the tag.
        final String shareTag = getArguments() != null && getArguments().containsKey("SHARE_TAG") ?
                getArguments().getString("SHARE_TAG") : getActivity().getClass().getName();

        FbActivity activity = getFbActivity();
        // The activity is captured once here and reused by the dismiss listener.
        return new ShareDialog(activity, activity.getDialogManager(), new BaseDialog.DialogListener() {

            @Override
            public void onDismiss() {
                if (activity != null) {
                    // Passes the runtime class, so a VallenixShareFragment is dismissed under its
                    // own class.
                    activity.getDialogManager().dismissDialog(ShareFragment.this.getClass());
                }
            }

        }, shareTag, new ArticlePredicate<Integer, ShareChannel.ShareHost>() {
            @Override
            public ShareChannel.ShareHost apply(Integer shareType) {
                return createInfoProvider(shareType);
            }
        }, getShareTypes()) {
            @Override
            public ShareChannel.ShareCallback createShareCallback(int shareType) {
                // Routes the dialog's callback creation to the fragment, so its toasts and
                // dismissAllowingStateLoss are used instead of the dialog's.
                return ShareFragment.this.createShareCallback(shareType);
            }
        };
    }

    public ShareChannel.ShareHost createInfoProvider(int shareType) {
        // Expects the arguments to hold a ShareInfo stored as Serializable under the ShareInfo
        // class name.
        return ShareHelper.wrapShareInfo((ShareInfo) getArguments().getSerializable(ShareInfo.class.getName()), shareType);
    }

    public ShareChannel.ShareCallback createShareCallback(final int shareType) {
        // Looked up in the fragment's dialog each time a callback is created.
        final View progressView = getDialog().findViewById(R.id.share_progress_view);
        return new ShareListenerAdapter(ShareHelper2.getShareCallback()) {
            @Override
            public void onFailure(ShareInfo shareInfo, Throwable throwable) {
                super.onFailure(shareInfo, throwable);
                Toast.makeText(getToastContext(), "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStart(ShareInfo shareInfo) {
                super.onStart(shareInfo);
            }

            @Override
            public void onResult(ShareInfo shareInfo, Object o) {
                super.onResult(shareInfo, o);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                progressView.setVisibility(View.GONE);
                // A handler built with a null host is used only to check canShare; false means the
                // channel's app is missing or too old.
                if (!ShareHelper.createShareHandler(shareType, null).canShare()) {
                    Toast.makeText(getToastContext(), ShareUtils.getShareChannelName(shareType) + "未安装或版本太低", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(ShareInfo shareInfo) {
                super.onSuccess(shareInfo);
                progressView.post(new Runnable() {
                    @Override
                    public void run() {
                        progressView.setVisibility(View.GONE);
                        // dismissAllowingStateLoss does not throw if the fragment's state is
                        // already saved.
                        dismissAllowingStateLoss();
                    }
                });
            }

            @Override
            public void onEnd(ShareInfo shareInfo) {
                super.onEnd(shareInfo);
                Toast.makeText(getToastContext(), "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStatus(int status, String message) {
                super.onStatus(status, message);
                progressView.setVisibility(View.VISIBLE);
                progressView.bringToFront();
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                // Posted so the toast and the visibility change run on the UI thread.
                progressView.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getToastContext(), "分享失败", Toast.LENGTH_SHORT).show();
                        progressView.setVisibility(View.GONE);
                    }
                });
            }

            // Falls back to the top activity once this fragment is detached
            public final Context getToastContext() {
                if (getActivity() != null) {
                    return getActivity();
                } else {
                    return ActivityManager2.getInstance().getTopActivity();
                }
            }
        };
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    public int[] getShareTypes() {
        // Channel types 0 to 4; subclasses override this to change the offered channels and their
        // order.
        return new int[]{0, 1, 2, 3, 4};
    }
}
