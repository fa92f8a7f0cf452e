/*
 * Abstract base holding shared offsets, flags, version and index state; subclasses open range,
 * track and segment sources, any of which may throw IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class TrackExtractor {
  public long endOffset;
  public int flags;
  public boolean seekable;
  public long startOffset;
  public int trackIndex;
  public int version;

  public abstract RangeSource openRange(int i) throws IOException;

  public abstract TrackSource openTrack(long j, int i) throws IOException;

  public abstract SegmentSource openSegment(long j) throws IOException;
}
