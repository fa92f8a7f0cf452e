/*
 * Holds the search-results header row, inflating its layout against the parent without attaching
 * it, as RecyclerView requires. It has no binding logic.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.answer.R;

public class SearchResultHeaderViewHolder extends RecyclerView.ViewHolder {

    public SearchResultHeaderViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.souti_answer_search_result_header, parent, false));
    }
}
