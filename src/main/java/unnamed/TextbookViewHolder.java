/*
 * Inflates the search row's binding with the parent's inflater. bind fills in the title, author,
 * and publisher with edition, and loads the cover through a ViewHelper on the item view. It shows
 * the cover mask only when a cover address is present, and a tap opens the textbook by its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.module.souti.answer.databinding.SoutiAnswerSearchTextbookItemBinding;

import java.util.Locale;

/**
 * A textbook found by the answer search; a tap opens its answer directory.
 */
public class TextbookViewHolder extends RecyclerView.ViewHolder {
    public final SoutiAnswerSearchTextbookItemBinding binding;

    public TextbookViewHolder(@NonNull ViewGroup parent) {
        // Inflates without attaching to the parent, leaving that to the RecyclerView.
        this(SoutiAnswerSearchTextbookItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public TextbookViewHolder(SoutiAnswerSearchTextbookItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** hideDivider: no line under this row. */
    public void bind(Textbook textbook, boolean hideDivider) {
        // The edition is appended in parentheses only when present, e.g. "P(2)".
        String edition = StringUtils.isEmpty(textbook.getEdition()) ? "" : String.format(Locale.getDefault(), "(%s)", textbook.getEdition());
        binding.title.setText(textbook.getName());
        binding.author.setText(textbook.getAuthor());
        binding.subTitle.setText(textbook.getPublisher() + edition);
        ViewHelper viewHelper = new ViewHelper(itemView);
        viewHelper.loadImage(binding.cover.getId(), textbook.getCover());
        binding.coverMask.setVisibility(StringUtils.isEmpty(textbook.getCover()) ? View.GONE : View.VISIBLE);
        binding.divider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
        // The listener is replaced on each bind, so a recycled row opens the textbook it was last
        // bound to.
        itemView.setOnClickListener(v -> RouteNavigator.openTextbook(v.getContext(), textbook.getId(), "教材搜索页"));
    }
}
