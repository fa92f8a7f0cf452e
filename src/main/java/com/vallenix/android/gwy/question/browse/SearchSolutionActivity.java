/*
 * Shows the solutions found by a search. With a material id it pages through every question of
 * that material; otherwise it shows the single question from the request. The progress button is
 * hidden after the base setup runs.
 */
package com.vallenix.android.gwy.question.browse;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.question.common.Api;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiClientManager;
import unnamed.CourseApis;

@Route("/{tiCourse}/search/solution")
public class SearchSolutionActivity extends BaseBrowseActivity {

    @PathVariable
    public String tiCourse;

    @RequestParam
    public long materialId;
    @RequestParam
    public long questionId;

    @Override
    public String getKeyPrefix() {
        // The resulting cache key ends in "null".
        return null;
    }

    @Override
    public ApiCall<List<Long>> createIdsSource() {
        // A positive material id fetches that material's solutions and keeps their ids in response
        // order. Zero or a negative id falls through to a one-item list holding questionId.
        if (materialId > 0) {
            return ApiClientManager.getInstance().getApi(CourseApis.getPrefix(tiCourse), Api.class)
                    .solutionMaterial(materialId)
                    .map(solutions -> {
                        List<Long> ids = new ArrayList<>();
                        for (Solution s : solutions) {
                            ids.add(s.id);
                        }
                        return ids;
                    });
        }else {
            List<Long> ids = new ArrayList<>();
            ids.add(questionId);
            return ApiCall.just(ids);
        }
    }

    @Override
    public String getPageTitle() {
        // The null title is passed on to the adapter and used as every index title.
        return null;
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // By this point the base onCreate may already have run init and set the click listener;
        // hiding the view keeps the page seek dialog out of reach.
        progressView.setVisibility(View.GONE);
    }
}
