/*
 * Shows one book's pages in the shared page list, including pages with nothing written on them.
 * pagesOf finds the book whose id matches the route's bookId and titles the screen with it. An
 * unknown id gives no pages, so the base class shows the not-found hint. After pages show, the
 * list scrolls once to pageIndex.
 */
package com.vallenix.android.smartpen.page;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.data.Book;

import java.util.Collections;
import java.util.List;

/**
 * A pen book's pages with what the user wrote on them (e.g. the notes on a lecture's handout),
 * from the page pageIndex on.
 */
@Route("/smartpen/book/view/{bookId}")
public class BookViewActivity extends PageListActivity {

    @PathVariable
    public long bookId;

    @RequestParam
    public int pageIndex;

    public boolean scrolled;

    @Override
    public List<BookPage> pagesOf(List<Book> books) {
        for (Book book : books) {
            if (book.id == bookId) {
                titleBar.setTitle(book.title);
                return BookPage.load(book, true);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public String getEmptyHint() {
        return "没有找到这本书";
    }

    @Override
    public void onPagesShown() {
        // scrolled keeps later redraws, which come with each point upload, from jumping the list
        // back; an index past the last page is ignored. With every page loaded, position equals
        // page index: pageIndex 3 of 10 pages puts item 3 at the top.
        if (!scrolled && pageIndex < pages.size()) {
            scrolled = true;
            ((LinearLayoutManager) listBinding.listView.getLayoutManager()).scrollToPositionWithOffset(pageIndex, 0);
        }
    }
}
