package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;
import com.vallenix.android.module.kaoyan.english.exercise.question.EnglishQuestionView;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Fills a suite page's pager: one EnglishQuestionView a question of the suite, titled by the
 * question's show index. A choice is kept as the question's answer; the changed question's index
 * in the suite goes to the callback (to refresh the material's blanks), and with auto play on, a
 * single choice turns to the next question.
 */
public class SuitePagerBinder {

    public static void bind(Fragment fragment, QuestionOwner owner, QuestionSuite suite, ViewPager viewPager,
                            Callback<List<Integer>> answerChanged, BooleanSupplier autoPlay) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return suite.getQuestionCount();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return String.valueOf(suite.getQuestions().get(position).getShowIndex());
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                EnglishQuestion question = suite.getQuestions().get(position);
                EnglishQuestionView view = new EnglishQuestionView(fragment.getContext());
                view.render(question, owner.getAnswerStore().getAnswer(question.getId()), null, choices -> {
                    owner.setAnswer(question.getId(), new ChoiceAnswer(ChoiceUtils.toChoiceString(choices)));
                    if (answerChanged != null) {
                        answerChanged.accept(Collections.singletonList(position));
                    }
                    if (autoPlay.getAsBoolean() && QuestionTypes.isSingleChoice(question.getType())
                            && position + 1 < getCount()) {
                        viewPager.setCurrentItem(position + 1);
                    }
                }, null);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
    }
}
