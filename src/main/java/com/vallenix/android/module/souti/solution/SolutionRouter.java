package com.vallenix.android.module.souti.solution;

import android.os.Bundle;
import android.text.TextUtils;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.HistoryRouter;
import unnamed.JsonUtils;

/**
 * The bare solution route (/souti/solution): hands a search to the result screen of its kind, a
 * photo search's (it has a picture, or only its id is given) or a text search's, and closes.
 */
@Route("/souti/solution")
public class SolutionRouter extends BaseActivity {
    @RequestParam
    public long solutionId;
    @RequestParam
    public String searchResultJson;
    @RequestParam
    public String searchPicUrl;
    @RequestParam
    public String year;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchQuestionRsp rsp = TextUtils.isEmpty(searchResultJson) ? null
                : JsonUtils.getGson().fromJson(searchResultJson, SearchQuestionRsp.class);
        if (rsp != null) {
            if (TextUtils.isEmpty(rsp.getSearchPicUrl())) {
                HistoryRouter.openTextResult(this, rsp);
            } else {
                HistoryRouter.openPicResult(this, rsp.getId(), rsp.getYear(), rsp.getSearchPicUrl());
            }
        } else if (solutionId > 0) {
            HistoryRouter.openPicResult(this, solutionId, year, searchPicUrl);
        }
        finish();
    }
}
