package com.vallenix.android.truman.common.data;

/**
 * One decoded video frame (I420 planes) and where on screen it is drawn.
 */
public class YUVData {
    public final Frame frame;
    public final Position position;

    public YUVData(Frame frame, Position position) {
        this.frame = frame;
        this.position = position;
    }

    /**
     * A frame as the engine hands it over: y holds width*height bytes, u and v a quarter of that
     * each; rotation is the clockwise turn (0, 90, 180, 270) the renderer applies.
     */
    public static class Frame {
        public final int width;
        public final int height;
        public final int rotation;
        public final byte[] y;
        public final byte[] u;
        public final byte[] v;

        public Frame(int width, int height, int rotation, byte[] y, byte[] u, byte[] v) {
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            this.y = y;
            this.u = u;
            this.v = v;
        }
    }

    /** The view's place and size, in pixels. */
    public static class Position {
        public final float x;
        public final float y;
        public final float width;
        public final float height;

        public Position(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
