/*
 * Connects CreatePostActivity's views and click handlers to a root view and undoes this on unbind.
 * The constructor looks up each required view by id and assigns it to the matching activity field.
 * It then attaches debouncing click listeners to the at, label and rich post views, which call
 * onAtClick, onLabelClick and onRichPostClick. Those three views are kept in this object so that
 * unbind can detach their listeners before clearing everything.
 */
package com.vallenix.android.moment.post.create;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import unnamed.ViewBinder;

public class CreatePostActivity_ViewBinding implements Unbinder {
  public CreatePostActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  public View atView;
  public View labelView;
  public View richPostView;
  @UiThread
  public CreatePostActivity_ViewBinding(CreatePostActivity target, View source) {
    this.target = target;

    target.issueText = ViewBinder.findRequiredViewAsType(source, R.id.issue_note_text,
            "field 'issueText'", TextView.class);
    target.scrollView = ViewBinder.findRequiredViewAsType(source, R.id.scroll_view,
        "field 'scrollView'", NestedScrollView.class);
    target.imagesView = ViewBinder.findRequiredViewAsType(source, R.id.images,
        "field 'imagesView'", RecyclerView.class);
    target.vodPlayer = ViewBinder.findRequiredViewAsType(source, R.id.vod_player,
        "field 'vodPlayer'", FbVideoPlayerView.class);
    target.titleBar = ViewBinder.findRequiredViewAsType(source, R.id.title_bar,
        "field 'titleBar'", TitleBar.class);
    target.content = ViewBinder.findRequiredViewAsType(source, R.id.content, "field 'content'",
        BlockEditText.class);
    atView = ViewBinder.findRequiredView(source, R.id.at, "method 'onAtClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the picker only once.
    atView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAtClick();
      }
    });
    labelView = ViewBinder.findRequiredView(source, R.id.label, "method 'onLabelClick'");
    labelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLabelClick();
      }
    });
    richPostView = ViewBinder.findRequiredView(source, R.id.rich_post, "method 'onRichPostClick'");
    richPostView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRichPostClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePostActivity target = this.target;
    // A second unbind throws; the target reference is cleared first, then the activity's view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issueText = null;
    target.scrollView = null;
    target.imagesView = null;
    target.vodPlayer = null;
    target.titleBar = null;
    target.content = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which call
    // into the activity.
    atView.setOnClickListener(null);
    atView = null;
    labelView.setOnClickListener(null);
    labelView = null;
    richPostView.setOnClickListener(null);
    richPostView = null;
  }
}
