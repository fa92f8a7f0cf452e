/*
 * Shows solutions for note questions, with ids parsed locally from a request-parameter string. The
 * saved page is keyed by keypoint, with a "note_" prefix kept apart from the favorite screen's
 * keys.
 */
package com.vallenix.android.gwy.question.browse;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ApiCall;
import unnamed.IdJoiner;

@Route("/{tiCourse}/note/solution")
public class NoteSolutionActivity extends BaseBrowseActivity {

    @PathVariable
    public String tiCourse;
    @RequestParam
    public String title;
    @RequestParam
    public String questionIds;
    @RequestParam
    public long keypointId;


    @Override
    public String getKeyPrefix() {
        return String.format("note_%s", keypointId);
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
