/*
 * Inserts received clip content into a TextView as text. Each ClipData item is converted to text,
 * styled or plain depending on flag value 1 and the API level. onReceiveContent returns content
 * from source 2 untouched and pastes source 3 as one joined block over the selection. For any
 * other source it replaces the selection with the first non-null item and inserts each later item
 * after a newline. Returning null tells the caller the content was consumed.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

@RestrictTo(value={RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public final class TextViewContentReceiver
implements ContentReceiveListener {
    @NonNull
    public static CharSequence coerceClipToText(@NonNull ClipData clipData, @NonNull Context context, int flags) {
        // Items are joined with no separator and null items are skipped; an empty clip yields
        // empty text.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int index = 0; index < clipData.getItemCount(); ++index) {
            CharSequence charSequence = TextViewContentReceiver.coerceItemToText(context, clipData.getItemAt(index), flags);
            if (charSequence == null) continue;
            spannableStringBuilder.append(charSequence);
        }
        return spannableStringBuilder;
    }

    public static CharSequence coerceItemToText(@NonNull Context context, @NonNull ClipData.Item item, int flags) {
        // Styled coercion needs API 16; older devices get plain text only.
        if (Build.VERSION.SDK_INT >= 16) {
            return ApiClipCoercer.coerceToStyledOrPlainText(context, item, flags);
        }
        return LegacyClipCoercer.coerceToPlainText(context, item, flags);
    }

    public static void pasteIntoTextView(@NonNull TextView textView, @NonNull ReceivedContent content) {
        CharSequence charSequence = TextViewContentReceiver.coerceClipToText(content.getClip(), textView.getContext(), content.getFlags());
        TextViewContentReceiver.replaceSelection((Editable)textView.getText(), charSequence);
    }

    public static void replaceSelection(@NonNull Editable editable, @NonNull CharSequence charSequence) {
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Orders reversed ends and clamps -1, the value for no selection, to 0. Example: start 7
        // and end 3 replace the range 3 to 7; no selection inserts at 0.
        int start = Math.max(0, Math.min(selectionStart, selectionEnd));
        selectionEnd = Math.max(0, Math.max(selectionStart, selectionEnd));
        Selection.setSelection(editable, selectionEnd);
        editable.replace(start, selectionEnd, charSequence);
    }

    @Override
    @Nullable
    public ReceivedContent onReceiveContent(@NonNull View view, @NonNull ReceivedContent content) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + content);
        }
        int source = content.getSource();
        if (source == 2) {
            return content;
        }
        if (source == 3) {
            TextViewContentReceiver.pasteIntoTextView((TextView)view, content);
            return null;
        }
        ClipData clipData = content.getClip();
        int flags = content.getFlags();
        TextView textView = (TextView)view;
        Editable editable = (Editable)textView.getText();
        Context context = textView.getContext();
        int inserted = 0;
        for (int index = 0; index < clipData.getItemCount(); ++index) {
            ClipData.Item item = clipData.getItemAt(index);
            CharSequence charSequence = TextViewContentReceiver.coerceItemToText(context, item, flags);
            if (charSequence == null) continue;
            // Only the first non-null item replaces the selection; later items are appended at the
            // cursor.
            if (inserted == 0) {
                TextViewContentReceiver.replaceSelection(editable, charSequence);
                inserted = 1;
                continue;
            }
            // The newline goes in before each later item. Example: items "a", null and "b" over a
            // selection give "a\nb".
            editable.insert(Selection.getSelectionEnd(editable), "\n");
            editable.insert(Selection.getSelectionEnd(editable), charSequence);
        }
        return null;
    }

    public static final class LegacyClipCoercer {
        // flags 的第 1 位表示转为纯文本
        public static CharSequence coerceToPlainText(@NonNull Context context, @NonNull ClipData.Item item, int flags) {
            // Always coerces to text; flag value 1 only decides whether any spans are dropped by
            // converting to a plain String.
            CharSequence text = item.coerceToText(context);
            if ((flags & 1) != 0 && text instanceof Spanned) {
                text = text.toString();
            }
            return text;
        }
    }

    @RequiresApi(value=16)
    public static final class ApiClipCoercer {
        public static CharSequence coerceToStyledOrPlainText(@NonNull Context context, @NonNull ClipData.Item item, int flags) {
            CharSequence text;
            // Flag value 1 forces plain text by stripping spans. Otherwise the item's styled text
            // is kept.
            if ((flags & 1) != 0) {
                text = item.coerceToText(context);
                if (text instanceof Spanned) {
                    text = text.toString();
                }
            } else {
                text = item.coerceToStyledText(context);
            }
            return text;
        }
    }
}
