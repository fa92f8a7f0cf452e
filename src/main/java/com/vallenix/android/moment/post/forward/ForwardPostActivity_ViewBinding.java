/*
 * Binds the forward screen's title bar, editor, origin-post panel and preview view from the given
 * root into the activity's fields, and nulls them again on unbind. unbind nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.vallenix.android.moment.post.forward;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;

import unnamed.ViewBinder;

public class ForwardPostActivity_ViewBinding implements Unbinder {
  public ForwardPostActivity target;

  @UiThread
  public ForwardPostActivity_ViewBinding(ForwardPostActivity target, View source) {
    this.target = target;

    target.titleBar = ViewBinder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.content = ViewBinder.findRequiredViewAsType(source, R.id.content, "field 'content'", BlockEditText.class);
    // Looked up without a class argument, so this field holds a plain View.
    target.momentForwardOriginPostPanel = ViewBinder.findRequiredView(source, R.id.moment_forward_origin_post_panel, "field 'momentForwardOriginPostPanel'");
    target.forwardPostView = ViewBinder.findRequiredViewAsType(source, R.id.forward_post_view, "field 'forwardPostView'", ForwardPostView.class);
  }

  @Override
  public void unbind() {
    ForwardPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.content = null;
    target.momentForwardOriginPostPanel = null;
    target.forwardPostView = null;
  }
}
