/*
 * Shows solutions for the questions of one keypoint, taken from the route. The ids are fetched
 * from the course's API, and the saved page is kept per keypoint.
 */
package com.vallenix.android.gwy.question.browse;

import com.vallenix.android.gwy.question.Api;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiClientManager;
import unnamed.CoursePrefix;

@Route("/{tiCourse}/keypoint/{keypointId}/solution")
public class KeypointSolutionActivity extends BaseBrowseActivity {

    @PathVariable
    public String tiCourse;

    @PathVariable
    public long keypointId;

    @RequestParam
    public String title;

    @Override
    public String getKeyPrefix() {
        return "keypoint_" + keypointId;
    }

    @Override
    public ApiCall<List<Long>> createIdsSource() {
        // The API client is looked up by the course's prefix, so the same keypoint id is requested
        // from the endpoint of the routed course.
        return ApiClientManager.getInstance()
                .getApi(CoursePrefix.forCourse(tiCourse), Api.class)
                .keypointQuestionIds(keypointId);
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
