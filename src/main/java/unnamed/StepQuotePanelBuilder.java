/*
 * Adds a question's step quote and its description panel to a container. attach builds one
 * instance and calls addQuoteView before addDescPanel, which fixes their order. loadQuoteUbb looks
 * up the quote accessory and hands a styled UbbView, or null, to a callback; addQuoteView places
 * it with margins and a thin divider. createDescPanel builds a QuestionDescPanel with a mark store
 * keyed by the question id and passes it on, and addDescPanel adds it with margins. Each callback
 * is called before its method returns, and every method returns the builder for chaining.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.StepQuoteAccessory;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;

public class StepQuotePanelBuilder {
    public final Question question;

    @Deprecated
    public StepQuotePanelBuilder(Question question, ExerciseController exerciseController) {
        this.question = question;
    }

    public StepQuotePanelBuilder addDescPanel(ViewGroup viewGroup, Fragment fragment) {
        createDescPanel(viewGroup, fragment, new Callback<QuestionDescPanel>() {
            @Override
            public void accept(QuestionDescPanel questionDescPanel) {
                DensityUtils2.dp2px(10.0f);
                // Margins are 20dp left and right, 15dp top and none at the bottom.
                int margin = DensityUtils2.dp2px(15.0F);
                ViewUtils.addMatchWrapContent(viewGroup, questionDescPanel);
                ViewUtils.setMargins(questionDescPanel, DensityUtils2.dp2px(20.0F), margin, DensityUtils2.dp2px(20.0F), 0);
            }
        });
        return this;
    }

    public StepQuotePanelBuilder createDescPanel(ViewGroup viewGroup, Fragment fragment, Callback<QuestionDescPanel> callback) {
        // Marks are stored under a key built from the question id.
        UbbMarkProcessor ubbMarkProcessor = new UbbMarkProcessor(ContextUtils2.findActivity(viewGroup), new UbbMarkProcessor.StoredMarkStore(QuestionDescPanel.getExerciseDescKey(this.question.id)));
        QuestionDescPanel questionDescPanel = new QuestionDescPanel(ContextUtils2.findActivity(viewGroup));
        PanelBinder.from(fragment).bind(questionDescPanel, this.question);
        questionDescPanel.setQuestion(this.question, ubbMarkProcessor, QuestionViews.findScrollView(viewGroup));
        // The callback receives the panel synchronously, before this method returns.
        callback.accept(questionDescPanel);
        return this;
    }

    public static void attach(Fragment fragment, LinearLayout linearLayout, Question question, ExerciseController exerciseController) {
        StepQuotePanelBuilder builder = new StepQuotePanelBuilder(question, exerciseController);
        // The quote goes in first, so the description panel is placed after it.
        builder.addQuoteView(linearLayout);
        builder.addDescPanel(linearLayout, fragment);
    }

    public StepQuotePanelBuilder addQuoteView(ViewGroup viewGroup) {
        loadQuoteUbb(viewGroup, new Callback<UbbView>() {
            @Override
            public void accept(UbbView v) {
                // Without quote content nothing is added, not even the divider.
                if (v != null) {
                    int dividerHeight = DensityUtils2.dp2px(10.0f);
                    int margin = DensityUtils2.dp2px(15.0F);
                    ViewUtils.addMatchWrapContent(viewGroup, v);
                    // The quote sits 15dp from each side and 10dp below the previous view. A
                    // full-width divider of height 1 follows, 10dp lower.
                    ViewUtils.setMargins(v, margin, dividerHeight, margin, 0);
                    View divider = new View(viewGroup.getContext());
                    divider.setBackgroundColor(-2762272);
                    ViewUtils.addMatchWrapContent(viewGroup, divider);
                    ViewUtils.setHeight(divider, 1);
                    ViewUtils.setMargins(divider, 0, dividerHeight, 0, 0);
                }
            }
        });
        return this;
    }

    public StepQuotePanelBuilder loadQuoteUbb(ViewGroup viewGroup, Callback<UbbView> callback) {
        // The accessory is the one of type 107 in the question's list; a missing accessory or
        // empty content yields a null view.
        StepQuoteAccessory stepQuoteAccessory = (StepQuoteAccessory) ListUtils2.findByType(this.question.getAccessories(), 107);
        if (stepQuoteAccessory == null || TextUtils.isEmpty(stepQuoteAccessory.content)) {
            callback.accept(null);
        } else {
            UbbView quoteUbbView = QuestionViews.createUbbView(viewGroup.getContext());
            quoteUbbView.setUbb(stepQuoteAccessory.content);
            quoteUbbView.setTextColor(-5986124);
            // Text size and line spacing are converted from 15sp and 6dp to pixels, and the view
            // is linked to the enclosing scroll view.
            quoteUbbView.setTextSize(DensityUtils2.sp2px(15.0f));
            quoteUbbView.setLineSpacing(DensityUtils2.dp2px(6.0f));
            quoteUbbView.setScrollView(QuestionViews.findScrollView(viewGroup));
            callback.accept(quoteUbbView);
        }
        return this;
    }
}
