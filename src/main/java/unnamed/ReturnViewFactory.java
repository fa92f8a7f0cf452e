/*
 * Builds the end-of-practice view for a sheet each time apply is called with a parent, and wires
 * up two buttons. One button goes back by closing the activities above the history screen. The
 * other routes to exercise creation with a form built from the same sheet.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.gwy.question.databinding.QuestionReturnFragmentBinding;
import com.vallenix.android.gwy.question.practice.ReturnFragment;
import com.vallenix.android.question.common.CreateExerciseApi;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ReturnViewFactory implements AnswerLookup<ViewGroup, View> {
    public final String routePrefix;
    public final Sheet sheet;


    public ReturnViewFactory(String routePrefix, @NonNull Sheet sheet) {
        this.routePrefix = routePrefix;
        this.sheet = sheet;
    }

    @Override
    public View apply(ViewGroup viewGroup) {
        // Inflated without attaching to the parent; the caller adds the returned root itself.
        QuestionReturnFragmentBinding binding = QuestionReturnFragmentBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        binding.hintView.setText(sheet.getName());
        // The label depends on whether an exercise history activity exists, but the click handler
        // below takes the same action either way.
        binding.backButton.setText(ReturnFragment.hasExerciseHistoryActivity() ? "返回练习历史" : "返回首页");
        binding.browseAgainButton.setText("继续练习");
        binding.backButton.setOnClickListener(v -> {
            ReturnFragment.finishActivitiesAboveHistory();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.browseAgainButton.setOnClickListener(v -> {
            RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
            // With routePrefix "abc", the route is "/abc/exercise/create".
            routeBuilder.setUrl(String.format("/%s/exercise/create", routePrefix));
            // The new exercise repeats the sheet's keypoint, type and question count.
            routeBuilder.putExtra("createForm",
                    CreateExerciseApi.CreateExerciseForm.genKeypointForm(sheet.getKeypointId(),
                            sheet.getType(),
                            sheet.getQuestionCount()));
            routeBuilder.addFlags(67108864);
            RouteRequest request = routeBuilder.build();
            Router.getInstance().route(v.getContext(), request);
            // The click is reported to the tracking helper after the route request is sent.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return binding.getRoot();
    }
}
