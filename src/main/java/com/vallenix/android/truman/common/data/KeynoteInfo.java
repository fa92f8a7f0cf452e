/*
 * Tracks a keynote's id, its total page count and its current page index, all of which can be
 * changed through setters.
 */
package com.vallenix.android.truman.common.data;

public class KeynoteInfo {
    public int totalPageNumber;
    public int currentPageIndex;
    public int id;
    
    /**
     * The arguments come in the order id, page count, page index. Swapping the last two would
     * silently store a page count as the current index.
     */
    public KeynoteInfo(int id, int pageNumber, int pageIndex) {
        super();
        this.id = id;
        this.totalPageNumber = pageNumber;
        this.currentPageIndex = pageIndex;
    }
    
    public int getCurrentPageIndex() {
        return currentPageIndex;
    }
    public int getId() {
        return id;
    }
    public int getTotalPageNumber() {
        return totalPageNumber;
    }
    public void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setTotalPageNumber(int totalPageNumber) {
        this.totalPageNumber = totalPageNumber;
    }
    
}
