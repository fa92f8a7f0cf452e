package com.vallenix.android.gwy.question.book;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import unnamed.VideoPlayerListener;

/**
 * A book's video: the video at the route's url under its title. No file names where a book's
 * videos are listed, so the route hands both in, as the video message screen gets its video.
 */
@Route("/book/{tiCourse}")
public class BookVideoActivity extends BaseActivity {

    @ViewId(R.id.title_bar)
    public TitleBar titleBar;
    @ViewId(R.id.video)
    public FbVideoPlayerView videoView;

    @RequestParam
    public String title;
    @RequestParam
    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.book_video_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle(title);
        videoView.setVideo(title, url, new VideoPlayerListener());
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onDestroy() {
        videoView.release();
        super.onDestroy();
    }
}
