/*
 * Shows solutions for favorited questions. The ids come as one request-parameter string and are
 * parsed locally, with no network request, and the saved page is kept per keypoint.
 */
package com.vallenix.android.gwy.question.browse;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ApiCall;
import unnamed.IdJoiner;

@Route("/{tiCourse}/question/favorite/solution")
public class FavoriteSolutionActivity extends BaseBrowseActivity {

    @PathVariable
    public String tiCourse;
    @RequestParam
    public String title;
    @RequestParam
    public long keypointId;
    @RequestParam
    public String questionIds;

    @Override
    public String getKeyPrefix() {
        // For keypoint 12 this gives "favorite_12", so each keypoint resumes at its own saved
        // page.
        return "favorite_" + keypointId;
    }

    @Override
    public ApiCall<List<Long>> createIdsSource() {
        return ApiCall.just(IdJoiner.parse(questionIds));
    }

    @Override
    public String getPageTitle() {
        return title;
    }

    @Override
    public String getTiCourse() {
        return tiCourse;
    }
}
