/*
 * Plays the video of an IM video message passed in by routing, using a copy already on disk when
 * there is one. onCreate closes the page if the element or its video info is missing, and
 * otherwise calls loadVideo. When the file is local, the player starts straight away. When it is
 * not, the snapshot cover is shown (downloaded first if needed) and the video is downloaded with a
 * percent label. Playback starts when the download ends. Back leaves full screen before it leaves
 * the page.
 */
package com.vallenix.android.im.chat.subpage.video;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.utils.FileUtils;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.conversation.ProgressInfo;

import unnamed.ImageLoader;
import unnamed.StringUtils2;
import unnamed.ToastHelper;
import unnamed.VideoListener;
import unnamed.WindowUtils;

@Route("/im/video")
public class IMVideoActivity extends BaseActivity {

    @BindView(R.id.cover)
    public ImageView coverView;
    @BindView(R.id.progress)
    public TextView progressView;
    @BindView(R.id.video)
    public FbVideoPlayerView videoView;

    @RequestParam
    public TIMVideoElem timVideoElem;

    @Override
    public int getLayoutId() {
        return R.layout.im_video_activity;
    }

    @Override
    public void setDefaultStatusBar() {
        super.setDefaultStatusBar();
        // Sets a transparent status bar with colour 0 and clears the light status bar flag on top
        // of the base defaults, so the video shows behind the bar.
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.clearLightStatusBar(getWindow());
    }

    public final void loadVideo() {
        // The local file path is keyed by the video's uuid, so reopening the same message reuses a
        // video downloaded earlier.
        final String path = FileUtils.getVideoPath(timVideoElem.getVideoInfo().getUuid());
        if (FileUtils.exists(path)) {
            coverView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            videoView.setVideo("", path, new VideoListener() {});
            // new Handler() binds to the calling thread's looper, which is the main thread because
            // loadVideo runs from onCreate. Playback therefore begins 200 ms after setVideo, on
            // the UI thread.
            new Handler().postDelayed(() -> videoView.startPlayback(), 200L);
        } else {
            coverView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            TIMSnapshot snapshot = timVideoElem.getSnapshotInfo();
            // The cover path is keyed by the snapshot's uuid, the same way the video path is keyed
            // by the video's uuid.
            final String coverPath = FileUtils.getImagePath(snapshot.getUuid());
            if (FileUtils.exists(coverPath)) {
                ImageLoader.with(coverView.getContext()).load(coverPath).into(coverView);
            } else {
                // The snapshot download writes into imageDir, so the directory is created first if
                // it does not exist.
                if (!FileUtils.exists(FileUtils.imageDir)) {
                    FileUtils.createDir(FileUtils.imageDir);
                }
                snapshot.getImage(coverPath, new TIMCallBack() {
                    // A failed cover download leaves the cover empty while the video download
                    // still goes on.
                    @Override
                    public void onError(int i, String settingsString) {
                        // ignore
                    }

                    @Override
                    public void onSuccess() {
                        ImageLoader.with(coverView.getContext()).load(coverPath).into(coverView);
                    }
                });
            }
            // The video download writes into videoDir, which is created first in the same way.
            if (!FileUtils.exists(FileUtils.videoDir)) {
                FileUtils.createDir(FileUtils.videoDir);
            }
            timVideoElem.getVideoInfo().getVideo(path, new TIMValueCallBack<ProgressInfo>() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess(ProgressInfo progressInfo) {
                    // The byte counts are divided as doubles and then truncated. For example,
                    // 3,000,000 of 12,000,000 bytes gives 0.25, which shows as "25%", and 99.9%
                    // shows as "99%".
                    double percent = (double) progressInfo.getCurrentSize() / progressInfo.getTotalSize();
                    int p = (int) (percent * 100);
                    progressView.setText(p + "%");
                }
            }, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    // Shows the SDK's error text when it has any, and otherwise a fixed failure
                    // message. Both views stay visible.
                    progressView.setText(StringUtils2.isEmpty(s) ? "下载视频失败" : s);
                }

                @Override
                public void onSuccess() {
                    // The player is released in onDestroy; a download that ends after the page
                    // closed is not played.
                    if (isDestroyed()) {
                        return;
                    }
                    // Hides the cover and the progress label and plays the downloaded file. This
                    // is the same sequence as the local branch, but without the delay.
                    coverView.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                    videoView.setVideo("", path, new VideoListener() {});
                    videoView.startPlayback();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only returns the player to portrait, and a second back closes the
        // page.
        if (videoView.isFullScreen()) {
            videoView.switchToPortrait();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadVideo dereferences getVideoInfo without any check, so both nulls are rejected here
        // before it runs.
        if (timVideoElem == null || timVideoElem.getVideoInfo() == null) {
            ToastHelper.showMessage("视频信息无效");
            finish();
            return;
        }
        loadVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after the base class teardown. The download callback checks
        // isDestroyed so it does not use the player after this point.
        videoView.release();
    }
}
