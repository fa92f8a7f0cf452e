package unnamed;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice.major.MajorView;
import com.vallenix.android.ui.selectable.SelectableGroup;

import java.util.List;

/**
 * Hands a tap on one of the major search's results to its MajorView.
 */
public final class MajorSelectedListener implements SelectableGroup.SelectionCallback<ArticleTag> {

    public final MajorView view;

    public MajorSelectedListener(MajorView view) {
        this.view = view;
    }

    @Override
    public void onSelectionChanged(ArticleTag item, List<ArticleTag> selected) {
        view.onMajorSelected(item, selected);
    }
}
