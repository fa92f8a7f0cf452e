package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.sales_view.SalesElement;

import java.util.List;

/**
 * The rows of a content description: one a sales element. (The elements that the server sends
 * here carry no fields that this code reads, so a row is an empty block.)
 */
public class ContentViewInitializer implements SalesRecyclerHelper.Initializer {
    public final Fragment fragment;
    public final List<SalesElement> elements;

    public ContentViewInitializer(Fragment fragment, List<SalesElement> elements) {
        this.fragment = fragment;
        this.elements = elements;
    }

    @Override
    public int getCount() {
        return elements != null ? elements.size() : 0;
    }

    @Override
    public View createView(ViewGroup parent, int position) {
        return new View(parent.getContext());
    }
}
