/*
 * Shows a full-screen popup with a pager of score analyses, opening at the entry whose id matches
 * the one given and telling the callback which analysis is on screen. show finds the hosting
 * FbActivity and anchors on its decor view. showAt builds the window, pager, indicator and
 * listeners, then slides the content container up into view. Tapping the content view slides it
 * back down and dismisses the window once the 300 ms animation ends.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;
import com.vallenix.android.question.common.render.primemanual.analysis.view_score.ViewScoreAnalysisViewPager;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ScoreAnalysisPopup {

    public static void show(Context context, final List<ScoreAnalysis> list, final String pageId, final Teacher teacher, final ScoreAnalysisCallback callback) {
        // With no activity behind the context nothing is shown; the cast throws if the activity
        // found is not an FbActivity.
        final FbActivity activity = (FbActivity) ContextUtils2.getActivity(context);
        if (activity == null) {
            return;
        }
        showAt(context, list, pageId, teacher, callback, activity.getWindow().getDecorView());
    }

    public static void showAt(Context context, final List<ScoreAnalysis> list, final String id, final Teacher teacher, final ScoreAnalysisCallback callback, final View parent) {
        final PopupWindow pw = new PopupWindow();
        View contentView = LayoutInflater.from(context).inflate(R.layout.solution_view_score_analysis_pop_view, null);
        final ViewGroup contentContainer = contentView.findViewById(R.id.content_container);
        final ViewScoreAnalysisViewPager pager = contentView.findViewById(R.id.view_pager);
        ViewPagerIndicator indicator = contentView.findViewById(R.id.view_pager_indicator);
        contentView.setOnClickListener(view -> {
            slideOutView(contentContainer);
            // The 300 ms delay matches slideOutView's duration, so the slide-down finishes before
            // the window closes.
            view.postDelayed(pw::dismiss, 300L);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        final ScoreAnalysisPagerAdapter adapter = new ScoreAnalysisPagerAdapter(teacher, list);
        pager.setAdapter(adapter);

        // Ids are compared as strings, e.g. id "42" selects the entry whose getId() gives 42. The
        // page listener is added only after this loop, so setCurrentItem does not reach it and the
        // callback is called here directly. With no match the pager stays on page 0 and the
        // callback waits for a swipe.
        int index;
        for (index = 0; index < list.size(); index++) {
            if (String.valueOf(list.get(index).getId()).equals(id)) {
                pager.setCurrentItem(index);
                if (callback != null) {
                    callback.onScoreAnalysis(list.get(index));
                }
                break;
            }
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int positionx) {
                if (callback != null) {
                    callback.onScoreAnalysis(list.get(positionx));
                }
            }
        });
        // One page or none hides the indicator; otherwise it is attached to the pager and shown.
        if (adapter.getCount() <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setIndicatorPainter(new DefaultIndicatorPainter(76, 214, 215, 224));
            indicator.attach(pager);
            indicator.setVisibility(View.VISIBLE);
        }
        pw.setContentView(contentView);
        // Sized to the screen, unclipped and shown at the top with no offset; it is not focusable,
        // so it takes no key focus.
        pw.setWidth(ScreenUtils.getScreenWidth());
        pw.setHeight(ScreenUtils.getScreenHeight());
        pw.setFocusable(false);
        pw.setClippingEnabled(false);
        pw.showAtLocation(parent, Gravity.TOP, 0, 0);
        slideInView(contentContainer);
    }

    public static void slideOutView(View view) {
        // Moves the view down by its own height; fill-after holds it at the end position instead
        // of jumping back before the window closes.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
        animation.setInterpolator(new SlideInterpolator());
        animation.setDuration(300L);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);
    }

    public static void slideInView(View view) {
        // The reverse of slideOutView: starts one own height below and ends in place.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setInterpolator(new SlideInterpolator());
        animation.setDuration(300L);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);
    }
}
