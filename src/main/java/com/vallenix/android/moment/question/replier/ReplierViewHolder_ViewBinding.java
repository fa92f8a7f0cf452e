/*
 * Fills ReplierViewHolder's six view fields from its row view. Each view is requested by id as the
 * type of its field.
 */
package com.vallenix.android.moment.question.replier;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class ReplierViewHolder_ViewBinding implements  Unbinder{
    /**
     * The fields are assigned directly on the target, so the holder's view fields must stay
     * visible to this class.
     */
    @UiThread
    public ReplierViewHolder_ViewBinding(ReplierViewHolder target, View source) {

        target.avatarView = ViewBinder.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
        target.nameView = ViewBinder.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target.authInfoView = ViewBinder.findRequiredViewAsType(source, R.id.auth_info, "field 'authInfoView'", TextView.class);
        target.replierInfoView = ViewBinder.findRequiredViewAsType(source, R.id.replier_info, "field 'replierInfoView'", TextView.class);
        target.replierAsk = ViewBinder.findRequiredViewAsType(source, R.id.replier_ask, "field 'replierAsk'", TextView.class);
        target.vipIcon = ViewBinder.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    }

    /**
     * Nothing is released here, and the holder keeps its views after unbind.
     */
    @Override
    public void unbind() {
    }
}
