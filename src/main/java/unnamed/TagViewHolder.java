/*
 * Binds one filter tag to a value holder that carries its checked and enabled state; the two
 * constructors let a caller pass a parent or a ready binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.ke.databinding.MyLectureDetailTagItemBinding;
import com.vallenix.android.ke.my.detail.filter.TagGroup;

/** One tag of the my-lecture detail's filter: its name, selected while checked, dimmed while disabled. */
public class TagViewHolder extends SelectableGroup.ItemViewHolder<TagGroup.Tag> {
    public final MyLectureDetailTagItemBinding binding;

    public TagViewHolder(@NonNull ViewGroup parent) {
        // Inflated with the parent's layout params but not attached to it.
        this(MyLectureDetailTagItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public TagViewHolder(@NonNull MyLectureDetailTagItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(ValueHolder2<TagGroup.Tag> value) {
        // All three properties are set on every bind, so a reused holder carries nothing over from
        // its last tag.
        binding.tagText.setText(value.getValue().getName());
        binding.tagText.setSelected(value.isChecked());
        binding.tagText.setEnabled(value.isEnabled());
    }
}
