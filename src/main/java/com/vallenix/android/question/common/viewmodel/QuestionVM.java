/*
 * Supplies a Question as LiveData, filling in plugin data for three question types before
 * publishing it. obtain looks up one QuestionVM per course, sheet and exercise in the activity,
 * then calls loadPlugins with the given question. A question of another type is published as is. A
 * plugin-type question is published at once if it already carries its accessory; otherwise the
 * sheet's plugins are fetched and applied through applyPlugin first. Without an activity the
 * question is wrapped in a fresh LiveValue and no plugins are loaded.
 */
package com.vallenix.android.question.common.viewmodel;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.PluginAccessory;
import com.vallenix.android.question.common.data.QuestionPlugin;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.Collections;
import java.util.List;

import unnamed.ApiFactory;
import unnamed.ApiUrls;
import unnamed.BaseViewModel;
import unnamed.CollectionUtils;
import unnamed.ListUtils2;
import unnamed.LiveValue;
import unnamed.QuestionApi;
import unnamed.ViewModelProviderFactory;

public class QuestionVM extends BaseViewModel {

    public final LiveValue<Question> questionLiveData = new LiveValue<>();
    public final String tiCourse;
    public final long sheetId;
    public final long exerciseId;

    public LiveData<Question> getLiveData() {
        return questionLiveData;
    }

    public static LiveData<Question> obtain(FragmentActivity activity, Exercise exercise, String course, long exerciseId, Question question) {
        if (activity == null) {
            LiveValue<Question> dataLv = new LiveValue<>();
            dataLv.setData(question);
            return dataLv;
        }
        // An empty course falls back to the activity intent's tiCourse extra, or null without an
        // intent.
        if (!CollectionUtils.isNotEmpty(course)) {
            course = activity.getIntent() != null ? activity.getIntent().getStringExtra("tiCourse") : null;
        }
        // Sheet id is 0 when there is no exercise or sheet.
        long sheetId = exercise != null && exercise.getSheet() != null ? exercise.getSheet().getId() : 0;
        QuestionVM vm = new ViewModelProviderFactory(activity, new QuestionVMFactory(course, sheetId, exerciseId))
                .get(String.format("%s-%s-%s", course, sheetId, exerciseId), QuestionVM.class);
        vm.loadPlugins(question);
        return vm.getLiveData();
    }

    public final void loadPlugins(final Question question) {
        if (question == null) {
            return;
        }
        if (!isPluginType(question.getType())) {
            // Skips setting the same instance again.
            if (questionLiveData.getData() == question) {
                return;
            }
            questionLiveData.setData(question);
            return;
        }
        // Stops if the held question is already complete; a held question of a non-plugin type
        // also counts, since hasPluginAccessory returns true for it.
        if (hasPluginAccessory(questionLiveData.getData())) {
            return;
        }
        if (hasPluginAccessory(question)) {
            questionLiveData.setData(question);
            return;
        }
        ApiFactory.getInstance()
                .create(ApiUrls.getBaseUrl(tiCourse), QuestionApi.class)
                .getSheetPlugins(String.valueOf(exerciseId), sheetId)
                .subscribe(new ApiObserverNew<List<QuestionPlugin>>() {

                    @Override
                    public void onData(List<QuestionPlugin> data) {
                        // Plugins are applied to the caller's question object itself, and that
                        // same instance is then published.
                        for (QuestionPlugin obj : data) {
                            applyPlugin(question, obj);
                        }
                        questionLiveData.setData(question);
                    }
                });
    }

    public static void applyPlugin(final Question question, QuestionPlugin plugin) {
        // Accessories and correct answer are replaced only from the plugin whose question id
        // matches.
        if (plugin.getQuestionId() == question.getId()) {
            question.setAccessories(plugin.getAccessories());
            question.setCorrectAnswer(plugin.getCorrectAnswer());
        }
        // For type 90 the 115 accessory becomes the question's only material, with the question's
        // id, and its desc becomes the content; this runs for every plugin, matching or not.
        if (question.getType() == 90) {
            PluginAccessory accessory = (PluginAccessory) ListUtils2.findAccessory(question.getAccessories(), 115);
            if (accessory != null) {
                Material material = new Material();
                material.setContent(accessory.getContent());
                material.setId(question.getId());
                question.setMaterials(Collections.singletonList(material));
                question.setContent(accessory.getDesc());
            }
        }
    }

    /**
     * Reports whether a question needs no plugin fetch: false for null, true for non-plugin types,
     * and for plugin types whether the accessory that type requires is present.
     */
    public static boolean hasPluginAccessory(Question question) {
        if (question == null) {
            return false;
        }
        if (!isPluginType(question.getType())) {
            return true;
        }
        switch (question.getType()) {
            case 88:
            case 90:
                return ListUtils2.getAccessory(question.getAccessories(), 115) != null;
            case 78:
                return ListUtils2.getAccessory(question.getAccessories(), 101) != null;
            default:
                return true;
        }
    }

    public static boolean isPluginType(int type) {
        return type == 78 || type == 88 || type == 90;
    }

    /**
     * Private; QuestionVMFactory creates instances.
     */
    private QuestionVM(String tiCourse, long sheetId, long exerciseId) {
        this.tiCourse = tiCourse;
        this.sheetId = sheetId;
        this.exerciseId = exerciseId;
    }

    public static class QuestionVMFactory implements ViewModelProviderFactory.ViewModelFactory {

        public final String tiCourse;
        public final long sheetId;
        public final long exerciseId;

        public QuestionVMFactory(String tiCourse, long sheetId, long exerciseId) {
            this.tiCourse = tiCourse;
            this.sheetId = sheetId;
            this.exerciseId = exerciseId;
        }

        @NonNull
        @Override
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new QuestionVM(tiCourse, sheetId, exerciseId);
        }
    }
}
