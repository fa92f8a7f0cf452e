package com.vallenix.android.business.question.scratch;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;
import java.util.Set;

import unnamed.BooleanPreferenceStore;
import unnamed.JsonUtils2;

/**
 * The scratch pads of one exercise or practice (the group): each question's pad is kept under its
 * own key, and clearing the group drops the pads of every key it opened, e.g. once the exercise is
 * submitted.
 */
public class Scratch {
    public static final String STORE = "business_question";

    public final String groupId;

    public Scratch(String groupId) {
        this.groupId = groupId;
    }

    /** Opens the pad of the key over the screen that holds the page. */
    public void show(FragmentActivity activity, View page, String key) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Set<String> keys = loadKeys();
        if (keys.add(key)) {
            BooleanPreferenceStore.put(STORE, groupKey(), JsonUtils2.toJson(keys.toArray(new String[0])));
        }
        ScratchFragment.attachTo(activity.getSupportFragmentManager(), key, android.R.id.content);
    }

    public void open(FragmentActivity activity, View page, String key) {
        show(activity, page, key);
    }

    public void clear() {
        for (String key : loadKeys()) {
            ScratchFragment.ScratchStore.getInstance().clear(key);
        }
        BooleanPreferenceStore.remove(STORE, groupKey());
    }

    public final String groupKey() {
        return String.format("scratch_keys_%s", groupId);
    }

    public final Set<String> loadKeys() {
        Set<String> keys = new HashSet<>();
        String json = BooleanPreferenceStore.get(STORE, groupKey(), (String) null);
        String[] saved = json == null ? null : JsonUtils2.fromJson(json, String[].class);
        if (saved != null) {
            for (String key : saved) {
                keys.add(key);
            }
        }
        return keys;
    }
}
