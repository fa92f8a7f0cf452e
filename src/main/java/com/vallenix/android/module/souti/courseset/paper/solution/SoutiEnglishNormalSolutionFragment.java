/*
 * Extends the English normal solution page so that a suite whose material carries an audio
 * accessory also gets a SoutiAudioView in the page's extra container. showSuite lets the parent
 * render first and then adds the player only once. setUserVisibleHint pauses that player when the
 * page is hidden from the user, as happens when a pager moves to another page.
 */
package com.vallenix.android.module.souti.courseset.paper.solution;

import android.widget.LinearLayout;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.AudioAccessory;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.module.kaoyan.english.exercise.solution.BaseEnglishSolutionFragment;
import com.vallenix.android.module.kaoyan.english.exercise.solution.EnglishNormalSolutionFragment;
import com.vallenix.android.module.souti.courseset.R;

import unnamed.DensityUtils2;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class SoutiEnglishNormalSolutionFragment extends EnglishNormalSolutionFragment {

    /**
     * Created on the first showSuite call that finds audio, and kept after that; later suites
     * replace neither the view nor its URL.
     */
    public SoutiAudioView audioView;

    public static SoutiEnglishNormalSolutionFragment newInstance3(String tiCourse, int position) {
        SoutiEnglishNormalSolutionFragment fragment = new SoutiEnglishNormalSolutionFragment();
        fragment.setArguments(BaseEnglishSolutionFragment.createArguments(tiCourse, position));
        return fragment;
    }

    @Override
    public void showSuite(QuestionSuite suite) {
        super.showSuite(suite);
        Material material = suite.getMaterial();
        if (material == null) {
            return;
        }
        AudioAccessory audioAccessory = null;
        // Only the first AudioAccessory is used. An empty accessory list leaves audioAccessory
        // null, and then no player is added.
        if (!StringUtils.isEmpty(material.accessories)) {
            for (Accessory accessory : material.accessories) {
                if (accessory instanceof AudioAccessory) {
                    audioAccessory = (AudioAccessory) accessory;
                    break;
                }
            }
        }
        if (audioView == null && audioAccessory != null) {
            audioView = new SoutiAudioView(getContext());
            audioView.setAudio(audioAccessory.url, audioAccessory.duration);
            LinearLayout extraContainer = rootLayout.findViewById(R.id.extra_container);
            // The container is emptied first, so the player becomes its only child.
            extraContainer.removeAllViews();
            ViewUtils.addView(extraContainer, audioView);
            // 20 dp on every side, converted to pixels for the current screen density.
            int margin = DensityUtils2.dpToPx(20);
            ViewUtils.setMargins(audioView, margin, margin, margin, margin);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped while the fragment has no activity or no audio view, so hints set before
        // attachment, or on pages without audio, change nothing here.
        if (!isVisibleToUser && getActivity() != null && audioView != null) {
            audioView.pause();
        }
    }
}
