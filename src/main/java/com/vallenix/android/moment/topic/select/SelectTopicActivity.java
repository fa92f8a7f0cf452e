/*
 * Lets the user pick a topic from a paged, searchable list and returns it to the caller as an
 * activity result. onCreate attaches the page controller to its container, then initializes it
 * with one shared TopicListModel. The page source pulls further pages through model::loadMore, and
 * the search field's watcher calls model.search on that same model, so paging and filtering act on
 * one data set.
 */
package com.vallenix.android.moment.topic.select;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.PageController;
import unnamed.TopicListModel;
import unnamed.TopicPageSource;

@Route("/moment/topic/select")
public class SelectTopicActivity extends BaseActivity {

    /**
     * Copied into the result intent under the key "from_at_char" when a topic is chosen.
     */
    @RequestParam
    public boolean fromAtChar;

    @RequestParam
    public List<Integer> selectedIds;

    @BindView(R.id.search_bar)
    public SearchBar searchBar;

    public PageController<Topic, Integer, RecyclerView.ViewHolder> adapter = new PageController<>();

    @Override
    public int getLayoutId() {
        return R.layout.moment_topic_select_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.setContainer(findViewById(R.id.container));
        TopicListModel model = new TopicListModel();
        adapter.init(this, model, new TopicPageSource(
                selectedIds, model::loadMore,
                topic -> {
                    // Copying the launching intent keeps its extras in the result. The chosen
                    // topic is added under the Topic class name, then RESULT_OK is set and the
                    // activity closes.
                    Intent intent = new Intent(getIntent());
                    intent.putExtra(Topic.class.getName(), topic);
                    intent.putExtra("from_at_char", fromAtChar);
                    setResult(RESULT_OK, intent);
                    finish();
                }
        ));
        ((EditText)searchBar.findViewById(R.id.search_bar_edit))
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Runs on every edit with the field's whole text, so each keystroke issues
                        // a new search.
                        model.search(s.toString());
                    }
                });
    }

}
