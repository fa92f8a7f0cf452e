/*
 * Lets a group admin write a new notice, or edit, republish or delete an existing one, choosing
 * the mode from intent extras. Extras are read in onCreate, then the presenter is built with the
 * notice and group id, and initViews wires the layout according to whether a notice was passed.
 * The presenter reports back through the success and failure callbacks, and every success closes
 * the screen. Confirmation dialogs report their button clicks as "DIALOG_BUTTON_CLICKED"
 * broadcasts, which onBroadcast routes to deletion or to leaving. Text edits and pin toggles set a
 * dirty flag that makes the back key ask before discarding.
 */
package com.vallenix.android.im.group.notice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.im.timchat.ui.BaseActivity;

import unnamed.BroadcastConfig;
import unnamed.DialogButtonClickIntent;
import unnamed.ToastUtils;
import com.vallenix.android.im.R;
import unnamed.ModifyNoticePresenter;
import unnamed.ModifyNoticeView;
import unnamed.StringUtils;

public class ModifyNoticeActivity extends BaseActivity implements ModifyNoticeView {

    private ModifyNoticePresenter presenter;

    private TitleBar titleBar;
    private EditText noticeContentEditText;
    private TextView publishButton;
    private CheckedTextView setTopCheckBox;

    /**
     * Null means create mode; non-null means edit mode, or republish mode when isRepublish is set.
     */
    private Notice notice;
    private String groupId;
    private String editor;
    private boolean isRepublish;

    /**
     * Local pin state; it is sent to the presenter as 1 for pinned and 0 for not pinned.
     */
    private boolean isTop = false;
    /**
     * Set only by user actions: typing, or tapping the pin box. The prefilled content is inserted
     * before the TextWatcher is attached, and setTop leaves the flag alone, so opening an existing
     * notice does not count as a change.
     */
    private boolean hasUnsavedChanges = false;

    /**
     * Passes no group id or editor, so readIntentExtras accepts this launch only because the
     * notice is non-null; the presenter then receives a null group id.
     */
    public static void startEdit(Activity activity, Notice notice, boolean isRepublish) {
        startWithGroup(activity, notice, null, null, isRepublish);
    }

    public static void startWithGroup(Activity activity, Notice notice, String groupId, String editor, boolean isRepublish) {
        Intent intent = new Intent(activity, ModifyNoticeActivity.class);
        intent.putExtra("notice", (Parcelable) notice);
        intent.putExtra("groupId", groupId);
        intent.putExtra("editor", editor);
        intent.putExtra("isRepublish", isRepublish);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_notice);
        // The layout is inflated first, but no view is bound when the extras are rejected.
        if (!readIntentExtras()) {
            ToastUtils.toast(getString(R.string.illegal_operation));
            finish();
            return;
        }

        presenter = new ModifyNoticePresenter(this, this, notice, groupId);
        presenter.init();
    }

    /**
     * Create mode needs both a group id and an editor, while any non-null notice is enough on its
     * own. For example, a null notice with groupId "g1" and an empty editor is rejected, but a
     * notice with a null group id is accepted.
     */
    private boolean readIntentExtras() {
        notice = getIntent().getParcelableExtra("notice");
        groupId = getIntent().getStringExtra("groupId");
        editor = getIntent().getStringExtra("editor");
        if (notice == null && (StringUtils.isEmpty(groupId) || StringUtils.isEmpty(editor))) {
            return false;
        }
        isRepublish = getIntent().getBooleanExtra("isRepublish", false);
        return true;
    }

    @Override
    public void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        noticeContentEditText = (EditText) findViewById(R.id.notice_content);
        publishButton = (TextView) findViewById(R.id.publish_btn);
        setTopCheckBox = (CheckedTextView) findViewById(R.id.set_top);

        titleBar.setTitle(isRepublish ? "再次发布" : getString(R.string.edit_notice));
        setTopCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTop(!isTop);
                hasUnsavedChanges = true;
            }
        });

        publishButton.setText(getString(isRepublish ? R.string.republish_notice : R.string.publish_notice));

        // Create mode leaves the box unpinned and the field empty, with no delete action in the
        // title bar.
        if (notice == null) {
            setTop(false);
            publishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(noticeContentEditText.getText().toString())) {
                        ToastUtils.toast("内容为空，无法提交");
                        return;
                    }
                    // New notices are filed under the editor from the intent extras.
                    presenter.addNotice(editor, noticeContentEditText.getText().toString(), isTop ? 1 : 0);
                }
            });
        } else {
            // Prefills the existing content before the TextWatcher is added further down, so the
            // insert does not mark the screen dirty.
            noticeContentEditText.getText().insert(0, notice.getContent());
            setTop(notice.isTop());
            titleBar.setRightImage(R.drawable.delete_notice);
            titleBar.setListener(new TitleBar.TitleBarListener() {
                @Override
                public void onRightClick() {
                    // The user's choice comes back through onBroadcast rather than through a
                    // direct callback.
                    dialogManager.showDialog(ConfirmDeleteNoticeDialog.class);
                }
            });
            publishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(noticeContentEditText.getText().toString())) {
                        ToastUtils.showToast(ModifyNoticeActivity.this, "内容为空，无法提交");
                        return;
                    }
                    if (isRepublish) {
                        // Republishing takes the group id and editor from the notice itself, not
                        // from the intent.
                        presenter.republishNotice(notice.getImGroupIdStr(), notice.getEditor(), noticeContentEditText.getText().toString(), isTop ? 1 : 0);
                    } else {
                        presenter.updateNotice(notice.getEditor(), noticeContentEditText.getText().toString(), isTop ? 1 : 0);
                    }
                }
            });
        }

        final View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Takes the gap between the root view's height and the bottom of the visible
                // frame. For example, a root of 1920 with a frame bottom of 1100 gives 820, which
                // is above 200, so the button is hidden.
                int rootHeight = contentView.getRootView().getHeight();
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                // hide the publish button while the soft keyboard covers the bottom of the window
                if (rootHeight - r.bottom > 200) {
                    publishButton.setVisibility(View.GONE);
                } else {
                    publishButton.setVisibility(View.VISIBLE);
                }
            }
        });

        noticeContentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hasUnsavedChanges = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Keeps the field and the checkbox in step, and is used both for the initial state and for
     * user toggles.
     */
    public void setTop(boolean top) {
        isTop = top;
        setTopCheckBox.setChecked(isTop);
    }

    @Override
    public void onAddNoticeSuccess() {
        ToastUtils.showToast(this, "添加公告成功");
        finish();
    }

    @Override
    public void onAddNoticeFail(int errorCode, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onModifyNoticeSuccess() {
        ToastUtils.showToast(this, "修改公告成功");
        finish();
    }

    @Override
    public void onModifyNoticeFail(int errorCode, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onDeleteNoticeSuccess() {
        ToastUtils.showToast(this, "删除公告成功");
        finish();
    }

    @Override
    public void onDeleteNoticeFail(int errorCode, String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onBackPressed() {
        if (hasUnsavedChanges) {
            dialogManager.showDialog(ConfirmGiveUpModifyDialog.class);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Subscribes to dialog button clicks so that the two confirmation dialogs below can reach
     * onBroadcast.
     */
    @Override
    public BroadcastConfig createBroadcastConfig() {
        return super.createBroadcastConfig().add("DIALOG_BUTTON_CLICKED", this);
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Broadcasts not handled here, including dialog clicks that match neither dialog, fall
        // through to the base class.
        boolean processed = false;
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            DialogButtonClickIntent result = new DialogButtonClickIntent(intent);
            if (result.matches(this, ConfirmDeleteNoticeDialog.class)) {
                // The outcome arrives later in onDeleteNoticeSuccess or onDeleteNoticeFail.
                presenter.deleteNotice();
                processed = true;
            } else if (result.matches(this, ConfirmGiveUpModifyDialog.class)) {
                finish();
                processed = true;
            }
        }
        if (!processed) {
            super.onBroadcast(intent);
        }
    }

    /**
     * Asks before deleting the notice being edited. Its texts come from protected getters that a
     * subclass can override.
     */
    public static class ConfirmDeleteNoticeDialog extends FbAlertDialogFragment {
        @Override
        public CharSequence getMessage() {
            return getDeleteMessage();
        }

        @Override
        public CharSequence getPositiveText() {
            return getConfirmText();
        }

        @Override
        public CharSequence getNegativeText() {
            return getCancelText();
        }

        protected String getDeleteMessage() {
            return getString(R.string.confirm_delete_notice);
        }

        protected String getConfirmText() {
            return getString(R.string.delete);
        }

        protected String getCancelText() {
            return getString(R.string.cancel);
        }
    }

    /**
     * Asks before leaving the screen with unsaved changes. It uses a title rather than a message
     * body.
     */
    public static class ConfirmGiveUpModifyDialog extends FbAlertDialogFragment {
        @Override
        public String getTitle() {
            return getString(R.string.confirm_give_up_notify);
        }

        @Override
        public CharSequence getPositiveText() {
            return getConfirmText();
        }

        @Override
        public CharSequence getNegativeText() {
            return getCancelText();
        }

        protected String getConfirmText() {
            return getString(R.string.confirm);
        }

        protected String getCancelText() {
            return getString(R.string.cancel);
        }

    }

}
