package com.vallenix.android.smartpen.page;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.image.crop.CropData;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.data.Book;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.SmartPenBitmapStore;

/**
 * Picks the pages that the user wrote on with the pen, of the books of one type (e.g. the shenlun
 * answer card). 确定 hands back each picked page drawn as an image ("crop.data", the whole page),
 * the pages' book and their indexes.
 */
@Route("/smartpen/page/pick")
public class PagePickActivity extends PageListActivity {

    @RequestParam
    public int bookType;

    /** The picked pages, as book id and index, kept while the pages show again. */
    public final Set<String> picked = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle("选择页面");
        titleBar.setRightText("确定");
        titleBar.setListener(new TitleBar.ClickListener() {
            @Override
            public void onActionClick() {
                confirm();
            }
        });
    }

    public static String key(BookPage page) {
        return page.book.id + "_" + page.pageIndex;
    }

    @Override
    public List<BookPage> pagesOf(List<Book> books) {
        List<BookPage> result = new ArrayList<>();
        for (Book book : books) {
            if (book.type == bookType) {
                for (BookPage page : BookPage.load(book, false)) {
                    page.selected = picked.contains(key(page));
                    result.add(page);
                }
            }
        }
        return result;
    }

    @Override
    public String getEmptyHint() {
        return "还没有智能笔写过的页面，用笔在答题卡上书写后会显示在这里";
    }

    /** A tap picks the page or puts it back; the pages picked are of one book. */
    @Override
    public void onPageClick(BookPage page) {
        for (BookPage other : pages) {
            if (other.book.id != page.book.id) {
                other.selected = false;
            }
        }
        page.selected = !page.selected;
        picked.clear();
        for (BookPage p : pages) {
            if (p.selected) {
                picked.add(key(p));
            }
        }
        listBinding.listView.getAdapter().notifyDataSetChanged();
    }

    public void confirm() {
        ArrayList<CropData> cropData = new ArrayList<>();
        ArrayList<Integer> pageIndexes = new ArrayList<>();
        long bookId = 0;
        for (BookPage page : pages) {
            if (!page.selected) {
                continue;
            }
            Bitmap bitmap = page.draw();
            String key = "pick_" + key(page);
            SmartPenBitmapStore.saveBitmap(key, bitmap);
            Rect whole = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            cropData.add(new CropData(SmartPenBitmapStore.getFilePath(key), whole, new Rect(whole)));
            pageIndexes.add(page.pageIndex);
            bookId = page.book.id;
        }
        if (cropData.isEmpty()) {
            ToastUtils.showShort("请先选择写过的页面");
            return;
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra("crop.data", cropData);
        data.putExtra("smartpen.pick.page.bookId", bookId);
        data.putIntegerArrayListExtra("smartpen.pick.page.pageIndex", pageIndexes);
        setResult(RESULT_OK, data);
        finish();
    }
}
