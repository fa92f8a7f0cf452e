/*
 * Observer for a group-edit request: once the response data arrives, it passes the dialog's
 * current input text to the dialog's listener and then dismisses the dialog.
 */
package com.vallenix.android.im.relation.group;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.google.gson.JsonElement;

import com.vallenix.android.im.relation.group.EditGroupDialog;

public class EditGroupDialog$1 extends ApiObserverNew<BaseRsp<JsonElement>> {
  /**
   * The dialog whose input and listener are read on success.
   */
  public final EditGroupDialog dialog;

  public EditGroupDialog$1(EditGroupDialog dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public void onData(BaseRsp<JsonElement> rsp) {
    EditGroupDialog.getListener(this.dialog).accept(EditGroupDialog.getInput(this.dialog).getText().toString());
    this.dialog.dismiss();
  }
}
