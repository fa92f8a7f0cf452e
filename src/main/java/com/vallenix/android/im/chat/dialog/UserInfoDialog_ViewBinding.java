/*
 * Fills each @BindView field of UserInfoDialog by finding the view with the matching id in the
 * inflated source and casting it to the field's declared type. ButterKnife.bind in
 * UserInfoDialog.onCreate creates this object, and the string passed with each lookup names the
 * field being bound.
 */
package com.vallenix.android.im.chat.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.im.ui.RoundTextView;
import com.joooonho.SelectableRoundedImageView;

import com.vallenix.android.im.R;
import unnamed.ViewBindingUtils;

public class UserInfoDialog_ViewBinding implements Unbinder {

    /**
     * The dialog whose view fields the constructor fills.
     */
    private UserInfoDialog target;

    public UserInfoDialog_ViewBinding(UserInfoDialog target, View source) {
        this.target = target;

        target.mainContainer = ViewBindingUtils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", ViewGroup.class);
        target.contentContainer = ViewBindingUtils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
        target.avatarView = ViewBindingUtils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", SelectableRoundedImageView.class);
        target.textAvatarView = ViewBindingUtils.findRequiredViewAsType(source, R.id.text_avatar, "field 'textAvatarView'", RoundTextView.class);
        target.nameView = ViewBindingUtils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
        target.nickNameView = ViewBindingUtils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickNameView'", TextView.class);
        target.editRemarkView = ViewBindingUtils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemarkView'", ImageView.class);
        target.remarkEditText = ViewBindingUtils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEditText'", EditText.class);
        target.remarkEditClearView = ViewBindingUtils.findRequiredViewAsType(source, R.id.remark_edit_clear, "field 'remarkEditClearView'", ImageView.class);
    }

    /**
     * Empty, so the bound fields stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
