/*
 * Builds a flow of tags, one per law, labelled with each law's name. A tap on a tag goes to the
 * given delegate. createView returns null when there are no laws.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.ui.FlowLayout;

/**
 * The laws a solution cites, one tag each by name; a tap hands the law to the delegate. No view
 * without laws.
 */
public class LawCard extends ViewHolderItem {
    public final Context context;
    public final IdName[] laws;
    public final FlowLayout.Delegate<IdName> delegate;

    public LawCard(Context context, IdName[] laws, FlowLayout.Delegate<IdName> delegate) {
        this.context = context;
        this.laws = laws;
        this.delegate = delegate;
    }

    @Override
    public View createView() {
        // A null or empty laws array returns null, so the card adds no view.
        if (laws == null || laws.length == 0) {
            return null;
        }
        // The anonymous subclass only supplies the adapter, whose tag text is the law's name.
        FlowLayout<IdName> layout = new FlowLayout<IdName>(context) {
            @Override
            public Adapter createAdapter(IdName[] items) {
                return new Adapter(items) {
                    @Override
                    public CharSequence getItemText(IdName item) {
                        return item.getName();
                    }
                };
            }
        };
        // The delegate is set before the items.
        layout.setDelegate(delegate);
        layout.setItems(laws);
        return layout;
    }
}
