package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;

import java.util.function.BooleanSupplier;

/**
 * A part of the live room between its top bar's entry row and the content area; it asks for the
 * bars through showBars. Nothing in this code gives it content of its own, so it only holds its
 * places.
 */
public class SegmentComponent implements OrientationAware {
    public final FbActivity activity;
    public final Episode episode;
    public final LinearLayout entryContainer;
    public final ViewGroup contentContainer;
    public final BooleanSupplier showBars;

    public SegmentComponent(FbActivity activity, Episode episode, LinearLayout entryContainer, ViewGroup contentContainer,
                            BooleanSupplier showBars) {
        this.activity = activity;
        this.episode = episode;
        this.entryContainer = entryContainer;
        this.contentContainer = contentContainer;
        this.showBars = showBars;
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }
}
