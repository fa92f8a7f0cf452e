package com.vallenix.android.moment.post.homepage.fansfollow.follow;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

/**
 * The follows layout must also provide the switcher RadioGroup, besides the refresh container and
 * list.
 */
public class UserFollowsFragment_ViewBinding implements Unbinder {

    @UiThread
    public UserFollowsFragment_ViewBinding(UserFollowsFragment fragment, View view) {
        fragment.ptrFrameLayout = ViewBinder.findRequiredViewAsType(view, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        fragment.recyclerView = ViewBinder.findRequiredViewAsType(view, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
        fragment.switcher = ViewBinder.findRequiredViewAsType(view, R.id.switcher, "field 'switcher'", RadioGroup.class);
    }
}
