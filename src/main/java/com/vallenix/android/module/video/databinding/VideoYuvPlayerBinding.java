/*
 * Binds video_yuv_player, a FrameLayout holding one YUVGLTextureView, to a final field; inflate
 * creates the tree, adds it to the parent only when asked, and hands it to bind.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.view.yuvplayer.YUVGLTextureView;

import unnamed.ViewBinding2;

/**
 * Binding for the YUV player: a FrameLayout root holding the GL texture the frames are drawn on.
 */
public final class VideoYuvPlayerBinding implements ViewBinding2 {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final YUVGLTextureView texture;

  public VideoYuvPlayerBinding(@NonNull FrameLayout rootView, @NonNull YUVGLTextureView texture) {
    this.rootView = rootView;
    this.texture = texture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoYuvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_yuv_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoYuvPlayerBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup inside the labeled block: if texture is null, the break skips the return and
    // the id's resource name goes into the NullPointerException.
    missingId: {
      id = R.id.texture;
      YUVGLTextureView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new VideoYuvPlayerBinding((FrameLayout) rootView, texture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
