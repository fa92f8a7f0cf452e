/*
 * Builds a TextOptionPanel in a set-up Robolectric Activity, clicks a wrong option, then calls
 * showSolution with the correct index. It then compares each option's letter-button fill colour
 * with the panel's colour resources.
 */
package com.vallenix.android.module.kaoyan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.module.kaoyan.wordbase.question.render.option.OptionPanel;
import com.vallenix.android.module.kaoyan.wordbase.question.render.option.TextOptionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The word base's text option panel: once the solution shows, a wrong pick and the correct option
 * are marked apart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class TextOptionPanelTest {

    @Test
    public void aWrongPickIsMarkedRedAndTheCorrectOptionGreen() {
        // A set-up Activity supplies the resources that resolve the colour ids compared below.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionPanel.TextOptionPanel panel = new OptionPanel.TextOptionPanel(activity);
        panel.setData(new String[]{"放弃", "抽象的", "学术的"});
        // Child 1 is picked while showSolution(0) names child 0 as correct, so the wrong mark and
        // the correct mark land on two different views.
        panel.getChildAt(1).performClick();
        panel.showSolution(0);

        assertEquals(activity.getResources().getColor(R.color.kaoyan_wordbase_option_wrong),
                ((TextOptionView) panel.getChildAt(1)).letterButton.shadowDrawable.solidColor);
        assertEquals(activity.getResources().getColor(R.color.kaoyan_wordbase_option_correct),
                ((TextOptionView) panel.getChildAt(0)).letterButton.shadowDrawable.solidColor);
    }
}
