/*
 * Keeps per-id user answers and option-button state arrays in two maps, and only clearAll empties
 * both together. userAnswers is a ConcurrentHashMap, so putUserAnswer with a null answer throws
 * NullPointerException; questionStates is a plain HashMap that accepts nulls and has no
 * synchronization.
 */
package unnamed;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.view.OptionButton;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnswerCache extends AnswerStore {
   public Map<Long, UserAnswer> userAnswers;
   public Map<Long, OptionButton.QuestionState[]> questionStates;

   public AnswerCache() {
      this.userAnswers = new ConcurrentHashMap<>();
      this.questionStates = new HashMap<>();
   }

   public void putQuestionStates(long id, OptionButton.QuestionState[] states) {
      // The array is stored by reference, so later changes the caller makes to it show through
      // getQuestionStates.
      this.questionStates.put(id, states);
   }

   public OptionButton.QuestionState[] getQuestionStates(long id) {
      return this.questionStates.get(id);
   }

   @Override
   public UserAnswer getUserAnswer(long id) {
      return this.userAnswers.get(id);
   }

   public void clearAll() {
      this.userAnswers.clear();
      this.questionStates.clear();
   }

   public void putUserAnswer(long id, UserAnswer answer) {
      this.userAnswers.put(id, answer);
   }
}
