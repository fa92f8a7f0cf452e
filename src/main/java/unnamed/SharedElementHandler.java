/*
 * Hooks for shared-element transitions. The hooks map names to views, react at start and on
 * arrival, capture a view as a Parcelable snapshot, rebuild a view from such a snapshot, and
 * reject elements. Subclasses supply every step.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcelable;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class SharedElementHandler {
    public abstract void mapElements(List<String> names, Map<String, View> sharedElements);

    public abstract void onElementsArrived(List<String> names, List<View> views, List<View> sharedElements);

    public abstract void onElementsStart(List<String> names, List<View> views, List<View> sharedElements);

    public abstract void onElementsTransition(List<String> names, List<View> views, Completion completion);

    /**
     * Marker type with no methods, passed to onElementsTransition.
     */
    public interface Completion {
    }

    public abstract Parcelable captureSnapshot(View sharedView, Matrix viewToGlobalMatrix, RectF screenBounds);

    public abstract View createSnapshotView(Context context, Parcelable snapshot);

    public abstract void rejectElements(List<View> sharedElements);
}
