/*
 * Reads the question's annotation accessory once, in the constructor, and copies its map of ids to
 * texts into hints, so later lookups never touch the question again. The Factory passes the
 * question to the constructor, because ViewModelProvider cannot supply it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.AnnAccessory;

import java.util.HashMap;
import java.util.Map;

/**
 * A question's analysis hints: the texts of its annotation accessory, by annotation id.
 */
public class AnalysisHintViewModel extends ViewModel {

    public final Map<String, String> hints = new HashMap<>();

    public AnalysisHintViewModel(Question question) {
        // The accessory found by ANN_TYPE is cast to AnnAccessory. If there is no such accessory,
        // or it has no map, hints stays empty.
        AnnAccessory annAccessory = (AnnAccessory) ListUtils2.findByType(question.getAccessories(), Accessory.ANN_TYPE);
        if (annAccessory != null && annAccessory.getAnnMap() != null) {
            hints.putAll(annAccessory.getAnnMap());
        }
    }

    public boolean hasHint(String id) {
        // An id whose hint is mapped to null counts as having no hint.
        return getHint(id) != null;
    }

    public String getHint(String id) {
        return hints.get(id);
    }

    public static class Factory implements ViewModelProvider.Factory {
        public final Question question;

        public Factory(Question question) {
            this.question = question;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return modelClass.cast(new AnalysisHintViewModel(question));
        }
    }
}
