/*
 * Shows a card with up to four recommended repliers in a four-column grid, plus a link to the full
 * replier list. The ViewHolder is built either from a parent, inflating its own layout, or from a
 * ready item view; both paths end in the View constructor. That constructor binds the views and
 * configures the grid once, and then showRepliers fills it. A tap on a replier goes through
 * onReplierClick to openUserHome, which routes to that user's home page. A tap on either "all"
 * view calls toAllReplier.
 */
package com.vallenix.android.moment.question.replier.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickLogger;
import unnamed.CollectionUtils;
import unnamed.PixelUtils;
import unnamed.ReplierItemCreator;
import unnamed.RouteRequest;
import unnamed.Router;

public class RecommendRepliersViewHolder extends RecyclerView.ViewHolder {
    
    @BindView(R.id.selectable_group)
    public SelectableGroup<UserInfo> selectableGroup;
    
    public RecommendRepliersViewHolder(ViewGroup parent) {
        // The view is inflated with attachToRoot false because RecyclerView adds item views to the
        // parent itself.
        this(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.moment_question_replier_recommend_view, parent, false));
    }

    public RecommendRepliersViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binding must run before selectableGroup is used below; until then the field is null.
        ButterKnife.bind(this, itemView);
        SelectableGroup.Config.Builder preference = new SelectableGroup.Config.Builder();
        // Four columns match the four-item cap in showRepliers, so the recommendations fill one
        // row.
        preference.setColumnCount(4);
        preference.setHorizontalSpacing(PixelUtils.dp2px(10.0F));
        preference.setVerticalSpacing(PixelUtils.dp2px(10.0F));
        preference.setMultiSelect(false);
        preference.setSelectable(false);
        SelectableGroup.Config config = preference.build();
        selectableGroup.setup(new ReplierItemCreator(R.layout.moment_question_replier_recommend_item),
                this::onReplierClick, config);
    }
    
    public void showRepliers(List<UserInfo> list) {
        // A null or empty list returns without calling setData, so the group keeps whatever it
        // showed before.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        // Only the first four repliers are shown
        List<UserInfo> userInfoList = new ArrayList<>();
        // With 7 users, copyRange fills the new list from index 0 with bound 4; with 3 users, the
        // caller's own list is passed through without a copy.
        if (list.size() > 4) {
            CollectionUtils.copyRange(list, userInfoList, 0, 4);
        } else {
            userInfoList = list;
        }
        selectableGroup.setData(userInfoList);
    }
    
    /**
     * Payloads are ignored, and data must not be null because getUserId is called on it.
     */
    public void onReplierClick(UserInfo data, List payloads) {
        ClickLogger.log(30090001L);
        openUserHome(data.getUserId());
    }
    
    public final void openUserHome(long userId) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        // The user id is formatted into the path, so id 42 gives "/moment/home/42".
        builder.setPath(String.format("/moment/home/%s", userId));
        builder.addParam("initTabType", 3);
        RouteRequest request = builder.build();
        Router.getInstance().route(itemView.getContext(), request);
    }
    
    /**
     * Both the label and its arrow lead to the same list, so either view opens it.
     */
    @OnClick({R.id.all_replier, R.id.all_replier_arrow})
    public void toAllReplier() {
        ClickLogger.log(30090002L);
        Router.getInstance().routePath(itemView.getContext(), "/moment/replier/list/all");
    }
}
