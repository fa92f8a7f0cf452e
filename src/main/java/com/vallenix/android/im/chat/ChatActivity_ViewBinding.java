/*
 * Connects ChatActivity's view fields to its layout and disconnects them again. The constructor
 * assigns fifteen fields, each from a call given the source view, a resource id, a description
 * naming the field and the expected view class. unbind sets the same fifteen fields back to null.
 * It implements butterknife's Unbinder, so its owner keeps this object and may call unbind only
 * once.
 */
package com.vallenix.android.im.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.chat.ui.InputView;
import com.vallenix.android.im.chat.ui.RecordStatusTipsView;

import com.vallenix.android.im.R;
import unnamed.ob;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Each field assigned here is cleared again in unbind. A field added here must be added there
    // too, or the activity keeps that view after unbinding.
    target.titleBar = ob.a(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.chatView = ob.a(source, R.id.chat, "field 'chatView'", RecyclerView.class);
    target.inputView = ob.a(source, R.id.input, "field 'inputView'", InputView.class);
    target.forwardContainer = ob.a(source, R.id.forward_container, "field 'forwardContainer'", ViewGroup.class);
    target.forwardView = ob.a(source, R.id.forward, "field 'forwardView'", TextView.class);
    target.noticeContainer = ob.a(source, R.id.notice_container, "field 'noticeContainer'", ViewGroup.class);
    target.noticeMoreView = ob.a(source, R.id.notice_more, "field 'noticeMoreView'", TextView.class);
    target.noticeContentView = ob.a(source, R.id.notice_content, "field 'noticeContentView'", TextView.class);
    target.noticeInfoView = ob.a(source, R.id.notice_info, "field 'noticeInfoView'", TextView.class);
    target.noticeConfirmView = ob.a(source, R.id.notice_confirm, "field 'noticeConfirmView'", TextView.class);
    target.unreadAtContainer = ob.a(source, R.id.unread_at_container, "field 'unreadAtContainer'", ViewGroup.class);
    target.unreadAtNumView = ob.a(source, R.id.unread_at_num, "field 'unreadAtNumView'", TextView.class);
    target.unreadNumContainer = ob.a(source, R.id.unread_num_container, "field 'unreadNumContainer'", ViewGroup.class);
    target.unreadNumView = ob.a(source, R.id.unread_num, "field 'unreadNumView'", TextView.class);
    target.recordStatusTipsView = ob.a(source, R.id.record_status_tips, "field 'recordStatusTipsView'", RecordStatusTipsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, so a double release shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so after unbind returns it
    // holds nothing of the activity.
    this.target = null;

    // The fields are nulled in the same order they were assigned, covering every one set in the
    // constructor.
    target.titleBar = null;
    target.chatView = null;
    target.inputView = null;
    target.forwardContainer = null;
    target.forwardView = null;
    target.noticeContainer = null;
    target.noticeMoreView = null;
    target.noticeContentView = null;
    target.noticeInfoView = null;
    target.noticeConfirmView = null;
    target.unreadAtContainer = null;
    target.unreadAtNumView = null;
    target.unreadNumContainer = null;
    target.unreadNumView = null;
    target.recordStatusTipsView = null;
  }
}
