/*
 * Renders one row of a group-file download list: a checkbox icon, a file-type icon, the name, the
 * sender and group it came from, and the formatted size. setItem stores a FileItem with a
 * selectable flag and redraws the whole row; setChecked then changes only the checkbox. The row
 * keeps the caller's FileItem object itself, so the checked flag set here is visible to whoever
 * holds that object.
 */
package com.vallenix.android.im.timchat.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.im.group.file.GroupFileListActivity;

import com.vallenix.android.im.R;
import com.vallenix.android.im.utils.FileUtils;
import unnamed.StringUtils;

import java.util.Locale;

/**
 * 群文件下载项
 *
 */
public class DownloadGroupFileItemView extends FbLinearLayout {

    private ImageView selectIcon;

    private ImageView fileIcon;

    private TextView fileName;

    private TextView filePath;

    private TextView fileSize;

    private FileItem item;

    private boolean selectable;

    public DownloadGroupFileItemView(Context context) {
        super(context);
    }

    public DownloadGroupFileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadGroupFileItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater factory, AttributeSet attrs){
        super.init(context, factory, attrs);
        // Inflates with attachToRoot true, so the row's children come straight from
        // item_download_group_file under this layout.
        factory.inflate(R.layout.item_download_group_file, this, true);
        Injector.inject(this, this);
        selectIcon = (ImageView) findViewById(R.id.select_icon);
        fileIcon = (ImageView) findViewById(R.id.file_icon);
        fileName = (TextView) findViewById(R.id.file_name);
        filePath = (TextView) findViewById(R.id.file_path);
        fileSize = (TextView) findViewById(R.id.file_size);
        // Starts with an empty FileItem so setChecked before setItem works on a placeholder rather
        // than null.
        item = new FileItem();
    }

    /**
     * Passing null leaves the views as they were, since updateFileInfo returns early.
     */
    public void setItem(FileItem item, boolean selectable) {
        this.item = item;
        this.selectable = selectable;
        updateFileInfo();
    }

    private void updateFileInfo() {
        if (item == null) {
            return;
        }
        updateSelectIcon();
        String ext;
        // A name with no dot at all gets the unknown-type icon.
        if(!item.getFileName().contains(".")) {
            // 默认未知类型图标
            fileIcon.setImageResource(GroupFileListActivity.fileIconMap.get(".unknown"));
        } else {
            // Extension keeps its leading dot and is taken from the last dot, e.g. "a.tar.gz"
            // gives ".gz"; it is lower-cased, so ".PDF" finds the ".pdf" icon.
            ext = item.getFileName().substring(item.getFileName().lastIndexOf(".")).toLowerCase(Locale.ROOT);
            // Extensions missing from fileIconMap fall back to the .unknown entry, so that entry
            // must exist in the map.
            if (GroupFileListActivity.fileIconMap.containsKey(ext)) {
                fileIcon.setImageResource(GroupFileListActivity.fileIconMap.get(ext));
            } else {
                // 默认未知类型图标
                fileIcon.setImageResource(GroupFileListActivity.fileIconMap.get(".unknown"));
            }
        }
        fileName.setText(item.getFileName());
        // An empty or null group gives just "来自  sender"; otherwise the group follows after " - ".
        if (!StringUtils.isEmpty(item.getFromGroup())) {
            filePath.setText("来自  " + item.getFromName() + " - " + item.getFromGroup());
        } else {
            filePath.setText("来自  " + item.getFromName());
        }

        // The size text comes from FileUtils.formatFileSize applied to the raw fileSize value.
        fileSize.setText(FileUtils.formatFileSize(item.getFileSize()));
    }

    /**
     * When not selectable the icon is GONE and takes no space; otherwise it shows the checked or
     * normal drawable.
     */
    private void updateSelectIcon() {
        if (selectable) {
            selectIcon.setVisibility(VISIBLE);
            if (item.isChecked()) {
                selectIcon.setImageResource(R.drawable.checkbox_checked);
            } else {
                selectIcon.setImageResource(R.drawable.checkbox_normal);
            }
        } else {
            selectIcon.setVisibility(GONE);
        }
    }

    /**
     * Changes the stored FileItem in place and redraws only the checkbox, leaving name, icon and
     * size untouched.
     */
    public void setChecked(boolean checked) {
        item.setChecked(checked);
        updateSelectIcon();
    }

    /**
     * Holder for one file row; only checked can change after construction.
     */
    public static class FileItem {

        private String fileName;
        private String fileUrl;
        private String fromName;
        private String fromGroup;
        private long fileSize;
        private long createTime;
        private boolean checked;

        public FileItem () {}

        public FileItem (String fileName, String fileUrl, String fromName, String fromGroup,
                long fileSize, long createTime) {
            this.fileName = fileName;
            this.fileUrl = fileUrl;
            this.fromName = fromName;
            this.fromGroup = fromGroup;
            this.fileSize = fileSize;
            this.createTime = createTime;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getFromName() {
            return fromName;
        }

        public String getFromGroup() {
            return fromGroup;
        }

        public long getFileSize() {
            return fileSize;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
