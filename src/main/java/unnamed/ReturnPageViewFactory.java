/*
 * Builds the page shown after the last question: a hint with two buttons. Back finishes the
 * activity, and browse-again returns a ViewPager container to its first page.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.databinding.QuestionReturnFragmentBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ReturnPageViewFactory implements AnswerLookup<ViewGroup, View> {

    public final Activity activity;

    public ReturnPageViewFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View apply(final ViewGroup viewGroup) {
        // Inflated without attaching, so the caller adds the returned root to the container
        // itself.
        QuestionReturnFragmentBinding binding = QuestionReturnFragmentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        binding.hintView.setText("你已经浏览完当前考点的所有题目");
        binding.backButton.setText("返回上一级");
        binding.browseAgainButton.setText(viewGroup.getResources().getString(R.string.browse_again));
        binding.backButton.setOnClickListener(v -> {
            activity.finish();
            // Every click is also reported through the Sensors Analytics tracking helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.browseAgainButton.setOnClickListener(v -> {
            // Only a ViewPager is reset; with any other container the click has no effect beyond
            // being reported.
            if (viewGroup instanceof ViewPager) {
                ((ViewPager) viewGroup).setCurrentItem(0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return binding.getRoot();
    }

}
