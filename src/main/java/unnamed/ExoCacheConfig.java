/*
 * Holds a fixed cache directory and size limit, made directly or through Builder. The Builder
 * defaults to an exo_media subdirectory of the app's cache directory and a 512 MiB cap.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where a player keeps the media it has downloaded, and how much of it.
 */
public class ExoCacheConfig {

    public final Context context;
    public final File dir;
    public final long maxBytes;

    public ExoCacheConfig(Context context, File dir, long maxBytes) {
        // The application context is kept instead of the one passed in, so the config does not
        // hold on to an activity.
        this.context = context.getApplicationContext();
        this.dir = dir;
        this.maxBytes = maxBytes;
    }

    public static class Builder {
        public final Context context;
        public File dir;
        /**
         * 512 * 1024 * 1024 = 536,870,912 bytes, computed as a long because of the L suffix.
         */
        public long maxBytes = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.context = context;
            this.dir = new File(context.getCacheDir(), "exo_media");
        }

        public Builder setDir(File dir) {
            this.dir = dir;
            return this;
        }

        public Builder setMaxBytes(long maxBytes) {
            this.maxBytes = maxBytes;
            return this;
        }

        public ExoCacheConfig build() {
            // The builder's context goes in as given; the constructor then swaps it for the
            // application context.
            return new ExoCacheConfig(context, dir, maxBytes);
        }
    }
}
