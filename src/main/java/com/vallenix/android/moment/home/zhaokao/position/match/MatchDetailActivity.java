/*
 * Shows the match result for the position given by the route's {id}. The feedback view is wired
 * first, without waiting for the network. One getPositionMatch request then fills the header, the
 * field table and the other requirements from the same MatchDetail.
 */
package com.vallenix.android.moment.home.zhaokao.position.match;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.databinding.MomentPositionMatchDetailActivityBinding;
import com.vallenix.android.moment.home.zhaokao.data.PositionMatchRet;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.CalendarApi;

/**
 * How the user's résumé matches one position: the match degree, the table of the fields, the
 * position's other requirements, and the feedback on the match.
 */
@Route("/moment/position/match/detail/{id}")
public class MatchDetailActivity extends BaseActivity {

    @ViewBinding
    public MomentPositionMatchDetailActivityBinding binding;
    @PathVariable
    public long id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound before the request so the feedback and not-of-interest actions work even if the
        // match never loads.
        binding.feedBack.bind(this, id);
        CalendarApi.getInstance().getPositionMatch(id).subscribe(new BaseRspObserver<PositionMatchRet>(this) {
            @Override
            public void onValue(@NonNull PositionMatchRet ret) {
                // A response without matchDetail falls back to a freshly constructed MatchDetail,
                // so the views are still bound, with its default values.
                PositionMatchRet.MatchDetail detail = ret.matchDetail != null ? ret.matchDetail : new PositionMatchRet.MatchDetail();
                binding.topHeader.bind(detail.matchDegree);
                // A null list leaves the table empty.
                binding.content.bind(detail.matchedInfos);
                // Null or empty text hides this section.
                binding.otherRequire.bind(detail.otherRequired);
            }
        });
    }
}
