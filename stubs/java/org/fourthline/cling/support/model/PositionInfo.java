// Stand-in for Cling's AVTransport PositionInfo (the UPnP library is not served): the track's
// duration and elapsed time, in seconds.
package org.fourthline.cling.support.model;

public class PositionInfo {
    public final long trackDurationSeconds;
    public final long trackElapsedSeconds;

    public PositionInfo(long trackDurationSeconds, long trackElapsedSeconds) {
        this.trackDurationSeconds = trackDurationSeconds;
        this.trackElapsedSeconds = trackElapsedSeconds;
    }

    public long getTrackDurationSeconds() {
        return trackDurationSeconds;
    }

    public long getTrackElapsedSeconds() {
        return trackElapsedSeconds;
    }
}
