/*
 * Base screen for lists of pen book pages drawn with their strokes. onCreate builds the list and
 * hint views, registers a point-sync listener and requests the user's books. Both a successful
 * load and each later upload call showPages. showPages asks the subclass's pagesOf for the pages,
 * redraws the list, shows the empty hint when there are none, and calls onPagesShown. Subclasses
 * supply pagesOf and getEmptyHint and may override onPageClick and onPagesShown. The sync listener
 * is removed again in onDestroy.
 */
package com.vallenix.android.smartpen.page;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.smartpen.R;
import com.vallenix.android.smartpen.data.Book;
import com.vallenix.android.smartpen.databinding.SmartpenLoadListViewBinding;
import com.vallenix.android.smartpen.db.PointServerBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PenPointSyncManager;
import unnamed.SmartPenApiProvider;

/**
 * A list of pen book pages, each drawn with what the user wrote on it. The user's books come from
 * the server; the pages show again as the pen's points are uploaded.
 */
public abstract class PageListActivity extends BaseActivity {

    public TitleBar titleBar;
    public SmartpenLoadListViewBinding listBinding;
    /**
     * Null until the server answers; the sync listener checks it, so pagesOf is never called
     * before the books have loaded.
     */
    public List<Book> books;
    /**
     * The adapter reads this list directly, so showPages clears and refills it in place instead of
     * replacing it.
     */
    public final List<BookPage> pages = new ArrayList<>();

    public PenPointSyncManager.PenSyncListener syncListener = new PenPointSyncManager.PenSyncListener() {
        @Override
        public void onPointsUploaded(List<PointServerBean> beans) {
            // An upload that arrives before the books load is skipped; the pages are rebuilt
            // later, once the books have loaded.
            if (books != null) {
                showPages();
            }
        }

        @Override
        public void onSyncStart() {
        }

        @Override
        public void onSyncStop() {
        }
    };

    /** The pages to show of the user's books. */
    public abstract List<BookPage> pagesOf(List<Book> books);

    /** What shows when there is no page to show. */
    public abstract String getEmptyHint();

    public void onPageClick(BookPage page) {
    }

    public void onPagesShown() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.smartpen_page_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = findViewById(R.id.title_bar);
        // Inflated into the layout's content container and attached (true), so the list and hint
        // views are in the screen's tree.
        listBinding = SmartpenLoadListViewBinding.inflate(getLayoutInflater(), findViewById(R.id.content), true);
        listBinding.hintIcon.setImageResource(R.drawable.smartpen_pair_pen);
        listBinding.hintTip.setVisibility(View.GONE);
        // 24dp in pixels, e.g. 72 at density 3.
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        listBinding.hintText.setPadding(padding, 0, padding, 0);
        listBinding.hintText.setGravity(Gravity.CENTER);
        listBinding.listView.setLayoutManager(new LinearLayoutManager(this));
        listBinding.listView.setAdapter(new PageAdapter());
        PenPointSyncManager.getInstance().addListener(syncListener);

        SmartPenApiProvider.get().getBooks().subscribe(new ApiObserverNew<BaseRsp<List<Book>>>(this) {
            @Override
            public void onSuccess(BaseRsp<List<Book>> rsp) {
                // A response without data counts as no books, so pagesOf gets an empty list rather
                // than null.
                books = rsp.getData() != null ? rsp.getData() : new ArrayList<>();
                showPages();
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // On failure books stays null, so the hint shows the load-failed text and uploads
                // do not rebuild the pages.
                listBinding.hintText.setText("加载失败");
                listBinding.hintLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The order matters: pages are refilled before the adapter is notified, and onPagesShown runs
     * last, so overrides see the new pages (BookViewActivity checks pages.size()).
     */
    public final void showPages() {
        pages.clear();
        pages.addAll(pagesOf(books));
        listBinding.listView.getAdapter().notifyDataSetChanged();
        // The hint text is set on every call; whether it shows depends only on pages being empty.
        listBinding.hintText.setText(getEmptyHint());
        listBinding.hintLayout.setVisibility(pages.isEmpty() ? View.VISIBLE : View.GONE);
        onPagesShown();
    }

    @Override
    public void onDestroy() {
        PenPointSyncManager.getInstance().removeListener(syncListener);
        super.onDestroy();
    }

    /** A page: its drawing in a frame (blue while picked) and its book and number under it. */
    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Density is rounded to a whole number, e.g. 2.75 becomes 3, so 16 * dp is 48px.
            int dp = Math.round(getResources().getDisplayMetrics().density);
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setPadding(16 * dp, 12 * dp, 16 * dp, 4 * dp);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The image is child 0 and the title child 1; onBindViewHolder finds them by these
            // indexes, so their order must stay.
            ImageView image = new ImageView(parent.getContext());
            image.setAdjustViewBounds(true);
            // The 2dp padding lets the background colour show as a frame around the page bitmap.
            image.setPadding(2 * dp, 2 * dp, 2 * dp, 2 * dp);
            item.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(parent.getContext());
            title.setPadding(0, 4 * dp, 0, 0);
            title.setTextColor(0xFF3C464F);
            item.addView(title);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BookPage page = pages.get(position);
            LinearLayout item = (LinearLayout) holder.itemView;
            ImageView image = (ImageView) item.getChildAt(0);
            // draw() keeps its bitmap in page.drawn, so rebinding reuses it; showPages builds new
            // BookPage objects, which draw newly uploaded points afresh.
            image.setImageBitmap(page.draw());
            image.setBackgroundColor(page.selected ? 0xFF3C7CFC : 0xFFDDE0E4);
            ((TextView) item.getChildAt(1)).setText(page.selected ? page.getTitle() + " · 已选" : page.getTitle());
            // The listener is set on each bind, so a recycled row reports the page it shows now.
            item.setOnClickListener(v -> onPageClick(page));
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }
}
