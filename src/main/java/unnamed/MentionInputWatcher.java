/*
 * Adds group "@" mentions to an EditText while the host's input mode is 1. Typing "@" at the end
 * of the text opens the group member picker with request code 600. The picked member comes back
 * through onActivityResult and is inserted as a CalledMemberSpan followed by a space. A backspace
 * just after such a space removes the whole mention back to its "@". bind must be called first to
 * register the text, focus and activity-result listeners.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.chat.utils.InputSpannableUtils;

//@提及 输入版

public class MentionInputWatcher implements TextWatcher, FbActivity.OnActivityResultListener {

    /**
     * Set by bind and called from afterTextChanged on every edit.
     */
    public Callback<Editable> textChangeListener;
    /**
     * Set while this watcher rewrites the text itself, so the nested beforeTextChanged from
     * setText/append is not taken as another deletion; it is cleared at the next early return.
     */
    public boolean suppressChanges = false;

    public final MentionHost host;
    public final EditText editText;

    public MentionInputWatcher(MentionHost host, EditText editText) {
        this.host = host;
        this.editText = editText;
    }

    public void bind(Callback<Void> focusCallBack, Callback<Editable> textChangeListener) {
        this.textChangeListener = textChangeListener;
        this.host.getActivity().addOnActivityResultListener(MentionInputWatcher.this);
        // Removing first keeps a repeated bind from registering the same watcher twice on the
        // EditText.
        this.editText.removeTextChangedListener(MentionInputWatcher.this);
        this.editText.addTextChangedListener(MentionInputWatcher.this);
        this.editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusCallBack.accept(null);
            }
        });
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 600 matches the request code used to open the picker in onTextChanged; the result is
        // consumed even when data is null.
        if (requestCode == 600) {
            if (data != null) {
                // emptyAtPrefix is false because the "@" the user typed is already in the text.
                insertMention(data.getStringExtra("callId"), data.getStringExtra("callName"), false);
            }
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (this.host.getInputMode() != 1) {
            return;
        }
        Editable t = editText.getText();
        InputSpannableUtils.CalledMemberSpan[] spans = t.getSpans(0, t.length(), InputSpannableUtils.CalledMemberSpan.class);
        // Only a pure deletion (after == 0) with at least one mention span present, and no rewrite
        // in progress, goes on; the flag is reset on every early return.
        if (ArrayUtils.isEmptyArray(spans) || suppressChanges || after > 0) {
            suppressChanges = false;
            return;
        }
        // Needs the cursor at index 2 or later, with a space just before it, as left by
        // insertMention. For "hi @Tom " with the cursor at 8, the scan back finds "@" at 3; the
        // text becomes "hi " and the cursor moves to 3.
        if ((editText.getSelectionStart() - 1) > 0
                && s.charAt(editText.getSelectionStart() - 1) == ' ') {
            CharSequence toDel = null;
            int delStart = 0;
            for (int i = editText.getSelectionStart() - 1; i >= 0; i--) {
                if (s.charAt(i) == '@') {
                    delStart = i;
                    toDel = s.subSequence(i, editText.getSelectionStart());
                    break;
                }
            }
            if (toDel != null) {
                // Set before setText so the callbacks it fires see the flag.
                suppressChanges = true;
                CharSequence front = s.subSequence(0, delStart);
                CharSequence back = s.subSequence(editText.getSelectionStart(), s.length());
                editText.setText(front);
                editText.append(back);
                editText.setSelection(delStart);
            } else {
                suppressChanges = false;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Read into a local once before the null check and the call.
        Callback<Editable> callback = textChangeListener;
        if (callback != null) {
            callback.accept(s);
        }
    }

    //输入了 @ ,启动 提及的actvity
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable t = editText.getText();
        if (this.host.getInputMode() != 1) {
            return;
        }
        // Only a single inserted character counts, and the check looks at the last character of
        // the whole text, so an "@" typed mid-text does not open the picker.
        if (count == 1) {
            if (t.length() > 0
                    && t.charAt(t.length() - 1) == '@') {
                // The picker path embeds the group id; isNeedSetChosenResult asks the picker to
                // return a result, which arrives in onActivityResult.
                Router.getInstance()
                        .open(host.getActivity(), new RouteRequest.RouteBuilder()
                                .path(String.format("/im/group/%s/member", this.host.getGroupId()))
                                .putExtra("isNeedSetChosenResult", true)
                                .requestCode(600)
                                .build());
            }
        }
    }

    public void insertMention(String userId, String name, boolean emptyAtPrefix) {
        Editable t = editText.getText();
        final String prefix = "@";
        int start = editText.getSelectionStart();
        String trimName = name;
        t.insert(start, emptyAtPrefix ? ((prefix + trimName)) : trimName);
        t.setSpan(new InputSpannableUtils.CalledMemberSpan(1325439487,
                        ((prefix + trimName) + " "),
                        userId),
                editText.getSelectionStart() - trimName.length() - 1,
                editText.getSelectionStart(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        t.insert(editText.getSelectionStart(), " ");
    }

    /**
     * Moves the cursor to the end so the next typing follows the appended text.
     */
    public void appendText(CharSequence text) {
        editText.append(text);
        editText.setSelection(editText.getText().length());
    }

    /**
     * The emotion id's digits are the real text; the ImageSpan draws the bitmap over them, so id
     * 12 stores "12" under the image.
     */
    public void appendImage(int emotionId, Bitmap bm) {
        String text = String.valueOf(emotionId);
        SpannableString s = new SpannableString(text);
        ImageSpan span = new ImageSpan(editText.getContext(), bm, ImageSpan.ALIGN_BOTTOM);
        s.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.append(s);
    }

    public void clearText() {
        editText.setText("");
    }

    public void showKeyboard() {
        KeyboardUtils.showSoftInput(editText);
    }

    /**
     * Focus is cleared before the keyboard is hidden.
     */
    public void clearFocusAndHideKeyboard() {
        editText.clearFocus();
        KeyboardUtils.hideSoftInput(editText);
    }

    public Editable getText() {
        return editText.getText();
    }
}
