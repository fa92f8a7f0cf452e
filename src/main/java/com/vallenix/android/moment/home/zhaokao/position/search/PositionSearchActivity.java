/*
 * Shows the positions of one notice that match a keyword typed into the search bar. The article id
 * comes from the route path and is handed to a view model, which receives the text of each search.
 * Whatever the view model posts to its positions stream goes straight to the list view, so the
 * screen itself holds no results.
 */
package com.vallenix.android.moment.home.zhaokao.position.search;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.databinding.MomentZhaokaoPositionSearchActivityBinding;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.PositionSearchViewModel;

/**
 * Searches the positions of one zhaokao notice by a keyword.
 */
@Route("/moment/position/search/{articleId}")
public class PositionSearchActivity extends BaseActivity {

    @ViewBinding
    public MomentZhaokaoPositionSearchActivityBinding binding;
    @PathVariable
    public long articleId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PositionSearchViewModel viewModel = new PositionSearchViewModel(articleId);
        viewModel.positions.observe(this, binding.positionList::setPositions);
        binding.searchBar.setListener(new SearchBar.SearchListener() {
            @Override
            public void onSearch(String text) {
                // The text goes on unchanged, empty included; any trimming or filtering is left to
                // the view model.
                viewModel.setKeyword(text);
            }
        });
    }
}
