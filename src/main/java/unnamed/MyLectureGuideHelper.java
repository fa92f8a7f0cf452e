package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The my-lectures guide: once per user, the screen is dimmed except for the highlighted views (the
 * search entry and the first lecture, which can be swiped to pin or hide it); a tap closes it.
 */
public class MyLectureGuideHelper {

    public static final String PREF_NAME = "host.user.pref.info";
    public static final String KEY_SHOWN = "my.lecture.guide.showed";

    public final Activity activity;
    public View guideView;

    public MyLectureGuideHelper(Activity activity) {
        this.activity = activity;
    }

    /** The area of view in the window, or null when there is no view. */
    public static HighlightItem createHighlight(View view) {
        if (view == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new HighlightItem(view, new Rect(location[0], location[1],
                location[0] + view.getWidth(), location[1] + view.getHeight()));
    }

    /** The area of an item view, or null when it is not laid out inside container. */
    public static HighlightItem createHighlight(View itemView, View container) {
        if (itemView == null || container == null || itemView.getParent() == null
                || itemView.getWidth() == 0 || itemView.getHeight() == 0) {
            return null;
        }
        return createHighlight(itemView);
    }

    /** Shows the guide over the given views, unless it was shown before or is showing. */
    public void setItems(List<HighlightItem> items) {
        if (guideView != null || activity.isFinishing()
                || BooleanPreferenceStore.get(PREF_NAME, KEY_SHOWN, Boolean.FALSE)) {
            return;
        }
        BooleanPreferenceStore.put(PREF_NAME, KEY_SHOWN, Boolean.TRUE);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout overlay = new GuideView(activity, new ArrayList<>(items));
        TextView hint = new TextView(activity);
        hint.setText("右上角可搜索我的课程，左滑课程可置顶或隐藏");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(15);
        hint.setGravity(Gravity.CENTER);
        overlay.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        overlay.setOnClickListener(v -> dismiss());
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        guideView = overlay;
    }

    public void dismiss() {
        if (guideView != null && guideView.getParent() != null) {
            ((ViewGroup) guideView.getParent()).removeView(guideView);
        }
        guideView = null;
    }

    /** A dim layer with clear holes over the highlighted areas. */
    public static class GuideView extends FrameLayout {
        public final List<HighlightItem> items;
        public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public GuideView(Context context, List<HighlightItem> items) {
            super(context);
            this.items = items;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawColor(0xB3000000);
            int[] own = new int[2];
            getLocationInWindow(own);
            for (HighlightItem item : items) {
                Rect r = new Rect(item.rect);
                r.offset(-own[0], -own[1]);
                canvas.drawRect(r, clearPaint);
            }
        }
    }
}
