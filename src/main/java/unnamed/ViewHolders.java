/*
 * Creates plain RecyclerView holders around a given view, or around the view an item creates.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolders {

    public static RecyclerView.ViewHolder createHolder(View view) {
        // RecyclerView.ViewHolder is abstract, so this empty anonymous subclass is needed.
        return new RecyclerView.ViewHolder(view) {};
    }

    public static RecyclerView.ViewHolder createHolder(ViewHolderItem item) {
        return createHolder(item.createView());
    }
}
