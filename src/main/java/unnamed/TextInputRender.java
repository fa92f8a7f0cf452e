package unnamed;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.util.Consumer;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vallenix.android.im.chat.utils.InputSpannableUtils;
import com.vallenix.android.im.data.custom.CustomData;

/**
 * The text box of the chat's input bar. Emoticons stand in the text as their index digits under an
 * image, and an @ member as its name under a member span, so that sending turns them back into
 * face and member elements (InputSpannableUtils.toTIMElems).
 */
public class TextInputRender {

    /** The background of an @ member in the box, as quoted messages show it. */
    private static final int MEMBER_SPAN_COLOR = 0x4F0099FF;

    public final ChatHost host;
    public final EditText editText;

    public TextInputRender(ChatHost host, EditText editText) {
        this.host = host;
        this.editText = editText;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        editText.setSelection(editText.length());
    }

    public void clear() {
        editText.setText("");
    }

    /** Focuses the box and brings up the keyboard. */
    public void show() {
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
    }

    public void hide() {
        KeyboardUtils.hideSoftInput(editText);
        editText.clearFocus();
    }

    /** onClick: a tap on the box; onChanged: the text after each change. */
    public void setListeners(View.OnClickListener onClick, Consumer<Editable> onChanged) {
        editText.setOnClickListener(onClick);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onChanged.accept(s);
            }
        });
    }

    /** Inserts the emoticon of the given index at the cursor. */
    public void insertEmoticon(int code, Bitmap bitmap) {
        String face = String.valueOf(code);
        SpannableString text = new SpannableString(face);
        text.setSpan(new android.text.style.ImageSpan(editText.getContext(), bitmap, android.text.style.ImageSpan.ALIGN_BOTTOM),
                0, face.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        insert(text);
    }

    /**
     * Inserts text at the cursor. With infoJson (an @ member's called-member data) the text becomes
     * that member's mention; show brings up the keyboard afterwards.
     */
    public void insertText(String text, String infoJson, boolean show) {
        CustomData.CalledMember member = StringUtils2.isEmpty(infoJson) ? null : JsonUtils2.fromJson(infoJson, CustomData.CalledMember.class);
        if (member == null) {
            insert(text);
        } else {
            SpannableString mention = new SpannableString(text);
            mention.setSpan(new InputSpannableUtils.CalledMemberSpan(MEMBER_SPAN_COLOR, member.getName(), member.getId()),
                    0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            insert(mention);
        }
        if (show) {
            show();
        }
    }

    private void insert(CharSequence text) {
        Editable editable = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }
}
