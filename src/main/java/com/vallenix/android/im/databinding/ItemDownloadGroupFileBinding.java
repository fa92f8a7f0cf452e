/*
 * Binds the downloadable group file row layout to its file icon, name, path, size and selection
 * icon. inflate builds R.layout.item_download_group_file and passes the root to bind. bind returns
 * a holder only when all five children are found, and otherwise throws naming the first missing
 * id.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ItemDownloadGroupFileBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView selectIcon;

  /**
   * The references are stored unchecked, so a holder built directly rather than through bind can
   * hold nulls.
   */
  public ItemDownloadGroupFileBinding(@NonNull LinearLayout root, @NonNull ImageView fileIcon,
      @NonNull TextView fileName, @NonNull TextView filePath, @NonNull TextView fileSize,
      @NonNull ImageView selectIcon) {
    this.root = root;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.filePath = filePath;
    this.fileSize = fileSize;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDownloadGroupFileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params; pass the list as parent when
    // inflating rows for one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadGroupFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView does it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_download_group_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadGroupFileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run file_icon, file_name, file_path, file_size, select_icon. For example, if
    // file_path is missing, two lookups succeed, id stays R.id.file_path, and that name goes into
    // the exception message.
    missingId: {
      id = R.id.file_icon;
      ImageView fileIcon = rootView.findViewById(id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_path;
      TextView filePath = rootView.findViewById(id);
      if (filePath == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.select_icon;
      // A view with this id but a different class throws ClassCastException at this generic
      // lookup, not the missing-view error.
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemDownloadGroupFileBinding((LinearLayout) rootView, fileIcon, fileName,
          filePath, fileSize, selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
