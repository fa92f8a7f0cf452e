package unnamed;

import com.vallenix.android.paging2.LoadType;

/**
 * State of one paged load (the first page or a following one): running, done with a result, or
 * failed.
 */
public abstract class LoadState2 {

    private final LoadType loadType;

    LoadState2(LoadType loadType) {
        this.loadType = loadType;
    }

    public LoadType getLoadType() {
        return loadType;
    }

    /** A load has started and not ended yet. */
    public static final class LoadStateChange extends LoadState2 {
        public LoadStateChange(LoadType loadType) {
            super(loadType);
        }
    }

    /** A load ended with a page; hasContent tells whether it brought items. */
    public static final class LoadStateResult extends LoadState2 {
        private final boolean hasContent;
        private final boolean hasMore;

        public LoadStateResult(LoadType loadType, boolean hasContent, boolean hasMore) {
            super(loadType);
            this.hasContent = hasContent;
            this.hasMore = hasMore;
        }

        public boolean hasContent() {
            return hasContent;
        }

        public boolean hasMore() {
            return hasMore;
        }
    }

    /** A load failed; hasContent tells whether the list already holds items. */
    public static final class LoadStateInfo extends LoadState2 {
        private final boolean hasContent;
        private final Throwable throwable;

        public LoadStateInfo(LoadType loadType, boolean hasContent, Throwable throwable) {
            super(loadType);
            this.hasContent = hasContent;
            this.throwable = throwable;
        }

        public boolean hasContent() {
            return hasContent;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
