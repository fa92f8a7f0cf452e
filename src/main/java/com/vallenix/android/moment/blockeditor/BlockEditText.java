/*
 * Mirrors the field's text into a RichText engine. Each edit seen by the watcher goes either to an
 * optional interceptor or to engine.replace; the field is then redrawn from the engine's plain
 * text, and the cursor goes to the engine's cursor position. Selection changes pass through
 * adjustSelection and are corrected if the engine moves them. Until setEngine is called, the
 * engine is null and both hooks return early.
 */
package com.vallenix.android.moment.blockeditor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.RichText;
import unnamed.SimpleText;
import unnamed.TextSequence;

public class BlockEditText extends AppCompatEditText {

    public RichText engine;
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (engine == null) {
                return;
            }

            if (textChangedInterceptor == null || !textChangedInterceptor.intercept(engine, s, start, before, count)) {
                CharSequence inputText = s.subSequence(start, start + count);
                // The before characters at start are replaced by the count new ones. For example,
                // typing "ab" over one selected character at index 5 gives start 5, before 1,
                // count 2, and inputText is s[5..7).
                engine.replace(start, before, new SimpleText(inputText), textDeleteListener);
            }

            // The field is redrawn from the engine so that whatever the engine or the interceptor
            // did to the text is what shows. setEngine detaches the watcher first, so this redraw
            // does not come back into onTextChanged.
            setEngine(engine);

            // Clamping keeps the cursor within the redrawn text, because setSelection throws when
            // given an index past the length.
            setSelection(Math.min(engine.getCursorPosition(), getText().length()));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public TextChangedInterceptor textChangedInterceptor;
    public TextDeleteListener textDeleteListener;

    public BlockEditText(Context context) {
        super(context);
    }

    public BlockEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RichText getEngine() {
        return engine;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        if (engine == null) {
            return;
        }

        Pair<Integer, Integer> selection = engine.adjustSelection(selStart, selEnd);
        // The selection is reset only when the engine changed it. setSelection calls
        // onSelectionChanged again, and a second pass then finds no difference and stops.
        if (selection.first != selStart || selection.second != selEnd) {
            setSelection(selection.first, selection.second);
        }
    }

    public void setEngine(RichText engine) {
        // The watcher is removed before setText so that the programmatic text is not sent back
        // into the engine as a user edit.
        removeTextChangedListener(textWatcher);
        setText(engine.toPlainText());
        this.engine = engine;
        // The watcher is attached again on a later message-loop pass. The removal inside the
        // posted block stops it from being added twice when several setEngine calls happen before
        // the posts run, for example one for each keystroke.
        post(() -> {
            removeTextChangedListener(textWatcher);
            addTextChangedListener(textWatcher);
        });
    }

    public void setOnTextChangedInterceptor(TextChangedInterceptor listener) {
        this.textChangedInterceptor = listener;
    }

    public void setOnTextDeleteListener(TextDeleteListener listener) {
        this.textDeleteListener = listener;
    }

    public interface TextChangedInterceptor {
        /**
         * Returning true skips the default replace, but the field is still redrawn from the engine
         * afterwards.
         */
        boolean intercept(RichText engine, CharSequence changedText, int start, int before, int count);
    }

    public interface TextDeleteListener {
        void onDelete(TextSequence textSequence);
    }
}
