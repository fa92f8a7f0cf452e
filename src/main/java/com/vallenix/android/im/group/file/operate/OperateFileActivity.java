/*
 * Shows one group file with its icon and a single action button that opens the file if it is
 * already downloaded, or downloads it otherwise. It is started through launch with a course, a
 * group name, an optional parent dir and the file. onCreate shows a toast and finishes when a
 * required extra is missing. The open, download and delete work is done by OperateFilePresenter,
 * which reports back through the OperateFileView callbacks, while download progress arrives as
 * broadcasts registered in createBroadcastConfig. A successful download switches the button to
 * open, and a successful delete switches it back to download.
 */
package com.vallenix.android.im.group.file.operate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import com.vallenix.android.im.base.ImBaseActivity;
import com.vallenix.android.im.group.file.GroupFile;
import com.vallenix.android.im.group.file.GroupFileListActivity;
import com.vallenix.android.im.utils.FileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.GroupFileDownloader;
import unnamed.OperateFilePresenter;
import unnamed.OperateFileView;
import unnamed.BroadcastConfig;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class OperateFileActivity extends ImBaseActivity implements OperateFileView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.file_icon)
    public ImageView fileIconView;
    @BindView(R.id.file_name)
    public TextView fileNameView;
    @BindView(R.id.operate_file)
    public TextView operateFileView;

    public String courseName;
    public String groupName;
    /**
     * Optional. When null, a null directory name is passed to the presenter and to every existence
     * check.
     */
    public GroupFile dirFile;
    public GroupFile operateFile;
    /**
     * Created in initViews; the button and title-bar listeners call it.
     */
    public OperateFilePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.im_operate_file_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before initViews, which dereferences operateFile.
        if (!parseIntentExtras()) {
            ToastUtils.show(this, getString(R.string.illegal_operation));
            finish();
            return;
        }
        initViews();
    }

    public final boolean parseIntentExtras() {
        courseName = getIntent().getStringExtra("trumanCourse");
        groupName = getIntent().getStringExtra("lectureOrGroupName");
        dirFile = getIntent().getParcelableExtra("dir");
        operateFile = getIntent().getParcelableExtra("operateFile");
        // dirFile is not required. The extra keys must match the ones written by launch.
        return !StringUtils.isEmpty(courseName) &&
                !StringUtils.isEmpty(groupName) &&
                operateFile != null;
    }

    public final void initViews() {
        titleBar.setTitle(operateFile.getName());
        if (operateFile.isDir()) {
            fileIconView.setImageResource(R.drawable.ic_dir);
        } else if (!operateFile.getName().contains(".")) {
            fileIconView.setImageResource(
                    GroupFileListActivity.FILE_ICONS.get(".unknown"));
        } else {
            // The extension runs from the last dot and is lowercased before lookup, so "Notes.PDF"
            // becomes ".pdf". Any extension missing from FILE_ICONS falls back to ".unknown".
            String extension = operateFile.getName()
                    .substring(operateFile.getName().lastIndexOf(".")).toLowerCase(Locale.ROOT);
            if (GroupFileListActivity.FILE_ICONS.containsKey(extension)) {
                fileIconView.setImageResource(
                        GroupFileListActivity.FILE_ICONS.get(extension));
            } else {
                fileIconView.setImageResource(
                        GroupFileListActivity.FILE_ICONS.get(".unknown"));
            }
        }
        fileNameView.setText(operateFile.getName());

        presenter = new OperateFilePresenter(this, this, courseName, groupName,
                dirFile == null ? null : dirFile.getName());
        // The starting button depends on whether the file is already on disk, checked with the
        // same arguments the success broadcast handler uses.
        if (GroupFileDownloader.getInstance().isFileExists(
                courseName, groupName,
                dirFile == null ? null : dirFile.getName(), operateFile.getName())) {
            showOpenButton();
        } else {
            showDownloadButton();
        }
    }

    public final void showOpenButton() {
        // The delete image in the title bar appears only in the open state and is wired to
        // presenter.delete.
        titleBar.setRightImageVisible(true);
        titleBar.setRightImage(R.drawable.title_bar_delete);
        titleBar.setListener(new TitleBar.Callback() {
            @Override
            public void onRightClick() {
                presenter.delete(operateFile.getName());
            }
        });

        operateFileView.setText(getString(R.string.open));
        operateFileView.setOnClickListener(v -> {
            presenter.open(operateFile.getName());
            // The click is also reported to the SensorsData auto-tracking helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void showDownloadButton() {
        // Hides the delete image. The button shows the download label with the file's formatted
        // size in full-width parentheses.
        titleBar.setRightImageVisible(false);
        operateFileView.setText(String.format(Locale.getDefault(), "%s（%s）",
                getString(R.string.download), FileUtils.formatFileSize(operateFile.getLength())));
        operateFileView.setOnClickListener(v -> {
            presenter.download(operateFile.getFileId(), operateFile.getName());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public BroadcastConfig createBroadcastConfig() {
        BroadcastConfig pageParams = super.createBroadcastConfig();
        // Subscribes to five download actions so onBroadcast receives them.
        pageParams.addAction("action.download.file.add", this);
        pageParams.addAction("action.download.file.succ", this);
        pageParams.addAction("action.download.file.fail", this);
        pageParams.addAction("action.download.file.exist", this);
        pageParams.addAction("action.download.file.in.progress", this);
        return pageParams;
    }

    @Override
    public void onBroadcast(Intent intent) {
        super.onBroadcast(intent);
        // Every toast names the file carried in the broadcast.
        String fileName = intent.getStringExtra("key.group.file.name");
        if ("action.download.file.add".equals(intent.getAction())) {
            ToastUtils.show(this, "开始下载：" + fileName);
        } else if ("action.download.file.succ".equals(intent.getAction())) {
            ToastUtils.show(this, fileName + "下载成功");
            // Any success broadcast triggers a re-check of this activity's own file, and the
            // button switches only if that file is now on disk.
            if (GroupFileDownloader.getInstance().isFileExists(courseName, groupName,
                    dirFile == null ? null : dirFile.getName(), operateFile.getName())) {
                showOpenButton();
            }
        } else if ("action.download.file.fail".equals(intent.getAction())) {
            ToastUtils.show(this, fileName + "下载失败");
        } else if ("action.download.file.exist".equals(intent.getAction())) {
            ToastUtils.show(this, fileName + "已存在");
        } else if ("action.download.file.in.progress".equals(intent.getAction())) {
            ToastUtils.show(this, fileName + "正在下载中");
        }
    }

    @Override
    public void onFileNotExist() {
        ToastUtils.show(this, "文件不存在");
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.show(this, "删除文件成功");
        // Returns to the download state now that the file is gone.
        showDownloadButton();
    }

    @Override
    public void onDeleteFailed() {
        ToastUtils.show(this, "删除文件失败");
    }

    public static void launch(Activity activity, String course, String groupName,
                              GroupFile dir, GroupFile operateFile) {
        Intent intent = new Intent(activity, OperateFileActivity.class);
        intent.putExtra("trumanCourse", course);
        intent.putExtra("lectureOrGroupName", groupName);
        // The Parcelable casts select the Parcelable putExtra overload; dir may be null.
        intent.putExtra("dir", (Parcelable) dir);
        intent.putExtra("operateFile", (Parcelable) operateFile);
        activity.startActivity(intent);
    }
}
