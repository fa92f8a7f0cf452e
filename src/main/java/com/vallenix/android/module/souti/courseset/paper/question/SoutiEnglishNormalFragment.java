/*
 * Extends the English question-suite fragment so that, once its suite loads, the material's first
 * audio accessory plays in a SoutiAudioView placed in the material view's extra container. The
 * player is paused whenever the page stops being visible to the user. onSuiteLoaded creates the
 * player at most once per fragment instance, and setUserVisibleHint only pauses it.
 */
package com.vallenix.android.module.souti.courseset.paper.question;

import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.AudioAccessory;
import com.vallenix.android.module.kaoyan.english.exercise.base.BaseQuestionSuiteFragment;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishNormalFragment;
import com.vallenix.android.module.souti.courseset.R;
import com.vallenix.android.module.souti.courseset.paper.solution.SoutiAudioView;

import unnamed.CollectionUtils;
import unnamed.ViewUtils;
import unnamed.DensityUtils;

public class SoutiEnglishNormalFragment extends EnglishNormalFragment {

    /**
     * Stays null until a suite whose material carries audio loads, so the pause in
     * setUserVisibleHint does nothing before then.
     */
    public SoutiAudioView audioView;

    public static SoutiEnglishNormalFragment create(String tiCourse, int index) {
        SoutiEnglishNormalFragment fragment = new SoutiEnglishNormalFragment();
        fragment.setArguments(BaseQuestionSuiteFragment.newArguments(tiCourse, index));
        return fragment;
    }

    @Override
    public void onSuiteLoaded(QuestionSuite suite) {
        super.onSuiteLoaded(suite);
        Material material = suite.getMaterial();
        if (material != null) {
            AudioAccessory audio = null;
            // Only the first AudioAccessory in the list is used. A null or empty list leaves audio
            // null, and no player is added.
            if (!CollectionUtils.isNullOrEmpty(material.accessories)) {
                for (Accessory accessory : material.accessories) {
                    if (accessory instanceof AudioAccessory) {
                        audio = (AudioAccessory) accessory;
                        break;
                    }
                }
            }
            // The null check on audioView keeps a repeated load from building a second player.
            // Clearing the container first drops whatever it held before the player goes in.
            if( audioView == null && audio != null) {
                audioView = new SoutiAudioView(getContext());
                audioView.setAudio(audio.url, audio.duration);
                LinearLayout container = materialView.findViewById(R.id.extra_container);
                container.removeAllViews();
                ViewUtils.addView(container, audioView);
                // Applies 20 dp of padding on every side, converted to pixels for the device
                // density.
                int paddin = DensityUtils.dpToPx(20.0f);
                audioView.setPadding(paddin, paddin, paddin, paddin);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses only when the page is hidden and still attached to an activity. Becoming visible
        // again does not resume playback.
        if (!isVisibleToUser && getActivity() != null && audioView != null) {
            audioView.pause();
        }
    }

}
