/*
 * Shows a list of word books in a RecyclerView. setBooks replaces the adapter's own copy of the
 * list and refreshes every row. onCreateViewHolder inflates one item layout per holder and hands
 * it both click callbacks, and onBindViewHolder fills the holder from the book at that position.
 * Each bind sets the name, a tested/total progress label and a rounded cover, and rewires the row
 * and the word-list button to report the current book.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.test.book.WordBook;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 单词本列表的Adapter
 */
public class WordBookAdapter extends RecyclerView.Adapter<WordBookAdapter.WordBookViewHolder> {
	
	public final Callback<WordBook> onBookClick;
	public final Callback<WordBook> onWordListClick;
	
	/**
	 * Owned by the adapter; setBooks copies into it, so later changes to the caller's list are not
	 * reflected here.
	 */
	public final List<WordBook> books = new ArrayList<>();
	
	public static class WordBookViewHolder extends RecyclerView.ViewHolder {
		public final Callback<WordBook> onRootClick;
		public final Callback<WordBook> onWordListItemClick;
		
		public WordBookViewHolder(
				@NonNull ViewGroup parent,
				Callback<WordBook> onRootClick,
				Callback<WordBook> onWordListItemClick) {
			super(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.kaoyan_reciteword_test_home_word_book_item, parent, false));
			this.onRootClick = onRootClick;
			this.onWordListItemClick = onWordListItemClick;
		}
		
		public void bind(WordBook book) {
			// Listeners are set again on every bind, which replaces the old ones, so a recycled
			// holder reports its newly bound book and not a previous one.
			ViewHelper viewHelper = new ViewHelper(itemView);
			viewHelper.setText(R.id.book_name, book.getBookName());
			// Uses the default locale for the counts, e.g. 12 tested out of 50 total shows
			// 进度：12/50.
			viewHelper.setText(R.id.book_schedule, String.format(Locale.getDefault(), "进度：%d/%d", book.getTestedCnt(), book.getTotalCnt()) );
			
			viewHelper.setOnClickListener(R.id.root_view, view -> {
				// The callback runs only when StringUtils.isNotNull accepts it.
				if (StringUtils.isNotNull(onRootClick)) {
					onRootClick.accept(book);
				}
				// The click is tracked whether or not a callback ran.
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			});
			viewHelper.setOnClickListener(R.id.to_word_list, view -> {
				if (StringUtils.isNotNull(onWordListItemClick)) {
					onWordListItemClick.accept(book);
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			});
			
			ImageView imageView = itemView.findViewById(R.id.book_cover);
			// The cover loads with rounded corners of DensityUtils2.dpToPx(6f) pixels.
			ImageLoader.with(imageView).load(book.getBookIcon())
					.apply(new TypedRequestBuilder()
							.transform(new RoundedCorners(DensityUtils2.dpToPx(6f))))
					.into(imageView);
		}
	}
	
	public WordBookAdapter(Callback<WordBook> onBookClick, Callback<WordBook> onWordListClick) {
		this.onBookClick = onBookClick;
		this.onWordListClick = onWordListClick;
	}
	
	@Override
	public void onBindViewHolder(@NonNull WordBookViewHolder holder, int position) {
		holder.bind(books.get(position));
	}
	
	@NonNull
	@Override
	public WordBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Every holder shares the adapter's two callbacks; the book they receive is set on each
		// bind.
		return new WordBookViewHolder(parent, onBookClick, onWordListClick);
	}
	
	public void setBooks(List<WordBook> books) {
		this.books.clear();
		// A null argument makes addAll throw after the list has already been cleared.
		this.books.addAll(books);
		// Every row is redrawn, because no per-item change is computed.
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemCount() {
		return books.size();
	}
	
}
