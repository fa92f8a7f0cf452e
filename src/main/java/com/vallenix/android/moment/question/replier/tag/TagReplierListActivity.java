/*
 * Lists the repliers who belong to one tag, with the tag supplied through the route. onCreate
 * rejects a missing tag and sets the title from the tag's name. It then builds a loader for the
 * tag's id and an adapter that asks that loader for the next page. Both are handed to a
 * PageController that is attached to the activity's content view. Pull-to-refresh is turned off.
 */
package com.vallenix.android.moment.question.replier.tag;

import android.os.Bundle;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.question.replier.ReplierViewHolder;
import com.vallenix.android.moment.question.replier.data.ReplierTag;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.PageController;
import unnamed.ReplierPageAdapter;
import unnamed.TagReplierPageLoader;
import unnamed.ToastHelper;

@Route("/moment/replier/list/tag")
public class TagReplierListActivity extends BaseActivity {

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    /**
     * The router fills this from the request, and it may be null; onCreate checks for that.
     */
    @RequestParam
    public ReplierTag replierTag;

    public PageController<UserInfo, Double, ReplierViewHolder> replierAdapter = new PageController<>();

    @Override
    public int getLayoutId() {
        return R.layout.moment_replier_list_tag_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a tag there is no id to load. The screen shows a toast and closes, and the
        // return keeps later lines from dereferencing null.
        if (replierTag == null) {
            ToastHelper.show("加载失败");
            finish();
            return;
        }
        titleBar.setTitle(replierTag.getName());
        TagReplierPageLoader replierPageLoader = new TagReplierPageLoader(replierTag.getId());
        // The adapter receives the loader's loadNextPage as a callback, so paging requests go back
        // to the same loader that the controller uses.
        ReplierPageAdapter replierPageAdapter = new ReplierPageAdapter(replierPageLoader::loadNextPage);
        replierAdapter.attachRootView(findViewById(android.R.id.content));
        replierAdapter.setup(this, replierPageLoader, replierPageAdapter);
        // Refresh by pulling is switched off, which leaves the controller's paging as the only way
        // to load data.
        ptrFrameLayout.setEnabled(false);
    }
}
