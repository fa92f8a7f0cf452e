/*
 * Describes one tab of a fragment pager: a title and weight from SizedText, plus the fragment
 * class name and argument bundle used to build its page. The static factories supply a default
 * weight of 1.0, an empty bundle or both, and every one of them ends in createWeightedWithArgs.
 * createFragment then instantiates the page with the tab's position written into its arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class TabFragmentItem extends SizedText {
    public final String fragmentClassName;

    public final Bundle args;

    public TabFragmentItem(final CharSequence title, final float weight,
                           final String fragmentClassName, final Bundle args) {
        super(title, weight);
        this.fragmentClassName = fragmentClassName;
        this.args = args;
    }

    public static TabFragmentItem createWeighted(final CharSequence title, final float weight,
                                                 final Class<? extends Fragment> fragmentClass) {
        // Starts from a fresh empty Bundle, so each item made here owns its own arguments.
        final Bundle args = new Bundle();
        return createWeightedWithArgs(title, weight, fragmentClass, args);
    }

    public static TabFragmentItem createWeightedWithArgs(final CharSequence title, final float weight,
                                                         final Class<? extends Fragment> fragmentClass,
                                                         final Bundle args) {
        return new TabFragmentItem(title, weight, fragmentClass.getName(), args);
    }

    public static TabFragmentItem create(final CharSequence title,
                                         final Class<? extends Fragment> fragmentClass) {
        return createWeighted(title, 1.0F, fragmentClass);
    }

    public static TabFragmentItem createWithArgs(final CharSequence title,
                                                 final Class<? extends Fragment> fragmentClass,
                                                 final Bundle args) {
        return createWeightedWithArgs(title, 1.0F, fragmentClass, args);
    }

    public static void putPosition(final Bundle args, final int position) {
        // Stores the position under the key FragmentPagerItem:Position, overwriting any earlier
        // value.
        args.putInt("FragmentPagerItem:Position", position);
    }

    /**
     * Reuses this item's single args bundle on every call, so every fragment created from the item
     * is handed the same Bundle holding the latest position. args must not be null here, because
     * putInt is called on it.
     */
    public Fragment createFragment(final Context context, final int position) {
        putPosition(args, position);
        return Fragment.instantiate(context, fragmentClassName, args);
    }
}
