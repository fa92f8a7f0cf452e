/*
 * Attaches swipe and show listeners to the SwipeLayout in a list row and keeps them current as
 * rows are reused. bindSwipe creates listeners for a position, registers them on the layout, saves
 * them in a SwipeHolder tagged under the layout's resource id, and records the layout. updateSwipe
 * reads that holder back and points its listeners at the new position. bindSwipe must have run on
 * the view first, or the tag read gives null.
 */
package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

public class SwipeBindingHelper extends BaseSwipeAdapter {
    public SwipeBindingHelper(BaseAdapter wrapAdapter) {
        super(wrapAdapter);
    }

    public void bindSwipe(View convertView, int position) {
        int id = getSwipeLayoutResourceId(position);
        ItemShowListener showListener = new ItemShowListener(position);
        final SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(id);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        ItemSwipeListener swipeListener = new ItemSwipeListener(position);

        swipeLayout.o(swipeListener);
        swipeLayout.m(showListener);

        SwipeHolder holder = new SwipeHolder(position, swipeListener,
                showListener);
        // Tagged under the resource id, which is the same key updateSwipe reads.
        swipeLayout.setTag(id, holder);

        swipeLayouts.add(swipeLayout);
    }

    public void updateSwipe(View convertView, int position) {

        int id = getSwipeLayoutResourceId(position);
        final SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(id);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        SwipeHolder holder = (SwipeHolder) swipeLayout.getTag(id);
        // Retargets the existing listeners instead of registering new ones, so a reused row keeps
        // the set registered by bindSwipe.
        holder.swipeListener.setPosition(position);
        holder.showListener.setPosition(position);
        holder.index = position;

    }
}
