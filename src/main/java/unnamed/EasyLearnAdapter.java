package unnamed;

import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordHomeEasyLearnItemBinding;
import com.vallenix.android.module.kaoyan.reciteword.home.easylearn.EasyLearnData;

import java.util.ArrayList;
import java.util.List;

/**
 * The easy-learn cards of the recite home (test, pk, new words), two a row: each card that came
 * back shows its texts on its own background and runs its click consumer when tapped.
 */
public class EasyLearnAdapter extends BaseAdapter<EasyLearnData.Entry, KaoyanRecitewordHomeEasyLearnItemBinding> {

    public EasyLearnAdapter() {
        super(KaoyanRecitewordHomeEasyLearnItemBinding.class);
    }

    /** The cards in the order test, pk, new words; a card the server left out is skipped. */
    public void setData(EasyLearnData data) {
        List<EasyLearnData.Entry> entries = new ArrayList<>();
        if (data != null) {
            for (EasyLearnData.Entry entry : new EasyLearnData.Entry[]{data.test, data.pk, data.collect}) {
                if (entry != null) {
                    entries.add(entry);
                }
            }
        }
        replaceItems(entries);
    }

    @Override
    public void bind(KaoyanRecitewordHomeEasyLearnItemBinding binding, EasyLearnData.Entry item) {
        binding.title.setText(item.title);
        binding.hint.setText(item.hint);
        if (item.entryBg != 0) {
            binding.getRoot().setBackgroundResource(item.entryBg);
        }
        binding.getRoot().setOnClickListener(v -> {
            if (item.clickConsumer != null) {
                item.clickConsumer.accept(item);
            }
        });
    }
}
