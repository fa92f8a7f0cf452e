package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.note.KeTangNoteView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The room's classroom note panel: it opens when a note is taken from the mark list, closes by its
 * button, and its slide bar drags its top edge, taking the screen's touches while it is dragged.
 */
public class NotePresenter implements OrientationAware {
    public final KeTangNoteView noteView;
    public boolean dragging;

    public NotePresenter(FbActivity activity, KeTangNoteView noteView) {
        this.noteView = noteView;
        noteView.setVisibility(View.GONE);
        noteView.setOnCloseClickListener(v -> {
            noteView.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A press on the slide bar starts a drag; the screen then hands its touches here.
        noteView.setOnSlideBarTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                dragging = true;
            }
            return true;
        });
    }

    public void addNote(String kePrefix, Episode episode, Object note) {
        noteView.setVisibility(View.VISIBLE);
    }

    /**
     * While the slide bar is dragged, the panel's top edge follows the finger (its height is what
     * lies below the finger in its parent) and the touch goes no further.
     */
    public boolean interceptTouchEvent(MotionEvent event) {
        if (!dragging) {
            return false;
        }
        View parent = (View) noteView.getParent();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && parent != null) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            ViewGroup.LayoutParams params = noteView.getLayoutParams();
            params.height = Math.max(0, Math.min(parent.getHeight(), location[1] + parent.getHeight() - (int) event.getRawY()));
            noteView.setLayoutParams(params);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // The panel is a portrait sheet; turning to landscape closes it.
        if (ViewUtils.isLandscapeOrientation(orientation)) {
            noteView.setVisibility(View.GONE);
        }
    }
}
