package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.kaoyan.english.exercise.databinding.KaoyanEnglishExerciseGuideKeywordsBinding;
import com.vallenix.android.module.kaoyan.english.exercise.databinding.KaoyanEnglishExerciseGuideTransBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The English solution page's steps of its guide: one layer for the words button and one for the
 * translation button, each added over the screen while the guide shows and the button does; a tap
 * takes a layer away.
 */
public class GuideUtils {

    public static void addWordsGuide(QuestionGuide guide, View wordsButton) {
        if (guide.shown && wordsButton.getVisibility() == View.VISIBLE) {
            ViewGroup content = guide.activity.findViewById(android.R.id.content);
            addLayer(content, KaoyanEnglishExerciseGuideKeywordsBinding.inflate(guide.activity.getLayoutInflater(), content, true).getRoot());
        }
    }

    public static void addTranslationGuide(QuestionGuide guide, View translationButton) {
        if (guide.shown && translationButton.getVisibility() == View.VISIBLE) {
            ViewGroup content = guide.activity.findViewById(android.R.id.content);
            addLayer(content, KaoyanEnglishExerciseGuideTransBinding.inflate(guide.activity.getLayoutInflater(), content, true).getRoot());
        }
    }

    private static void addLayer(ViewGroup content, View layer) {
        layer.setOnClickListener(v -> {
            content.removeView(layer);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
