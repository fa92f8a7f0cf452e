/*
 * Lets the user pick one more region and returns the whole selection to the caller. A RegionView
 * fills the screen and is asked to load. When it reports a finished pick, the regions passed in
 * are copied and the new path is appended unless it is empty. The result then goes back as JSON
 * with RESULT_OK and the screen closes.
 */
package com.vallenix.android.moment.home.zhaokao.region;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice.region.RegionView;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonUtils2;

/**
 * Picks a region (level by level) for the position filter; the regions chosen before, with the
 * new one added, go back as a TagSelectResult (JSON under that class's name).
 */
@Route("/moment/region/select")
public class RegionSelectActivity extends BaseActivity {

    @RequestParam
    public List<List<ArticleTag>> originalRegions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegionView regionView = new RegionView(this);
        setContentView(regionView);
        regionView.setOnSelectOverListener(selected -> {
            TagSelectResult result = new TagSelectResult();
            // Copying leaves the caller's list untouched, and a null list from the route starts an
            // empty selection.
            result.data = originalRegions == null ? new ArrayList<>() : new ArrayList<>(originalRegions);
            // An empty pick adds nothing, so the result then equals the regions passed in.
            if (!selected.isEmpty()) {
                result.data.add(new ArrayList<>(selected));
            }
            Intent data = new Intent();
            data.putExtra(TagSelectResult.class.getName(), JsonUtils2.toJson(result));
            setResult(Activity.RESULT_OK, data);
            finish();
        });
        regionView.load(this, 1, 0);
    }
}
