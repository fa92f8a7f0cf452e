/*
 * Takes the question text, up to MAX_CHARS characters, with a live character count, a clear button
 * and paste hints that show while the field is empty. search() trims the text, shows progress and
 * resets SearchViewModel. It then observes the new state stream and starts a text search. SUCCESS
 * stamps the typed text on the result and opens "/souti/textSearch/solution" with the result as
 * JSON. EMPTY shows a toast, and FAILED only closes the progress.
 */
package com.vallenix.android.module.souti.search.search;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.module.souti.search.databinding.SoutiTextSearchActivityBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.JsonUtils;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Search by text, reached via "/souti/textSearch": the question is typed or pasted, and its search
 * result opens the text search's solution screen.
 */
@Route("/souti/textSearch")
public class TextSearchActivity extends BaseSearchActivity {

    /**
     * Enforced by the length filter and shown as "/300" beside the counter.
     */
    public static final int MAX_CHARS = 300;

    /** The entry that opened this screen, for statistics. */
    @RequestParam
    public String from;

    @ViewBinding
    public SoutiTextSearchActivityBinding binding;
    public SearchViewModel searchViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        // The filter also cuts text set by setText, so a longer pasted question is cut to 300
        // characters.
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_CHARS)});
        binding.inputCharMax.setText("/" + MAX_CHARS);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the setText calls from the clear button and from
                // pasting, so the count and the button states follow each edit.
                updateInputState();
            }
        });
        binding.inputClear.setOnClickListener(v -> binding.editText.setText(""));
        binding.pasteHint1.setOnClickListener(v -> pasteClipboard());
        binding.searchBtn.setOnClickListener(v -> search());
        // Sets the empty-field state before any edit happens.
        updateInputState();
    }

    @Override
    public String getPageName() {
        return "textsearch";
    }

    public void updateInputState() {
        int length = binding.editText.length();
        binding.inputCharNum.setText(String.valueOf(length));
        binding.inputClear.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
        // The paste hint shows only while the field is empty.
        binding.pasteHint1.setVisibility(length > 0 ? View.GONE : View.VISIBLE);
        binding.pasteHint2.setVisibility(length > 0 ? View.GONE : View.VISIBLE);
    }

    public void pasteClipboard() {
        // The clipboard service may be missing, so a null clipboard is treated like an empty one.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        // Only the first clip item's text is used. A clip with no items, or whose first item has
        // no text, gives a toast instead.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            ToastUtils.showShort("剪贴板里没有文字");
            return;
        }
        binding.editText.setText(clip.getItemAt(0).getText());
        // Moves the cursor to the end of the pasted text.
        binding.editText.setSelection(binding.editText.length());
    }

    public void search() {
        // The trimmed text is both searched and stamped on the result later.
        String text = binding.editText.getText() == null ? "" : binding.editText.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.showShort("请输入题目内容");
            return;
        }
        getDialogManager().showProgress(this, null);
        // reset() disposes any running request and creates a new state stream. Observers added by
        // earlier searches stay on their old stream and are not called again. Observing before
        // search() lets this observer receive SEARCHING and then the outcome.
        searchViewModel.reset();
        searchViewModel.getSearchState().observe(this, state -> {
            // SEARCHING falls through to default, so the progress stays on screen until an outcome
            // arrives.
            switch (state.getState()) {
                case SearchViewModel.SUCCESS:
                    getDialogManager().dismissProgress();
                    SearchQuestionRsp rsp = searchViewModel.getSearchResult();
                    // The typed text is set on the result before it is serialised for the solution
                    // screen.
                    rsp.setSearchText(text);
                    openSolution(rsp);
                    break;
                case SearchViewModel.EMPTY:
                    getDialogManager().dismissProgress();
                    ToastUtils.showShort("没有找到这道题");
                    break;
                case SearchViewModel.FAILED:
                    getDialogManager().dismissProgress();
                    break;
                default:
                    break;
            }
        });
        // With text present, the picture is ignored: SearchViewModel sends the text with an empty
        // text/plain body.
        searchViewModel.search(text, null);
    }

    public void openSolution(SearchQuestionRsp rsp) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/souti/textSearch/solution");
        // The whole result travels to the solution screen as a Gson JSON string under
        // "searchResultJson".
        builder.putString("searchResultJson", JsonUtils.getGson().toJson(rsp));
        Router.getInstance().open(this, builder.build());
    }
}
