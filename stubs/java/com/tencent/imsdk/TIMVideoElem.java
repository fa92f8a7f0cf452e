// Stand-in for the Tencent IM SDK (imsdk, not served by any registry): keeps conversations, groups and messages in memory on this machine.
package com.tencent.imsdk;

public class TIMVideoElem extends TIMElem {
    private String videoPath = "";
    private String snapshotPath = "";
    private long duration;
    private TIMSnapshot snapshotInfo = new TIMSnapshot();

    public TIMVideoElem() {
        type = TIMElemType.Video;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
        snapshotInfo.setPath(snapshotPath);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public TIMSnapshot getSnapshotInfo() {
        return snapshotInfo;
    }

    public void setSnapshotInfo(TIMSnapshot snapshotInfo) {
        this.snapshotInfo = snapshotInfo;
    }

    private final TIMVideo videoInfo = new TIMVideo();

    public TIMVideo getVideoInfo() {
        videoInfo.set(videoPath, duration);
        return videoInfo;
    }
}
