package com.vallenix.android.paging;

/**
 * Where a paged list stands: the first page (INIT_*), a following page (*_NEXT*), or the end of the
 * list, with or without content.
 */
public enum LoadState {
    INIT_LOADING,
    INIT_LOAD_SUCCESS,
    INIT_LOAD_FAILED,
    LOADING_NEXT,
    LOAD_NEXT_SUCCESS,
    LOAD_NEXT_FAILED,
    /** The last page has come and the list holds items. */
    LOAD_FINISHED,
    /** The first page came back empty: nothing to show. */
    LOAD_FINISHED_WITHOUT_CONTENT;

    public boolean isLoading() {
        return this == INIT_LOADING || this == LOADING_NEXT;
    }

    public boolean isFinished() {
        return this == LOAD_FINISHED || this == LOAD_FINISHED_WITHOUT_CONTENT;
    }
}
