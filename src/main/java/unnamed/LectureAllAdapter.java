/*
 * List adapter that shows Goods items in LectureAllItemView rows. Each row is built with the
 * adapter's source string, and binding hands the row the item at its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.adapter.LectureAllItemView;

public class LectureAllAdapter extends BaseListAdapter<Goods> {

    /**
     * Passed into every row that createView builds.
     */
    public String source;

    public LectureAllAdapter(Context context, String source) {
        super(context);
        this.source = source;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_lecture_all_item;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, View convertView, ViewGroup parent) {
        // Ignores convertView and builds a new row on each call; bindView casts to
        // LectureAllItemView, so rows must come from here.
        return new LectureAllItemView(context, source);
    }

    @Override
    public void bindView(int position, View view) {
        ((LectureAllItemView) view).bind(getItem(position));
    }
}
