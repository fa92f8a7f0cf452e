/*
 * Fills ChatActivity's four view fields by looking up their IDs in the source view, and nulls them
 * on unbind.
 */
package com.vallenix.android.kefu.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.kefu.R;

import unnamed.ViewBinder;

public class ChatActivity_ViewBinding implements Unbinder {
    public ChatActivity target;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target, View source) {
        // The target is kept only so that unbind can clear it later.
        this.target = target;

        target.messageRecyclerView = ViewBinder.findView(source, R.id.messages, "field 'messageRecyclerView'", RecyclerView.class);
        target.inputView = ViewBinder.findView(source, R.id.input_bar, "field 'inputView'", InputView.class);
        target.queueNumView = ViewBinder.findView(source, R.id.queue_num, "field 'queueNumView'", TextView.class);
        target.titleBar = ViewBinder.findView(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.messageRecyclerView = null;
        target.inputView = null;
        target.queueNumView = null;
        target.titleBar = null;
    }
}
