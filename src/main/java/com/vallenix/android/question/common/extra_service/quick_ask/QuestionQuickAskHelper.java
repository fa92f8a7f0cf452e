/*
 * Keeps a quick-ask entry in step with the question shown in a ViewPager. bindQuestions creates
 * the QuickAskHelper and an AnswerViewModel, starts a load, and hooks page changes so that each
 * new page calls refreshCard. refreshCard shows a cached card at once, or requests one and shows
 * it when it arrives. The helper registers itself as a lifecycle observer in the constructor and
 * closes the popups when the activity is destroyed. bindQuestions must run before refreshCard,
 * removeQuestion or getCurrentQuestionId, since those read fields it sets.
 */
package com.vallenix.android.question.common.extra_service.quick_ask;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.common.activity.FbActivity;

import java.util.Collections;
import java.util.List;

import unnamed.AnswerViewModel;
import unnamed.ViewModelProviderFactory;

public class QuestionQuickAskHelper implements LifecycleEventObserver {

    public final FbActivity activity;
    public final String tikuPrefix;
    public QuickAskHelper quickAskHelper;
    public ViewPager viewPager;
    public List<Long> questionIds;
    public AnswerViewModel viewModel;

    public QuestionQuickAskHelper(@NonNull FbActivity activity, String tikuPrefix) {
        this.activity = activity;
        this.tikuPrefix = tikuPrefix;
        // Registered before bindQuestions, so lifecycle events can arrive while quickAskHelper is
        // still null; onStateChanged checks for that.
        activity.getLifecycle().addObserver(this);
    }

    public void bindQuestions(@NonNull List<Long> questionIds, @NonNull ViewPager viewPager) {
        this.questionIds = questionIds;
        this.viewPager = viewPager;

        quickAskHelper = new QuickAskHelper(
                activity,
                activity.findViewById(android.R.id.content),
                tikuPrefix,
                0,
                0
        );

        ViewModelProviderFactory factory = new ViewModelProviderFactory(activity);
        viewModel = factory.get(AnswerViewModel.class);
        viewModel.setQuestionIds(questionIds);
        viewModel.load(tikuPrefix, 0, Collections.singletonList(2), null);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                refreshCard();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Shows the entry for the page already selected, since the listener only fires on later
        // page changes.
        refreshCard();
    }

    /**
     * Maps the current page to its question id; a position outside the list, such as any position
     * in an empty list, gives 0, which refreshCard treats as no question.
     */
    public final long getCurrentQuestionId() {
        int pos = viewPager.getCurrentItem();
        if (pos >= 0 && pos < questionIds.size()) {
            return questionIds.get(pos);
        }
        return 0;
    }

    public void refreshCard() {
        long id = getCurrentQuestionId();
        if (id == 0) {
            quickAskHelper.dismissPopups();
            return;
        }

        if (viewModel.getCachedCard(id) != null)
            quickAskHelper.showEntry(id, viewModel.getCachedCard(id));
        else {
            // Only show the card if the user is still on the same question when it arrives
            viewModel.getCardData(id).observe(activity, card -> {
                if (card != null && card.getTikuId() == getCurrentQuestionId()) {
                    quickAskHelper.showEntry(card.getTikuId(), card);
                }
            });
            viewModel.requestCard(id);
        }
    }

    /**
     * Removes the id through the view model and then refreshes, so the entry follows whatever
     * question is now current.
     */
    public void removeQuestion(long questionId) {
        viewModel.removeQuestion(questionId);
        refreshCard();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (quickAskHelper == null) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            quickAskHelper.dismissPopups();
        }
    }
}
