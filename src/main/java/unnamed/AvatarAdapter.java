package unnamed;

import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordBookAvatarItemBinding;

/**
 * The round portraits of the users reciting the same books, from their urls.
 */
public class AvatarAdapter extends BaseAdapter<String, KaoyanRecitewordBookAvatarItemBinding> {

    public AvatarAdapter() {
        super(KaoyanRecitewordBookAvatarItemBinding.class);
    }

    @Override
    public void bind(KaoyanRecitewordBookAvatarItemBinding binding, String url) {
        ImageLoader.with(binding.avatar)
                .load(url)
                .apply(new TypedRequestBuilder().circleCrop())
                .into(binding.avatar);
    }
}
