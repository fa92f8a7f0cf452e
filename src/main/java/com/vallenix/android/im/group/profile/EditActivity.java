/*
 * Edits a group's name and returns the new name to the calling screen. start sends the title and
 * group id as intent extras, but hands over the initial text and the length limit through static
 * fields; onCreate reads those fields and onStop resets them. onCreate closes the screen when the
 * group id is empty, fills the text box and applies the limit. The title bar's right button then
 * sends a non-empty name through a GroupTask. When that task succeeds, ConversationManager
 * refreshes the group and the edited text goes back as the "result" extra with RESULT_OK.
 */
package com.vallenix.android.im.group.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.timchat.ui.BaseActivity;
import com.tencent.imsdk.TIMCallBack;

import unnamed.ConversationManager;
import unnamed.GroupTask;
import unnamed.R;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class EditActivity extends BaseActivity implements TIMCallBack {

    private static EditCallback pendingListener;
    /**
     * Static, so one value is shared by all instances; start sets it and onStop sets it back to
     * null.
     */
    private static String initialContent;
    private static int maxLength;
    private EditText contentEditText;
    private Button clearButton;
    private String groupId;

    /**
     * Launches for a result under requestCode. The static fields are set after that call, which is
     * still in time, because the launched activity is created later on the main thread.
     */
    public static void start(Activity callerActivity,
                             String title,
                             String initialContent,
                             String groupId,
                             int requestCode,
                             int maxLength) {
        Intent intent = new Intent(callerActivity, EditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("groupId", groupId);
        callerActivity.startActivityForResult(intent, requestCode);
        EditActivity.initialContent = initialContent;
        EditActivity.maxLength = maxLength;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        String title = getIntent().getStringExtra("title");
        groupId = getIntent().getStringExtra("groupId");
        // With no group id there is nothing to rename, so the screen shows an error and closes;
        // the return keeps the rest of onCreate from running.
        if (StringUtils.isEmpty(groupId)) {
            ToastUtils.show(self(), getString(R.string.illegal_operation));
            finish();
            return;
        }
        contentEditText = (EditText) findViewById(R.id.editContent);

        clearButton = (Button) findViewById(R.id.clear_btn);

        if (initialContent != null) {
            contentEditText.setText(initialContent);
            contentEditText.setSelection(initialContent.length());
        }
        // Zero, the value after onStop, means no limit; for example, maxLength 20 installs a
        // LengthFilter that drops typed characters past the 20th.
        if (maxLength != 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            contentEditText.setFilters(filters);
        }

        TitleBar titleBar = (TitleBar) findViewById(R.id.editTitle);
        titleBar.setRightText("完成");
        titleBar.setTitle(getString(R.string.chat_setting_group_name));
        titleBar.setListener(new TitleBar.Listener() {
            @Override
            public void onRightClick() {
                String content = contentEditText.getText().toString();
                // An empty name is refused with a toast, and no request is sent.
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.show(self(), "群名称为空！");
                    return;
                }
                updateGroupName(content);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentEditText.setText("");
            }
        });
    }

    /**
     * On success the text field's current content is returned, not the content argument. On error
     * the toast reads edit_error, a full-width colon and the server message, and the screen stays
     * open.
     */
    private void updateGroupName(final String content) {
        new GroupTask(groupId, content) {
            @Override
            protected void onSuccess(Boolean ret) {
                super.onSuccess(ret);
                ConversationManager.getInstance().refreshGroup(EditActivity.this.groupId);
                Intent intent = new Intent();
                intent.putExtra("result", contentEditText.getText().toString());
                EditActivity.this.setResult(RESULT_OK, intent);
                EditActivity.this.finish();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.show(EditActivity.this.self(),
                        String.format("%s：%s", EditActivity.this.getResources().getString(R.string.edit_error), msg));
            }
        }.execute(self());
    }

    @Override
    public void onStop() {
        super.onStop();
        initialContent = null;
        pendingListener = null;
        maxLength = 0;
    }


    /**
     * TIMCallBack failure: shows only a generic toast, without the code or the message.
     */
    @Override
    public void onError(int i, String s) {
        Toast.makeText(this, getResources().getString(R.string.edit_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * TIMCallBack success: returns the field text as "result" and closes, but unlike the GroupTask
     * path it does not refresh the group.
     */
    @Override
    public void onSuccess() {
        Intent intent = new Intent();
        intent.putExtra("result", contentEditText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    public interface EditCallback {

    }
}
